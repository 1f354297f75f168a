package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Colour arithmetic on packed colours (a Compose [Color]'s value as a Long). */
object CreateTransferViewModel {
    /** [color] laid over [background], as the eye sees a see-through colour on an opaque one. */
    fun composite(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
