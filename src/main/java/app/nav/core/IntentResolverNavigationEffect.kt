package app.nav.core

import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import effect.ViewEffect

/**
 * Launches an [Intent]. If no activity is there to resolve the Intent,
 * a SnackBar is given.
 */
data class IntentResolverNavigationEffect(
  private val intent: Intent,
  private val chooserMessage: String,
  private val errorMessage: String
) : ViewEffect {
  fun showChooser(hasContext: ContextHost, view: View) {
    val context = hasContext.screenContext
    context.packageManager.let {
      // resolveActivity returns null when no activity matches, which falls through to the
      // Snackbar. A chooser is shown even if only one app matches.
      intent.resolveActivity(it)?.let {
        context.startActivity(Intent.createChooser(intent, chooserMessage))
      }
    } ?: Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show()
  }
}
