/*
 * Gives a dialog's starting text either as a literal string, compared by that text, or as a
 * stateless resource variant whose instances all compare equal.
 */
package app.dialogconfig

sealed class InitialInput {
    data class StringInitialInput(val initialText: String) : InitialInput()
    class ResourceInitialInput: InitialInput() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceInitialInput) return false
            return true
        }

        override fun hashCode(): Int = 0.hashCode()

        override fun toString(): String = "ResourceInitialInput(initialTextRes=0)"
    }
}
