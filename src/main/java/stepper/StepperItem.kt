package stepper

/**
 * A step of the item detail's widgets (its e-services eligibility, warranty, location, finder): its [text], the state
 * that it shows ([type], one of the widgets' status enums), an optional [subText] and what a tap on it does.
 */
data class StepperItem(
    val text: String,
    val type: Enum<*>,
    val subText: String? = null,
    val onClickListener: (() -> Unit)? = null,
)
