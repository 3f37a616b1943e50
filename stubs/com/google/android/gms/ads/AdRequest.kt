// Plain stand-in for the ads SDK's banner request; no network.
package com.google.android.gms.ads

class AdRequest {
  class Builder {
    fun build() = AdRequest()
  }
}
