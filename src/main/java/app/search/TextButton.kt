package app.search

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** [TextButtonWithSubtitle] with its main [text] alone, under no second line. */
@Composable
fun TextButtonWithSubtitle(text: String, modifier: Modifier, shape: Shape, onClick: () -> Unit) =
    Button(onClick = onClick, modifier = modifier, shape = shape) { Text(text) }
