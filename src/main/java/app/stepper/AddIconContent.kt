/*
 * Draws the filled Add icon in the given color, using the shared stepper icon modifier and the
 * stepper button content description read from string resources.
 */
package app.stepper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class AddIconContent(private val color:Long) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // The body is skipped only when intValue masked by 0xb equals 2 and the composer allows
        // it. For example, 2 skips, while 3 or 10 recompose.
        if ((intValue and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d0.C1_2.b(
                Icons.Filled.Add,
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
