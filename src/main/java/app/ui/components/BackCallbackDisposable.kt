/*
 * Detaches a back-press callback from its dispatcher when the Compose effect that added it is
 * disposed.
 */
package app.ui.components

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

internal class BackCallbackDisposable(
    private val callback: OnBackPressedCallback
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
