package U

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement under the name that the compiled layouts read it by. */
object c_2 {
    val c: Arrangement.Vertical = Arrangement.Top
}
