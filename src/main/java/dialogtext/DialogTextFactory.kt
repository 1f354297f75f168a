package dialogtext

import app.dialog.TextValue

/** A dialog text from a string resource, under the name that the assigned people call. */
object DialogTextFactory {
    fun resourceText(resId: Int): TextValue = TextValue.Resource(resId)
}
