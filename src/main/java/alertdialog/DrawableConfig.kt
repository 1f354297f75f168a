package alertdialog

import androidx.compose.ui.graphics.Color
import java.io.Serializable

/**
 * Serializable, so both fields must stay serializable; tint may be null.
 */
data class DrawableConfig(
    val drawable: Int,
    val tint: Color?
) : Serializable
