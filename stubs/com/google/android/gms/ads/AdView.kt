// Plain stand-in for the ads SDK's banner: a plain view with no network. loadAd puts a remote ad
// in its delegate; destroy() on that ad destroys it.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  val delegate = Delegate()

  /**
   * Fetches nothing, unlike the SDK's AdView; it only sets remoteAd.
   */
  fun loadAd(request: AdRequest) {
    delegate.remoteAd = RemoteAd()
  }

  class Delegate {
    var remoteAd: RemoteAd? = null
  }

  open class RemoteAd {
    var destroyed = false

    open fun destroy() {
      destroyed = true
    }
  }
}
