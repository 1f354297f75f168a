/*
 * Groups the starting text, digit limits, error message and validator lambda for number entry.
 * Equality and the hash cover every field except the validator, so two configs that differ only in
 * their validators compare equal.
 */
package app.dialogconfig

class NumberValidatorConfig(
    val initialText: String,
    val maxWholeDigits: Int,
    val maxDecimalDigits: Int,
    val errorMessage: ErrorMessage,
    val validator: (String) -> Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NumberValidatorConfig
        if (initialText != other.initialText) return false
        if (maxWholeDigits != other.maxWholeDigits) return false
        if (maxDecimalDigits != other.maxDecimalDigits) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        // A standard 31-multiplier fold: with an initialText hash of 1, limits 3 and 2, and an
        // error hash of 0, the steps give 34, 1056, then 32736.
        var result = initialText.hashCode()
        result = 31 * result + maxWholeDigits
        result = 31 * result + maxDecimalDigits
        result = 31 * result + errorMessage.hashCode()
        return result
    }
}
