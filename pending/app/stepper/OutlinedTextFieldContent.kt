/*
 * Decorates an inner text field. It checks whether the innerTextField lambda is a new instance and
 * skips when nothing changed. Otherwise it passes label, innerTextField, enabled, the interaction
 * source, a PlaceholderContent lambda built from text, and zero padding on all four sides to
 * f4_2.a.c.
 */
package app.stepper

import androidx.compose.runtime.Composer
import d0.f4_2
import kotlin.jvm.internal.Lambda

internal class OutlinedTextFieldContent(
    private val label: String,
    private val enabled: Boolean,
    private val interactionSource: T.l_2,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val text: String
) : Lambda<kotlin.Unit>(3), Function3<Function2<Composer, Int, kotlin.Unit>, Composer, Int, kotlin.Unit> {

    override fun invoke(
        innerTextField: Function2<Composer, Int, kotlin.Unit>,
        composer: Composer,
        intValue: Int
    ) {
        var changed = intValue
        if ((changed and 0xe) == 0) {
            // changedInstance compares the lambda by identity, so a freshly created lambda with
            // the same behaviour still counts as changed and adds 4.
            changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        // Skip when nothing relevant changed
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first packed word shifts the innerTextField bits left by 3 into 0x70 and mixes
            // in bits of changedFlags and defaultFlags. For example, changed 2 contributes 16.
            f4_2.a.c(
                label,
                innerTextField,
                true,
                enabled,
                d1.V_2.a_2.a,
                interactionSource,
                false,
                null,
                r0.b_2.b(composer, -1225129437, PlaceholderContent(text)),
                null,
                null,
                null,
                U.h0_2(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f
                ),
                composer,
                ((changed shl 3) and 0x70) or (((changedFlags shr 6) and 0xe) or 0x6006180) or
                    ((changedFlags shr 9) and 0x1c00) or ((defaultFlags shl 12) and 0x70000),
                3456,
                3776
            )
        }
    }
}
