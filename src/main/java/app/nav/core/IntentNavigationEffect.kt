package app.nav.core

import android.content.Intent

/**
 * Launches an [Intent]. If an activity is not set to receive the Intent, this results
 * in a crash.
 */
data class IntentNavigationEffect(private val intent: Intent) : NavigationEffect {
  override fun invoke(host: ContextHost) {
    // No resolve check is made here. IntentResolverNavigationEffect covers the case of a missing
    // handler.
    host.screenContext.startActivity(intent)
  }

  override fun toString(): String = "IntentNavigationEffectImpl(intent=$intent)"
}
