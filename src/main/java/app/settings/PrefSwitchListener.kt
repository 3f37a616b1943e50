/*
 * Saves a settings switch's checked state as a boolean in one of two private SharedPreferences
 * files, picked by the index given at construction.
 */
package app.settings

import android.content.Context
import android.widget.CompoundButton

/**
 * Index 0 stores under "vibrate"/"vibrateKey" and index 1 under
 * "wallpaperScale"/"wallpaperScaleKey". These names must match the reads in SettingsFragment.
 */
class PrefSwitchListener(val index : Int, val context: Context) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    when(index) {
      0 -> {
        val pref = context.getSharedPreferences("vibrate", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("vibrateKey", isChecked)
        // apply() updates the in-memory preferences at once, so later getBoolean calls see the new
        // value, while the disk write finishes in the background.
        editor.apply()
      }
      1 -> {
        val pref = context.getSharedPreferences("wallpaperScale", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("wallpaperScaleKey", isChecked)
        editor.apply()
      }
      else -> throw NullPointerException()
    }
  }

}
