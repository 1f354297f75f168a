package app.dialog

import android.content.Context
import androidx.annotation.StringRes

/**
 * A dialog text given either as a string resource or as literal text.
 */
sealed class TextValue {
    abstract fun resolve(context: Context): String

    data class Resource(@StringRes val resId: Int) : TextValue() {
        override fun resolve(context: Context): String = context.getString(resId)
    }

    data class Literal(val text: String) : TextValue() {
        override fun resolve(context: Context): String = text
    }

    /** A string resource formatted with [args]. */
    class Formatted(@StringRes val resId: Int, val args: Array<String>) : TextValue() {
        override fun resolve(context: Context): String = context.getString(resId, *args)
    }

    /** No text: the view keeps its own. */
    object Empty : TextValue() {
        override fun resolve(context: Context): String = ""
    }

    companion object {
        fun StringResourceRef(@StringRes resId: Int): TextValue = Resource(resId)

        /** [Resource], under the name that a service record upload's detail calls. */
        fun ResourceValue(@StringRes resId: Int): TextValue = Resource(resId)

        fun Message(@StringRes messageRes: Int): TextValue = Resource(messageRes)

        /** A string resource formatted with [args], in the order that the assigned people pass them. */
        fun FormattedStringResourceRef(args: Array<String>, @StringRes resId: Int): TextValue = Formatted(resId, args)
    }
}

typealias DialogText = TextValue
