// Plain stand-in for the ads SDK's start-up: nothing to start without the service, so it is ready
// at once and calls the listener.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
  /**
   * Calls the listener synchronously, unlike the SDK.
   */
  fun initialize(context: Context, listener: () -> Unit) = listener()
}
