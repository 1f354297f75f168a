package app.nortalia

/** Delegates to the wrapped no-argument callback. */
internal class ZeroArgCallback(
    val callback: () -> Unit
) : () -> Unit {
    /**
     * Calls the wrapped callback once per invoke, with no arguments.
     */
    override fun invoke() = callback()
}
