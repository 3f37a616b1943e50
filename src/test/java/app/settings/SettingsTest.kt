/*
 * Robolectric tests open MainActivity, read its six rows and tap them. Each test then checks the
 * toast, started intent, stored preference or ad state that the action leaves. Every tap opens a
 * fresh activity through open(). started() pops the next intent recorded by the shadow application
 * and gives null when none was started. The switch tests open the screen twice to prove the stored
 * value is read back.
 */
package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.RemoteException
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for all six rows
class SettingsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val pkg = app.packageName
  private val storage = "Internal Storage/Pictures/Wallpapers"

  private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup()
  private fun rows(a: MainActivity) = a.findViewById<RecyclerView>(R.id.recyclerView)
  /**
   * getChildAt counts laid-out children, which match list positions 0 to 5 only because all six
   * rows fit without scrolling.
   */
  private fun texts(a: MainActivity, id: Int) = (0..5).map { rows(a).getChildAt(it).findViewById<TextView>(id).text.toString() }
  private fun tap(row: Int) = rows(open().get()).getChildAt(row).performClick()
  private fun started() = shadowOf(app).nextStartedActivity
  private fun toast() = ShadowToast.getTextOfLatestToast()
  /**
   * Registers a package under the Gmail package name so the feedback action finds it installed.
   */
  private fun installGmail() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gm" })

  @Test
  fun opensSettingsWithRowsAndStoredSwitches() {
    val a = open().get()
    assertEquals(listOf("Storage Location", "Recommend", "Rate this app", "Feedback", "More Apps", "App Version"), texts(a, R.id.title))
    assertEquals(listOf(storage, "Share this app to your friends/family", "Rate us with 5 stars if you like this app",
      "Write mail to our support team", "Try our More Application", "1.0"), texts(a, R.id.subtitle))
    val icon = rows(a).getChildAt(5).findViewById<ImageView>(R.id.icon).drawable
    // createdFromResId tells which drawable resource the last row's ImageView was given.
    assertEquals(R.drawable.ic_android, shadowOf(icon).createdFromResId)
    // Both switches start off because nothing has been stored yet.
    assertFalse(a.findViewById<Switch>(R.id.vibrate_on_off).isChecked)
    assertFalse(a.findViewById<Switch>(R.id.scale_wallpaper).isChecked)
  }

  /**
   * The click turns the switch from off to on. The file and key must then hold true, and a second
   * activity must show the switch checked.
   */
  private fun toggleStoresAndReopens(id: Int, file: String, key: String) {
    open().get().findViewById<Switch>(id).performClick()
    assertTrue(app.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false))
    assertTrue(open().get().findViewById<Switch>(id).isChecked)
  }

  @Test
  fun vibrateSwitch() = toggleStoresAndReopens(R.id.vibrate_on_off, "vibrate", "vibrateKey")

  @Test
  fun scaleWallpaperSwitch() = toggleStoresAndReopens(R.id.scale_wallpaper, "wallpaperScale", "wallpaperScaleKey")

  @Test
  fun storageLocationShowsToast() {
    tap(0)
    assertEquals(storage, toast())
  }

  @Test
  fun recommendOpensShareChooser() {
    tap(1)
    val chooser = started()
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("Share vai", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("text/plain", send.type)
    // The share text ends with the Play Store web link built from the package name.
    assertEquals("Let me Recommend you Wallpapers Application\n\nhttps://play.google.com/store/apps/details?id=$pkg",
      send.getStringExtra(Intent.EXTRA_TEXT))
  }

  /**
   * Taps the row and checks that it starts an ACTION_VIEW intent whose data is exactly the given
   * URI.
   */
  private fun tapViews(row: Int, uri: String) {
    tap(row)
    val view = started()
    assertEquals(Intent.ACTION_VIEW, view.action)
    assertEquals(uri, view.dataString)
  }

  @Test
  fun rateOpensMarket() = tapViews(2, "market://details?id=$pkg")

  @Test
  fun feedbackMailsSupportWithGmail() {
    // Without this package the row takes the download-Gmail branch instead.
    installGmail()
    tap(3)
    val mail = started()
    assertEquals(Intent.ACTION_SEND, mail.action)
    assertEquals("message/rfc822", mail.type)
    assertEquals("com.google.android.gm", mail.`package`)
    assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
  }

  @Test
  fun moreAppsSearchesDeveloper() = tapViews(4, "market://search?q=pub:Settings Developer")

  @Test
  fun appVersionShowsToast() {
    tap(5)
    assertEquals("App Version 1.0", toast())
  }

  @Test
  fun bannerLoadsOnOpenAndIsDestroyedWithScreen() {
    val screen = open()
    // The delegate's remote ad is set only by loadAd, so a non-null value shows the banner was
    // loaded when the screen opened.
    val ad = screen.get().findViewById<AdView>(R.id.adView).delegate.remoteAd!!
    assertFalse(ad.destroyed)
    screen.destroy()
    assertTrue(ad.destroyed)
  }

  @Test
  fun remoteFailureOnDestroyIsOnlyLogged() {
    val screen = open()
    // This ad's destroy throws, so destroying the screen must catch the RemoteException and log
    // exactly one line under the Ads tag.
    screen.get().findViewById<AdView>(R.id.adView).delegate.remoteAd = object : AdView.RemoteAd() {
      override fun destroy() = throw RemoteException()
    }
    screen.destroy()
    assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").single().msg)
  }

  @Test
  fun networkRowsShowNetworkErrorWithoutNetwork() {
    // A null active network makes rows 1 to 4, the ones needing the network, refuse to act.
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    for (row in 1..4) {
      tap(row)
      assertEquals(row, ShadowToast.shownToastCount()) // a toast of its own, not the last row's
      assertEquals(app.getString(R.string.network_error), toast())
      // Nothing may be started while the network is missing.
      assertNull(started())
    }
  }

  @Test
  fun storeRowsFallBackToWebWithoutMarketApp() {
    val browser = ComponentName("browser", "Browser")
    shadowOf(app.packageManager).addActivityIfNotPresent(browser)
    shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
      addCategory(Intent.CATEGORY_DEFAULT)
      addDataScheme("https")
    })
    // With checkActivities on, starting an unresolved intent throws. Only an https browser is
    // registered, so the market: URIs fail and the rows must retry with web links.
    shadowOf(app).checkActivities(true)
    tapViews(2, "https://play.google.com/store/apps/details?id=$pkg")
    tapViews(4, "https://play.google.com/store/apps/developer?id=Settings Developer")
  }

  @Test
  fun feedbackWithoutGmailOrWhenGmailCannotTakeIt() {
    // No Gmail package is installed yet, so the row asks for the download.
    tap(3)
    assertEquals("Please Download Gmail App and try to give feedback again", toast())
    installGmail()
    // Gmail is now installed but no activity takes its send intent, so starting it throws and the
    // row shows "Not Found".
    shadowOf(app).checkActivities(true)
    tap(3)
    assertEquals("Not Found", toast())
    assertNull(started())
  }

  @Test
  fun unknownRowShowsNotFoundError() {
    // Position 6 is past the last row. Calling onClick with a null view reaches the listener's
    // fallback case.
    ActionClickListener(rows(open().get()).adapter as ItemAdapter, 6).onClick(null)
    assertEquals("Not Found Error", toast())
  }

  @Test(expected = NullPointerException::class)
  fun prefSwitchListenerRejectsUnknownIndex() = PrefSwitchListener(2, app).onCheckedChanged(Switch(app), true)
}
