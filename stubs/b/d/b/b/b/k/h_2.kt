// Plain stand-in for the ads SDK's log call (minified b.d.b.b.b.k.h_2.P2): writes to the Android log.
package b.d.b.b.b.k

import android.util.Log

object h_2 {
  fun P2(message: String, throwable: Throwable) = Log.w("Ads", message, throwable)
}
