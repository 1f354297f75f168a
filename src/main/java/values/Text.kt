package values

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A line of [text], in the theme's body style. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier) = androidx.compose.material.Text(text, modifier)
