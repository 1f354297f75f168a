package d0

import androidx.compose.material.Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's Icon in the form that the compiled composables call it: the tint as Color's packed value, explicit composer and flags. */
object C1_2 {
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val icon: @Composable () -> Unit = {
            if ((defaults and 8) != 0) Icon(imageVector, contentDescription, modifier ?: Modifier)
            else Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (icon as Function2<Composer, Int, Unit>)(composer, 0)
    }

    /** Material's Icon of [imageVector] in the content colour. */
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?) = Icon(imageVector, contentDescription)

    /** Material's Icon of [imageVector] with [modifier], tinted [tint]. */
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(imageVector, contentDescription, modifier, tint)

    /** Material's Icon of [painter], tinted [tint]. */
    @Composable
    fun b(painter: Painter, contentDescription: String?, tint: Color) = Icon(painter, contentDescription, tint = tint)
}
