package app.compose.screen

/**
 * Row action of the table demo that does nothing; one shared instance serves all callers.
 */
object LabelValueIconSetter : () -> Unit {
    override fun invoke() {}
}
