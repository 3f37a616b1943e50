// Plain stand-in for the ads SDK's banner: a plain view with no network. loadAd puts a remote ad
// in its delegate d (d.i); the ad's b() destroys it.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  val d = Delegate()

  fun loadAd(request: AdRequest) {
    d.i = RemoteAd()
  }

  class Delegate {
    var i: RemoteAd? = null
  }

  open class RemoteAd {
    var destroyed = false

    open fun b() {
      destroyed = true
    }
  }
}
