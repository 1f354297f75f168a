/*
 * Renders the live auto-stop rows from a BrateFenConnectedState. A value row shows the sensitivity
 * value and calls onAutoStopClick. A switch row is fed triggerAutoStopEnabled and reports changes
 * through onTriggerChecked. Bits of the captured changedFlags are shifted into each row's flag
 * arguments.
 */
package qm

import j0.j_2
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel.BrateFenConnectedState
import table.TableScope
import app.stepper.QuickInfoWidgets
import app.stepper.TableComposables

internal class AutoStopSwitchContent(
    private val changedFlags: Int,
    private val onAutoStopClick: () -> Unit,
    private val onTriggerChecked: (Boolean) -> Unit,
    private val state: BrateFenConnectedState
) :
    (TableScope, j_2, Int) -> Unit {

    override fun invoke(tableScope: TableScope, c: j_2, changed: Int) {
        val autoStopString = x4.a_2.i(R.string.auto_stop_content_title, c)

        val autoStopSensitivityValue = state.toolSettings.autoStopSensitivityValue
        // Replaceable group around the fallback value lookup
        c.w(-584077157)
        // A null sensitivity value falls back to the unknown-value string; w and J are called on
        // both paths, so they stay paired.
        val valueString: String = autoStopSensitivityValue
            ?: x4.a_2.i(R.string.auto_stop_value_unknown, c)
        c.J()

        // The flag argument moves changedFlags bits 1 to 3 into bits 10 to 12 and adds 8, so
        // changedFlags 2 gives 1024 or 8 = 1032.
        TableComposables.valueRow(
            tableScope,
            autoStopString,
            valueString,
            onAutoStopClick,
            U0.d_2.b(R.drawable.ic_android_face, c),
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "autostop_title",
            null,
            c,
            changedFlags shl 9 and 0x1c00 or 8,
            3072,
            12272
        )

        val title = x4.a_2.i(R.string.auto_stop_body_text, c)
        val triggerAutoStopEnabled = state.toolSettings.triggerAutoStopEnabled
        // Here bits 4 to 6 of changedFlags move into bits 10 to 12: changedFlags 16 gives 1024,
        // which is then or-ed with 0x6c06008.
        QuickInfoWidgets.switchRow(
            changedFlags shl 6 and 0x1c00 or 0x6c06008,
            0,
            1840,
            c,
            title,
            "autostop_switch_button",
            "autostop_switch_title",
            null,
            null,
            null,
            onTriggerChecked,
            null,
            tableScope,
            triggerAutoStopEnabled,
            true,
            false
        )

    }

}
