@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Q1

import androidx.compose.runtime.updateChangedFlags

/** Compose's updateChangedFlags (RecomposeScopeImplKt), with which a compiled composable restarts itself. */
object a_2 {
    fun d(flags: Int): Int = updateChangedFlags(flags)
}
