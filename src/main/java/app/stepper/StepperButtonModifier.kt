package app.stepper

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composed modifier of the stepper's add and remove buttons: a round grey outline. */
class StepperButtonModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.border(1.dp, Color(0xFF757575), CircleShape)

    companion object {
        val instance = StepperButtonModifier()
    }
}
