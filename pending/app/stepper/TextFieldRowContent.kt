/*
 * Lays out the text field part of a row. It attaches a semantics block remembered per label and
 * builds a text style and cursor brush from the theme. It also builds keyboard actions around a
 * KeyboardDoneAction that receives density. A ValueChangeHandler wrapping onValueChange is
 * remembered, and all of this goes to a0.f_2.a together with an OutlinedTextFieldContent
 * decoration. After the field, trailingContent is invoked only when it is not null. Each
 * remembered object sits in its own replaceable group, so each keeps a stable slot across
 * recompositions.
 */
package app.stepper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui.ThemeLocals
import kotlin.jvm.internal.Lambda

internal class TextFieldRowContent(
    private val label: String,
    private val changedFlags: Int,
    private val text: String,
    private val onValueChange: Function1<String, kotlin.Unit>,
    private val defaultFlags: Int,
    private val enabled: Boolean,
    private val interactionSource: T.l_2,
    private val changedFlags2: Int,
    private val trailingContent: Function2<Composer, Int, kotlin.Unit>?,
    private val density: z0.i_2,
    private val hint: String
) : Lambda<kotlin.Unit>(3), Function3<U.o0_2, Composer, Int, kotlin.Unit> {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: U.o0_2, composer: Composer, intValue: Int) {
        // If the caller left bits 0xe at 0, rowScope is compared, adding 4 if it changed or 2 if
        // it did not.
        val changed = if ((intValue and 0xe) == 0) {
            intValue or (if (composer.changed(rowScope)) 4 else 2)
        } else {
            intValue
        }
        // For example, intValue 16 with rowScope unchanged gives 18, which passes, so the body can
        // be skipped. If rowScope changed, the value is 20, which masks to 16, so the row
        // recomposes.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val weightedModifier = rowScope.b(Modifier, 1.0f, true)

            // Remember the semantics block for the current label
            composer.startReplaceableGroup(1157296644)
            val labelChanged = composer.changed(label)
            var labelSemantics = composer.rememberedValue()
            // Composer.Empty is read once and reused by both remember checks below.
            val empty = Composer.Empty
            // LabelSemantics is recreated only on first composition or when label differs from the
            // previous composition.
            if (labelChanged || labelSemantics === empty) {
                labelSemantics = LabelSemantics(label)
                composer.updateRememberedValue(labelSemantics)
            }
            composer.endReplaceableGroup()
            val focusableModifier = V0.o_2.a(
                weightedModifier,
                false,
                labelSemantics as Function1<Any?, kotlin.Unit>
            )

            val theme = ThemeLocals.LocalAppTheme
            // Only the font comes from the theme, via textFieldFont; every other style argument is
            // fixed.
            val customTextStyle = X0.B_2.a(
                2, 16744447, 0L, 0L, 0L, 0L, null,
                composer.consume(theme).textFieldFont,
                null, null, null, null
            )
            // The brush is rebuilt from the theme's cursorColor on each run of this body, so a
            // theme change recolors the cursor.
            val cursorBrush = B0.K0_2(composer.consume(theme).cursorColor)
            val defaultKeyboardActions = a0.W_2.g
            val keyboardActions = a0.W_2(KeyboardDoneAction(density), null, 62)
            val keyboardOptions = a0.X_2.a(7)

            // Remember the value change handler for the current callback
            composer.startReplaceableGroup(1157296644)
            val onValueChangeChanged = composer.changed(onValueChange)
            var valueChangeHandler = composer.rememberedValue()
            // While onValueChange stays equal, the text field receives the same handler object. A
            // new callback yields a new ValueChangeHandler.
            if (onValueChangeChanged || valueChangeHandler === empty) {
                valueChangeHandler = ValueChangeHandler(onValueChange)
                composer.updateRememberedValue(valueChangeHandler)
            }
            composer.endReplaceableGroup()

            // The arguments are positional. OutlinedTextFieldContent receives text as its label
            // and hint as its text, and it takes defaultFlags and changedFlags2 as its own
            // changedFlags and defaultFlags, in that order.
            val decorationBox = r0.b_2.b(
                composer,
                -831442234,
                OutlinedTextFieldContent(
                    text, enabled, interactionSource, defaultFlags, changedFlags2,
                    hint
                )
            )
            // Define the text input field
            a0.f_2.a(
                text,
                valueChangeHandler as Function1<String, kotlin.Unit>,
                focusableModifier,
                false,
                false,
                customTextStyle,
                keyboardOptions,
                keyboardActions,
                enabled,
                0,
                0,
                null,
                null,
                interactionSource,
                cursorBrush,
                decorationBox,
                composer,
                ((defaultFlags shr 6) and 0xe) or ((defaultFlags shl 6) and 0xe000000),
                ((changedFlags2 shl 6) and 0x1c00) or 0x30000,
                7704
            )

            // Render the trailing content if present
            trailingContent?.invoke(
                composer,
                (changedFlags shr 3) and 14
            )
        }
    }
}
