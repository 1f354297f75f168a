/*
 * Fills a table with an auto-stop value row and a switch row that read no state. The value row
 * always shows the unknown-value string, and neither row reacts to input, because the handlers are
 * EmptyAction and IgnoreBooleanAction.
 */
package qm

import j0.j_2
import table.TableScope
import app.stepper.QuickInfoWidgets
import app.stepper.TableComposables

internal object AutoStopSettingsContent : (TableScope, j_2, Int) -> Unit {
    override fun invoke(tableScope: TableScope, composer: j_2, changed: Int) {
        val autoStopString = x4.a_2.i(R.string.auto_stop_content_title, composer)
        val valueString = x4.a_2.i(R.string.auto_stop_value_unknown, composer)
        TableComposables.valueRow(
            tableScope,
            autoStopString,
            valueString,
            EmptyAction,
            U0.d_2.b(R.drawable.ic_android_face, composer),
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            composer,
            3080,
            0,
            16368
        )
        // Unlike AutoStopSwitchContent, this passes the constant true where that class passes
        // triggerAutoStopEnabled. It also passes null where that class passes the
        // "autostop_switch_button" and "autostop_switch_title" strings.
        QuickInfoWidgets.switchRow(
            28040,
            0,
            2032,
            composer,
            x4.a_2.i(R.string.auto_stop_body_text, composer),
            null,
            null,
            null,
            null,
            null,
            IgnoreBooleanAction,
            null,
            tableScope,
            true,
            true,
            false
        )
    }
}
