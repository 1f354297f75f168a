package app.nav.core

import android.app.Activity

/**
 * FinishActivityEffect provides a NavigationEffect that finishes the host's activity.
 * It provides a way to navigate out of the flow.
 */
internal class FinishActivityEffect : NavigationEffect {
    override fun invoke(host: ContextHost) {
        // A host whose context is not an Activity is left untouched.
        val context = host.screenContext
        (context as? Activity)?.finish()
    }
}
