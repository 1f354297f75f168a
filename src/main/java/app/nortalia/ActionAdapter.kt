package app.nortalia

/** Delegates a no-arg action to the wrapped lambda. */
internal class ActionAdapter(
    val action: () -> Unit
) : () -> Unit {
    /**
     * Runs the wrapped action once per call and adds nothing.
     */
    override fun invoke() = action()
}
