/*
 * Serves as the body of a DisposableEffect. Each run builds a GlobalLayoutListener from the view
 * and the shared container state, then registers it on the view's tree observer.
 */
package app.ui.components

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Adds a global layout listener to the view and removes it when disposed.
 */
internal class GlobalLayoutListenerEffect(
    private val view: View,
    private val containerState: MutableState<ContainerState>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val listener =
            GlobalLayoutListener(
                view,
                containerState,
            )
        view
            .viewTreeObserver
            .addOnGlobalLayoutListener(listener)
        // The handle gets this same listener instance, since removal from the observer matches by
        // instance.
        return GlobalLayoutListenerDisposable(view, listener)
    }
}
