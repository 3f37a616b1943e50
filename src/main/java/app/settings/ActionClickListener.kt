/*
 * Runs the action for one row of the settings list, chosen by the index passed at construction;
 * the cases follow the same order as the ListItems built in SettingsFragment. Cases 1 to 4 leave
 * the app through an Intent and first require an active, connected network, otherwise showing the
 * network_error toast. Cases 0 and 5 only show a toast with a value from adapter.helper, and the
 * listener keeps no state besides the adapter and index.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers.R

/**
 * Each row needs its own instance because index is fixed; any index outside 0 to 5 reaches the
 * else branch and shows a generic error toast.
 */
class ActionClickListener(val adapter : ItemAdapter, val index : Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(index) {
      0 -> {
        Toast.makeText(adapter.context, adapter.helper.storageLocation(), Toast.LENGTH_LONG).show()
      }
      1 -> {
        // A null activeNetworkInfo means there is no default network, so it takes the same error
        // branch as a disconnected one.
        val connectivityManager = adapter.helper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
          try {
            // trimMargin strips everything up to and including each leading '|', leaving three
            // lines: the sentence, an empty line and the store link; for a package com.example.app
            // the link ends in details?id=com.example.app.
            val share = """
                            |Let me Recommend you ${adapter.helper.context.getString(R.string.app_name)} Application
                            |
                            |https://play.google.com/store/apps/details?id=${adapter.helper.context.packageName}
                        """.trimMargin()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
              type = "text/plain"
              putExtra(Intent.EXTRA_TEXT, share)
            }
            // The chooser offers every app that accepts a text/plain send; failures while starting
            // it are only printed, and nothing is shown to the user.
            val txtIntent = Intent.createChooser(shareIntent, "Share vai")
            adapter.helper.context.startActivity(txtIntent)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        } else {
          Toast.makeText(
            adapter.helper.context,
            adapter.helper.context.getString(R.string.network_error),
            Toast.LENGTH_LONG
          ).show()
        }

      }
      2 -> {
        val connectivityManager = adapter.helper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
          try {
            // The market scheme opens a store app directly; if no activity handles it,
            // ActivityNotFoundException falls back to the https page for the same listing.
            adapter.helper.context.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + adapter.helper.context.packageName)
              )
            )
          } catch (e: ActivityNotFoundException) {
            adapter.helper.context.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.helper.context.packageName)
              )
            )
          }
        } else {
          Toast.makeText(
            adapter.helper.context,
            adapter.helper.context.getString(R.string.network_error),
            Toast.LENGTH_LONG
          ).show()

        }
      }
      3 -> {
        val connectivityManager = adapter.helper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
          // getPackageInfo throws NameNotFoundException when the package is absent, so this try
          // expression turns presence into true or false without launching anything.
          val isGmailInstalled = try {
            adapter.helper.context.packageManager.getPackageInfo("com.google.android.gm", 0)
            true
          } catch (e: PackageManager.NameNotFoundException) {
            false
          }
          if (isGmailInstalled) {
            val emailSub = ""
            val emailText = ""
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
              Intent.EXTRA_EMAIL,
              arrayOf("support@mail.example")
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSub)
            intent.putExtra(Intent.EXTRA_TEXT, emailText)
            intent.type = "message/rfc822"
            // setPackage limits the send to that one app, so no chooser appears; the catch below
            // handles the case where it still cannot be started.
            intent.setPackage("com.google.android.gm")
            try {
              adapter.helper.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
              e.printStackTrace()
              Toast.makeText(adapter.helper.context, "Not Found", Toast.LENGTH_SHORT).show()
            }
          } else {
            Toast.makeText(
              adapter.helper.context,
              "Please Download Gmail App and try to give feedback again",
              Toast.LENGTH_LONG
            ).show()
          }
        } else {
          Toast.makeText(
            adapter.helper.context,
            adapter.helper.context.getString(R.string.network_error),
            Toast.LENGTH_LONG).show()
        }
      }
      4 -> {
        val connectivityManager = adapter.helper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
          try {
            adapter.helper.context.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + adapter.helper.context.getString(R.string.developer_name))
              )
            )
          } catch (e: ActivityNotFoundException) {
            adapter.helper.context.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + adapter.helper.context.getString(R.string.developer_name))
              )
            )
          }
        } else {
          Toast.makeText(
            adapter.helper.context,
            adapter.helper.context.getString(R.string.network_error),
            Toast.LENGTH_LONG).show()
        }
      }
      5 -> {
        Toast.makeText(adapter.context, "App Version "+adapter.helper.appVersion(), Toast.LENGTH_LONG).show()
      }
      else -> {
        Toast.makeText(adapter.context, "Not Found Error", Toast.LENGTH_LONG).show()
      }
    }
  }

}
