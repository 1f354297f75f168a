/*
 * Wraps a subtitle text as a composable taking a composer and flags. It calls
 * ItemComponents.ItemSubtitle with the stored flags, bit 0 set, passed through
 * ComposeFlags.updateChangedFlags.
 */
package app.items.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ItemSubtitleLambda(
    private val text: String,
    private val flags: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        ItemComponents.ItemSubtitle(ComposeFlags.updateChangedFlags(flags or 1), composer, text)
    }
}
