package display

/** A value for the screen, shown as [defaultValue] while [value] is missing or empty. */
data class DisplayValue(val value: String? = null, val defaultValue: String) {
    fun isNotEmpty() = !value.isNullOrEmpty()

    override fun toString() = if (isNotEmpty()) value!! else defaultValue
}
