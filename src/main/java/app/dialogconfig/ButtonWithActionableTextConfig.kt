/*
 * Models a dialog's positive button as either a plain variant with no click handler or a
 * resource-text variant that carries a text resource id and a callback receiving a String.
 */
package app.dialogconfig

sealed class ButtonWithActionableTextConfig {
    abstract val onClick: ((String) -> Unit)?

    class StringButton : ButtonWithActionableTextConfig() {
        override val onClick: ((String) -> Unit)?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class StringResButton(val textResId: Int, override val onClick: (String) -> Unit) :
        ButtonWithActionableTextConfig() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as StringResButton
            // Equality and the hash use only textResId, so two buttons with the same text but
            // different callbacks compare equal.
            return textResId == other.textResId
        }

        override fun hashCode(): Int = textResId
    }

}
