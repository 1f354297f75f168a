package content

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable

/** The alphas that content takes in the theme around a composable. */
object Alphas {
    /** The alpha of content that can't be used (Material's disabled content alpha). */
    @Composable
    fun muted(): Float = ContentAlpha.disabled
}
