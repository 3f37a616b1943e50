/*
 * Builds the settings screen: a vertical list of six fixed rows handed to ItemAdapter, two
 * switches bound to boolean preferences, and a banner ad. onCreateView creates the list and the
 * switches. onActivityCreated then finds the ad view in the activity's layout and loads an ad once
 * MobileAds finishes initializing, and onDestroy asks that ad to be destroyed. The preference file
 * and key names are shared with PrefSwitchListener, which writes them.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers.R

class SettingsFragment : Fragment() {

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The ad view is looked up on the activity, not on this fragment's inflated view.
    adView = requireActivity().findViewById(R.id.adView)
    MobileAds.initialize(requireActivity()) {
      // The request is built inside the initialization callback, so loading starts only after
      // MobileAds reports completion.
      adView.loadAd(AdRequest.Builder().build())
    }
  }

  @SuppressLint("UseSwitchCompatOrMaterialCode")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.setting_fragment_sama, container, false)
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
    val activity = requireActivity()
    recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL))
    val listData = ArrayList<ListItem>()
    val text = StringBuilder().apply {
      append(
        Build.VERSION.SDK_INT.let {
          // On Android 10 (API 29) and later the text also names the Pictures directory, for
          // example <storage_location_text>/Pictures/<app_name>; on earlier versions app_name is
          // appended straight after storage_location_text.
          when (it < Build.VERSION_CODES.Q) {
            true -> activity.getString(R.string.storage_location_text)
            else -> activity.getString(R.string.storage_location_text) + "/" + Environment.DIRECTORY_PICTURES + "/"
          }
        }
      )
      append(activity.getString(R.string.app_name))
    }.toString()
    // Row order matters: ActionClickListener's cases use the same order, 0 for this row through 5
    // for App Version.
    listData.add(ListItem(R.drawable.ic_storage, "Storage Location", text))
    listData.add(
      ListItem(R.drawable.ic_share_setting, "Recommend", "Share this app to your friends/family")
    )
    listData.add(
      ListItem(R.drawable.ic_rate_review, "Rate this app", "Rate us with 5 stars if you like this app")
    )
    listData.add(
      ListItem(R.drawable.ic_feedback, "Feedback", "Write mail to our support team")
    )
    listData.add(
      ListItem(R.drawable.ic_apps, "More Apps", "Try our More Application")
    )
    listData.add(
      ListItem(R.drawable.ic_android, "App Version", activity.packageManager.getPackageInfo(activity.packageName, 0).versionName)
    )
    recyclerView.adapter = ItemAdapter(activity, listData)

    val vibrateOnOff = view.findViewById<Switch>(R.id.vibrate_on_off)
    val vibratePref = activity.getSharedPreferences("vibrate", Context.MODE_PRIVATE)
    // The stored value is applied before the listener is attached, so this initial assignment does
    // not write the preference back; a missing key reads as false.
    vibrateOnOff.isChecked = vibratePref.getBoolean("vibrateKey", false)
    vibrateOnOff.setOnCheckedChangeListener(PrefSwitchListener(0, activity))

    val wallpaperScaleOnOff = view.findViewById<Switch>(R.id.scale_wallpaper)
    val wallpaperScalePref = activity.getSharedPreferences(
      "wallpaperScale",
      Context.MODE_PRIVATE
    )
    wallpaperScaleOnOff.isChecked = wallpaperScalePref.getBoolean("wallpaperScaleKey", false)
    wallpaperScaleOnOff.setOnCheckedChangeListener(PrefSwitchListener(1, activity))

    return view
  }

  override fun onDestroy() {
    super.onDestroy()
    // Calls into the ad view's remote delegate; remote failures are only logged
    try {
      adView.delegate.remoteAd?.destroy()
    } catch (e: RemoteException) {
      Log.w("Ads", "#007 Could not call remote method.", e)
    }
  }

  /**
   * Assigned in onActivityCreated. Reading it in onDestroy before that has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var adView : AdView
}
