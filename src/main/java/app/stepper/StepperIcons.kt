package app.stepper

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size of the add and remove icons of a stepper row. */
object StepperIcons {
    val iconModifier: Modifier = Modifier.size(24.dp)
}
