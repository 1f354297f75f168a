package app.stepper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.Typography

/** A kind of status: the colour of its badges and the icon, if any, that they show. */
interface StatusType {
    val color: Color

    @get:DrawableRes
    val icon: Int?
}

/** A status to show: its text and its type. */
data class StatusData(val text: String, val type: StatusType)

/** A badge that takes an equal share of its row: the status's icon and text on a tint of its type's colour. */
@Composable
fun RowScope.StatusBadge(status: StatusData) {
    val color = status.type.color
    Row(
        modifier = Modifier
            .weight(1f)
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        status.type.icon?.let {
            Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
        }
        Text(status.text, style = Typography.headlineSmallBold.copy(color = color))
    }
}

/** A badge of the type alone: its icon on a tint of its colour. */
@Composable
fun RowScope.StatusBadge(type: StatusType) = StatusBadge(status = StatusData("", type))
