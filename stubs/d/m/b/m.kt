// Stand-in for androidx's Fragment under its minified name d.m.b.m: each short member hands on to
// the real one (G = onActivityCreated, P = onCreateView, Q = onDestroy, g() = getActivity,
// l0() = requireActivity; F records the super call).
package d.m.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class m : Fragment() {
  var F = false

  open fun G(savedInstanceState: Bundle?) {}
  open fun P(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
  open fun Q() {}
  fun g() = activity
  fun l0() = requireActivity()

  @Deprecated("Deprecated in Java")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    G(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    P(inflater, container, savedInstanceState)

  override fun onDestroy() {
    super.onDestroy()
    Q()
  }
}
