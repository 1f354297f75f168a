/*
 * Emits a remove button and then an add button. Both get the same enabled state, the shared
 * StepperButtonModifier, an icon lambda drawn in color, and a test tag for locating them. Each
 * button is wired to its own callback, onRemove or onAdd. Their flag words are cut from different
 * bit ranges of changedFlags, so each button tracks its own callback.
 */
package app.stepper

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlin.jvm.internal.Lambda

internal class StepperButtonsRow(
    private val changedFlags:Int,
    private val color:Long,
    private val onRemove:Function0<kotlin.Unit>,
    private val onAdd:Function0<kotlin.Unit>,
    private val enabled:Boolean
) : Lambda<kotlin.Unit>(3),Function3<androidx.compose.foundation.layout.RowScope,Composer,Int,kotlin.Unit>{
    override fun invoke(rowScope: androidx.compose.foundation.layout.RowScope, composer: Composer, intValue: Int) {
        // rowScope is not compared, so intValue alone decides whether to skip: 16 skips, while 17
        // recomposes.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 0x380 of changedFlags go unchanged to both buttons, while each button's
            // callback bits come from its own shift.
            val enabledFlags = changedFlags and 0x380
            d0.B1_2.a(
                onRemove,
                androidx.compose.ui.c_2.a(
                    Modifier,
                    androidx.compose.ui.platform.NoInspectorInfo,
                    StepperButtonModifier.instance
                ).testTag("stepper_row_remove_button"),
                enabled,
                null,
                r0.b_2.b(composer, -777511696, RemoveIconContent(color)),
                composer,
                ((changedFlags shr 12) and 0xe) or 0x6030 or enabledFlags,
                8
            )
            // The add button takes changedFlags shifted right by 9, while the remove button takes
            // it shifted right by 12. For example, changedFlags 0x2000 contributes 2 to the remove
            // button but 0 here, because 0x2000 shifted right by 9 is 16, which falls outside 0xe.
            d0.B1_2.a(

                onAdd,
                androidx.compose.ui.c_2.a(
                    Modifier,
                    androidx.compose.ui.platform.NoInspectorInfo,
                    StepperButtonModifier.instance
                ).testTag("stepper_row_add_button"),
                enabled,
                null,
                r0.b_2.b(composer, 1573973799, AddIconContent(color)),
                composer,
                ((changedFlags shr 9) and 0xe) or 0x6030 or enabledFlags,
                8
            )
        }
    }

}
