package P

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** Compose's exit transitions (EnterExitTransitionKt) under the compiled names that the nearby list calls. */
object F_2 {
    fun i(): ExitTransition = fadeOut()
    fun f(): ExitTransition = shrinkVertically()

    /** Slides out upwards, by [animationSpec] or, where it is null (the compiled call's [defaults] set), the default one. */
    fun c(animationSpec: FiniteAnimationSpec<IntOffset>?, defaults: Int): ExitTransition =
        animationSpec?.let { slideOutVertically(it) } ?: slideOutVertically()
}
