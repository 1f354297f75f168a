package app.nav.core

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import logging.Logger

/**
 * StartActivityForResultEffect is for Intents that need to be called with startActivityForResult
 * ex: contact picker
 * Intent and requestCode need to be known ahead of time
 */
class StartActivityForResultEffect(private val intent: Intent, private val requestCode: Int) : NavigationEffect {
  override fun invoke(screen: ContextHost) {
    // Only a Fragment or an Activity can start for result, and the result returns to whichever one
    // made the call.
    if (screen is Fragment) {
      screen.startActivityForResult(intent, requestCode)
    } else if (screen is Activity) {
      screen.startActivityForResult(intent, requestCode)
    } else {
      // Any other host is only logged, so the intent never launches.
      if (Logger.isLoggable(Log.ERROR, null)) {
        Logger.log(
          Log.ERROR,
          "Calling startActivityForResult from $screen which is neither a Fragment or an Activity",
          null
        )
      }
    }
  }
}
