package alertdialog

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Reports the first baseline at the bottom edge so baseline-aligned slots keep the whole element above it.
val DialogMeasurePolicy: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    layout(placeable.width, placeable.height, mapOf(FirstBaseline to placeable.height)) {
        // Placed at the origin with the measured size unchanged, so a 48-pixel-tall element
        // reports FirstBaseline 48.
        placeable.placeRelative(0, 0)
    }
}
