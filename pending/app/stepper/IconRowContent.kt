/*
 * Builds the content of a row that holds one button. It pads a modifier with the theme's
 * buttonPadding and applies a fixed size of 1 to it. It then attaches a semantics block remembered
 * per tag. Finally it passes the click handler, enabled state, shapes, colors, theme elevation and
 * content padding to d0.i0_2.a, along with a ButtonContent lambda that wraps the caller's content
 * and count.
 */
package app.stepper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui.ThemeLocals
import kotlin.jvm.internal.Lambda

internal class IconRowContent(
    private val tag: String,
    private val count: Int,
    private val onClick:Function0<kotlin.Unit>,
    private val enabled: Boolean,
    private val shape: R.o_2,
    colors: d0.y0_2,
    private val changedFlags: Int,
    private val content: Function3<U.o0_2, Composer, Int, kotlin.Unit>
) : Lambda<kotlin.Unit>(3), Function3<U.o0_2, Composer, Int, kotlin.Unit> {
    private val colors: d0.f0_2 = colors

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: U.o0_2, composer: Composer, intValue: Int) {
        // rowScope is never compared, so intValue alone decides whether to skip. Under mask 0x51
        // only the value 16 skips: 16 skips, while 17 or 80 recompose.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val theme = ThemeLocals.LocalAppTheme
            // The theme local is consumed again for elevation and content padding, so every theme
            // value comes from the current composition.
            val paddedModifier = A6.b_2.p(Modifier, composer.consume(theme).buttonPadding)
            val minSize = 1f
            val sizedModifier = androidx.compose.foundation.layout.g_2.a(paddedModifier, minSize, minSize)

            // Remember the semantics block for the current tag
            composer.startReplaceableGroup(1157296644)
            val tagChanged = composer.changed(tag)
            var tagSemantics = composer.rememberedValue()
            // A new InventoryItemDetails is made on first composition, when the slot holds
            // Composer.Empty, or when tag differs from the last composition. Otherwise the same
            // object is reused, so the semantics block stays equal across recompositions.
            if (tagChanged || tagSemantics === Composer.Empty) {
                tagSemantics = InventoryItemDetails(tag)
                composer.updateRememberedValue(tagSemantics)
            }
            composer.endReplaceableGroup()

            // Shifting right by 9 moves changedFlags bits into the positions the button call
            // reads. Only bits 0xe and 0x380 survive, and they are merged with the fixed
            // 0x30030000.
            val shiftedFlags = changedFlags shr 9
            d0.i0_2.a(
                onClick,
                V0.o_2.a(
                    sizedModifier,
                    false,
                    tagSemantics as Function1<Any?, kotlin.Unit>
                ),
                enabled,
                null,
                composer.consume(theme).buttonElevation,
                StepperShapes.buttonShape,
                shape,
                colors,
                composer.consume(theme).buttonContentPadding,
                r0.b_2.b(composer, -335805387, ButtonContent(content, count)),
                composer,
                (shiftedFlags and 0xe) or 0x30030000 or (shiftedFlags and 0x380),
                8
            )
        }
    }
}
