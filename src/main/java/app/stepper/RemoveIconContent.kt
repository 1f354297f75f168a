/*
 * Draws the filled Remove icon in the given color, using the shared stepper icon modifier and the
 * same content description string as the add icon.
 */
package app.stepper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class RemoveIconContent(private val color: Long) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // The body is skipped only when intValue masked by 0xb equals 2 and the composer allows
        // it. Any other pattern, such as 3 or 10, redraws the icon.
        if ((intValue and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d0.C1_2.b(
                Icons.Filled.Remove,
                x4.a_2.i(R.string.stepper_button_content_description, composer),
                StepperIcons.iconModifier,
                color,
                composer,
                384,
                0
            )
        }
    }
}
