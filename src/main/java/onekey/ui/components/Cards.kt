package onekey.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A card's face and the colour of what it shows: white on a dark face, black on a light one. */
data class CardColors(val background: Color, val content: Color) {
    companion object {
        fun colors(color: Color = Color.White) = CardColors(color, if (color.luminance() < 0.5f) Color.White else Color.Black)
    }
}

/** A card that holds [content] (a field, ...), on a white face unless [color] says otherwise. */
@Composable
fun SelectableCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp,
    color: CardColors = CardColors.colors(),
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(modifier = modifier, elevation = elevation, backgroundColor = color.background, contentColor = color.content) {
        Column(content = content)
    }
}

/** A [SelectableCard] with a title and a line under it, then its [fields] (table rows). */
@Composable
fun TextWithSubtitleSelectableCard(
    modifier: Modifier = Modifier,
    title: String,
    elevation: Dp = 1.dp,
    color: CardColors = CardColors.colors(),
    subtitle: String,
    fields: @Composable ColumnScope.() -> Unit,
) {
    SelectableCard(modifier, elevation, color) {
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), fontSize = 18.sp)
        Text(subtitle, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), fontSize = 14.sp)
        fields()
    }
}
