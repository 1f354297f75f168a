/*
 * View effect showing its message as a long toast on the application context; an empty message
 * shows nothing.
 */
package app.dialog.singleselect

import effects.ViewEffect
import android.widget.Toast
import com.ralvalia.onekey.core.APP_CONTEXT

class ToastMessage(
    val message: String
) : ViewEffect {
    fun show() {
        Toast.makeText(APP_CONTEXT, message, Toast.LENGTH_LONG).apply {
            if (message.isNotEmpty()) {
                show()
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is ToastMessage && other.message == message

    /**
     * Every instance shares one hash from the class name, which stays consistent with equality by
     * message.
     */
    override fun hashCode(): Int = ToastMessage::class.java.canonicalName?.hashCode() ?: 0

    override fun toString(): String = "BaseToast(message=$message)"
}
