/*
 * Composable content lambda that renders QuickInfoSectionContent.content for its state and
 * expand/collapse callbacks, passing on the composer it receives.
 */
package app.ui.quickinfo

import androidx.compose.runtime.Composer
import flags.ComposeFlags
import kotlin.jvm.internal.Lambda
import state.QuickInfoState

class QuickInfoLambda(
    val state: QuickInfoState,
    val onExpand: (Boolean) -> Unit,
    val onCollapse: (Boolean) -> Unit,
    val localizedContentDescription: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from localizedContentDescription with bit 0 set, not from the
        // incoming changed value.
        val updatedChanged = ComposeFlags.updateChangedFlags(this.localizedContentDescription or 1)
        QuickInfoSectionContent.content(state, onExpand, onCollapse, composer, updatedChanged)
    }
}
