package app.ui.components

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposable handle for the global layout listener.
 * Removes the listener when disposed.
 */
internal class GlobalLayoutListenerDisposable(
    private val view: View,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    /**
     * Removal only works when given the same listener instance that was added; otherwise it keeps
     * firing.
     */
    override fun dispose() {
        view
            .viewTreeObserver
            .removeOnGlobalLayoutListener(
                layoutListener,
            )
    }
}
