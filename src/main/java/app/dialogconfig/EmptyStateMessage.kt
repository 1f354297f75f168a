/*
 * Describes what an empty list state shows. ResourceEmptyStateMessage holds a string resource id
 * and gets data-class equality from it. The other three variants hold no state, so their equality
 * depends only on their class and their toString returns fixed text.
 */
package app.dialogconfig

import androidx.annotation.StringRes
import java.util.Arrays

sealed class EmptyStateMessage {
    class StringEmptyStateMessage : EmptyStateMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringEmptyStateMessage) return false
            return true
        }

        /**
         * Every instance equals every other, so a constant hash keeps the equals and hashCode
         * contract.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "StringEmptyStateMessage(value=null)"
    }

    /**
     * The default id applies when no value is passed, and two instances are equal exactly when
     * their ids match.
     */
    data class ResourceEmptyStateMessage(@StringRes val value: Int = 2131887141) : EmptyStateMessage()

    class ResourceEmptyStateMessageWithStringParams : EmptyStateMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!Arrays.equals(null as Array<Any?>?, null as Array<Any?>?)) return false
            return true
        }

        override fun hashCode(): Int = Arrays.hashCode(null as Array<Any?>?)

        override fun toString(): String =
            "ResourceEmptyStateMessageWithStringParams(value=0, params=" + Arrays.toString(null as Array<Any?>?) + ")"
    }

    class ResourceEmptyStateMessageWithIntParams : EmptyStateMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!Arrays.equals(null as IntArray?, null as IntArray?)) return false
            return true
        }

        override fun hashCode(): Int = Arrays.hashCode(null as IntArray?)

        override fun toString(): String =
            "ResourceEmptyStateMessageWithIntParams(value=0, params=" + Arrays.toString(null as IntArray?) + ")"
    }
}
