package U

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Compose's Arrangement under the name that the compiled layouts read it by. */
object c_2 {
    val c: Arrangement.Vertical = Arrangement.Top

    /** Rows [space] apart ([Arrangement.spacedBy]). */
    fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
