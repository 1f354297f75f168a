/*
 * Describes a validation error text, which the number entry dialog config writes into its
 * arguments Bundle under the error message keys. ResourceErrorMessage holds a string resource id
 * and compares by it. The other three variants hold no state, so any two instances of the same
 * variant are equal and toString returns fixed text.
 */
package app.dialogconfig

import androidx.annotation.StringRes
import java.util.Arrays

sealed class ErrorMessage {
    class StringErrorMessage : ErrorMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringErrorMessage) return false
            return true
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "StringErrorMessage(value=null)"
    }

    /**
     * Unlike its empty-state counterpart, the id has no default and must always be passed.
     */
    data class ResourceErrorMessage(@StringRes val value: Int) : ErrorMessage()

    class ResourceErrorMessageWithStringParams : ErrorMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!Arrays.equals(null as Array<Any?>?, null as Array<Any?>?)) return false
            return true
        }

        override fun hashCode(): Int = Arrays.hashCode(null as Array<Any?>?)

        override fun toString(): String =
            "ResourceErrorMessageWithStringParams(value=0, params=" + Arrays.toString(null as Array<Any?>?) + ")"
    }

    class ResourceErrorMessageWithIntParams : ErrorMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!Arrays.equals(null as IntArray?, null as IntArray?)) return false
            return true
        }

        override fun hashCode(): Int = Arrays.hashCode(null as IntArray?)

        override fun toString(): String =
            "ResourceErrorMessageWithIntParams(value=0, params=" + Arrays.toString(null as IntArray?) + ")"
    }
}
