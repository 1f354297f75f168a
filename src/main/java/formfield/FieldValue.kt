package formfield

/** A form field's shown value, the string id that describes it, and whether a tap may change it. */
data class FieldValue(
    val value: String = "",
    val contentDescription: Int? = null,
    val isEditable: Boolean = false,
)
