package alertdialog

import androidx.compose.ui.graphics.Color
import java.io.Serializable

/**
 * Serializable, so both fields must stay serializable: an untinted icon has Color.Unspecified, as a null
 * Color would be boxed into a type that isn't.
 */
data class DrawableConfig(
    val drawable: Int,
    val tint: Color
) : Serializable {
    companion object {
        /** A drawable by its resource id, in [tint], as the tool alerts give it. */
        operator fun invoke(drawableId: Int, tint: Color?) = DrawableConfig(drawable = drawableId, tint = tint ?: Color.Unspecified)
    }
}
