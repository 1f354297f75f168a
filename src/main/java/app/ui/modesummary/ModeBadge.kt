package app.ui.modesummary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AccentColor

/** A mode's number in a circle: [filled] with the accent colour, else outlined in it. */
@Composable
fun ModeBadge(modeNumber: String, filled: Boolean) = Text(
    text = modeNumber,
    color = if (filled) Color.White else AccentColor,
    modifier = Modifier
        .padding(end = 8.dp)
        .border(1.dp, AccentColor, CircleShape)
        .background(if (filled) AccentColor else Color.Transparent, CircleShape)
        .padding(horizontal = 8.dp, vertical = 2.dp),
)
