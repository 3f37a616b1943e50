/*
 * Builds the two strings the row actions show: the folder where pictures are kept, which gains a
 * Pictures segment from Android Q on, and the installed version name.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Environment
import com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers.R

/** What the row actions read about the app: where it stores pictures and its version. */
class Helper(val context : Context) {
  // The same text as the storage row's subtitle in SettingsFragment.
  fun storageLocation() : String {
    val base = context.getString(R.string.storage_location_text)
    // From Q on, the base gains "/Pictures/" before the app name, giving the test's "Internal
    // Storage/Pictures/Wallpapers".
    val dir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) base else base + "/" + Environment.DIRECTORY_PICTURES + "/"
    return dir + context.getString(R.string.app_name)
  }

  fun appVersion() : String = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
