/*
 * Hosts SettingsFragment as the activity's whole content view.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The launcher activity: shows SettingsFragment. */
class MainActivity : FragmentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores it and adding again would stack a second one.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commit()
    }
  }
}
