/*
 * Builds a focusable row around a text field. It first folds change checks for the item scope and
 * the interaction source into one flag set, and skips the body when the composer allows it and the
 * flags show nothing changed. Otherwise it reads a value from the composer and wraps a
 * TextFieldRowContent lambda in a keyed group. It then hands that lambda, the label, the enabled
 * state and the click callback to BaseRows.BaseRow. The constructor values are captured once and
 * reused on every invocation.
 */
package app.stepper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.FocusableItemScope
import kotlin.jvm.internal.Lambda

internal class FocusableTextFieldItem(
    private val label: String,
    private val enabled: Boolean,
    private val onClick: Function0<kotlin.Unit>,
    private val flags: Int,
    private val value: String,
    private val changedFlags: Int,
    private val placeholder: String,
    private val onValueChange: Function1<String, kotlin.Unit>,
    private val readOnly: Boolean,
    private val supportingText: Function2<Composer, Int, kotlin.Unit>?,
    private val hint:String
) : Lambda<kotlin.Unit>(4),
    Function4<FocusableItemScope, T.l_2, Composer, Int, kotlin.Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        focusableItem: FocusableItemScope,
        interactionSource: T.l_2,
        composer: Composer,
        intValue: Int
    ) {
        // Bits 0xe carry the change state of focusableItem. When the caller left them at 0, the
        // composer compares the scope and adds 4 if it changed or 2 if it did not.
        val changed = if ((intValue and 0xe) == 0) {
            (if (composer.changed(focusableItem)) 4 else 2) or intValue
        } else {
            intValue
        }
        // Bits 0x70 do the same for interactionSource, adding 32 for changed or 16 for unchanged.
        // The test reads intValue rather than changed, which matters only if the first step set
        // bits in 0x70, and it never does.
        val rowFlags = if ((intValue and 0x70) == 0) {
            changed or (if (composer.changed(interactionSource)) 32 else 16)
        } else {
            changed
        }
        // For example, intValue 128 with both arguments unchanged gives 128 or 2 or 16, which is
        // 146, so the body is skipped. intValue 0 gives 18, which fails the test, so the row
        // recomposes.
        if ((rowFlags and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val density = composer.consume(androidx.compose.ui.platform.n0_2.f_4) as z0.i_2
            val textFieldRow = r0.b_2.b(
                composer,
                -1397891568,
                TextFieldRowContent(
                    value,
                    changedFlags,
                    placeholder,
                    onValueChange,
                    flags,
                    readOnly,
                    interactionSource,
                    rowFlags,
                    supportingText,
                    density,
                    hint
                )
            )

            // The packed words keep the focusableItem bits from rowFlags and take bits 0x70 of
            // flags. They add flags shifted left by 6 into 0x70000000, plus a second word built
            // from flags shifted right by 21 with 0x180 set.
            BaseRows.BaseRow(
                focusableItem,
                label,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                enabled,
                false,
                onClick,
                textFieldRow,
                composer,
                (rowFlags and 0xe) or (flags and 0x70) or ((flags shl 6) and 0x70000000),
                ((flags shr 21) and 0x70) or 0x180,
                766
            )
        }
    }
}
