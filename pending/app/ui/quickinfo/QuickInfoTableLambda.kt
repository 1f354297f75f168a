/*
 * Table-row content that shows the quick-info title as a switch row, with the switch state taken
 * from state.expanded. Each call looks up the title string, then gets the remembered toggle
 * callback, and hands both to QuickInfoWidgets.switchRow along with the table scope.
 */
package app.ui.quickinfo

import androidx.compose.runtime.Composer
import helpers.StringResolver
import kotlin.jvm.internal.Lambda
import state.QuickInfoState
import table.TableScope
import app.stepper.QuickInfoWidgets

class QuickInfoTableLambda(
    val state: QuickInfoState,
    val onToggle: (Boolean) -> Unit,
    flags: Int,
) : Lambda<Unit>(3),
    Function3<TableScope, Composer, Int, Unit> {
    override fun invoke(tableScope: TableScope, composer: Composer, changed: Int) {
        // The title is looked up through the composer and table scope each time this runs, so it
        // follows the current resources.
        val text = StringResolver.resolve(changed, tableScope, "\$this\$Table", R.string.quick_info_title, composer)
        val contentDescription = state.expanded
        // Keep the same toggle callback across recompositions while onToggle is unchanged.
        composer.startReplaceableGroup(1157296644)
        val toggleChanged = composer.changed(onToggle)
        var toggle = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on first composition; either that or a
        // changed onToggle creates a new wrapper and stores it.
        if (toggleChanged || toggle == Composer.Empty) {
            toggle = QuickInfoToggleLambda(onToggle)
            composer.updateRememberedValue(toggle)
        }
        composer.endReplaceableGroup()
        // rememberedValue returns an untyped value, so it is cast back to the callback type that
        // switchRow expects.
        @Suppress("UNCHECKED_CAST")
        QuickInfoWidgets.switchRow(
            113246216,
            0,
            1848,
            composer,
            text,
            "quick_info_widget",
            "quick_info_label",
            null,
            null,
            null,
            toggle as (Boolean) -> Unit,
            null,
            tableScope,
            contentDescription,
            false,
            false,
        )
    }
}
