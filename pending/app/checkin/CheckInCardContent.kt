/*
 * Holds the restart lambda Compose calls to run NoItemsContent again with the captured text and
 * the saved change flags with their lowest bit set.
 */
package app.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs NoItemsContent when its recompose scope is restarted.
class NoItemsContentRestart(
    val text: String,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        NoItemsContent(updateChangedFlags(changed or 1), composer, text)
    }
}
