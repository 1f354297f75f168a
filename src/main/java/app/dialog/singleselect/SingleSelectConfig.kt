/*
 * Describes where a single-select list gets its items (a string array resource, a plain string
 * array, or SelectOption objects) and the callback run with the chosen index. Each variant defines
 * equality and hashing over its items and inversePosition only, so the callback never affects
 * whether two configs are equal.
 */
package app.dialog.singleselect

import onekey.base.ui.dialog.dialogconfig.SelectOption

/**
 * Sealed, so a when over the variants, like the one in SingleSelectWithActionBottomSheetConfig,
 * must handle all three or have an else.
 */
sealed class SingleSelectConfig {
    /**
     * Array Res Selection
     * */
    class ArrayResSelection(
        val resId: Int,
        override val action: ((Int) -> Unit)?,
        val inversePosition: Boolean,
    ) : SingleSelectConfig() {
        /**
         * E.g. resId 5 with inversePosition true gives 31 * 5 + 1231 = 1386, since a true Boolean
         * hashes to 1231 on the JVM.
         */
        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + inversePosition.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison, so two different variants are never equal even with matching
            // fields.
            if (javaClass != other?.javaClass) return false

            other as ArrayResSelection

            if (resId != other.resId) return false
            if (inversePosition != other.inversePosition) return false

            return true
        }
    }

    /**
     * Select Option Selection
     * */
    class SelectOptionArraySelection(
        val optionArray: Array<SelectOption>,
        override val action: ((Int) -> Unit)?,
        val inversePosition: Boolean,
    ) : SingleSelectConfig() {

        override fun hashCode(): Int {
            // contentHashCode matches the contentEquals check in equals, so two separate arrays
            // with equal SelectOption elements hash the same.
            var result = optionArray.contentHashCode()
            result = 31 * result + inversePosition.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SelectOptionArraySelection

            if (!optionArray.contentEquals(other.optionArray)) return false
            if (inversePosition != other.inversePosition) return false

            return true
        }
    }

    /**
     * String Array Option Selection
     * */
    class StringArraySelection(
        val stringArray: Array<String>,
        override val action: ((Int) -> Unit)?,
        val inversePosition: Boolean,
    ) : SingleSelectConfig() {
        override fun hashCode(): Int {
            var result = stringArray.contentHashCode()
            result = 31 * result + inversePosition.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StringArraySelection

            if (!stringArray.contentEquals(other.stringArray)) return false
            if (inversePosition != other.inversePosition) return false

            return true
        }

        /**
         * Prints the array's elements rather than its identity, plus the callback's default string
         * form.
         */
        override fun toString(): String {
            return """StringArraySelection(
 stringArray=${stringArray.contentToString()},
 action=$action,
 inversePosition=$inversePosition
)"""
        }
    }

    /**
     * Dialog Action to Perform on select the options
     * */
    abstract val action: ((Int) -> Unit)?

    companion object {
        /** [ArrayResSelection], under the name that the tool controls' work light sheet calls. */
        @Suppress("FunctionName")
        fun FromArray(resId: Int, action: ((Int) -> Unit)?, inversePosition: Boolean) =
            ArrayResSelection(resId, action, inversePosition)
    }
}
