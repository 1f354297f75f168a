package app.nortalia

/** Invokes the wrapped callback with an empty string. */
internal class EmptyStringCallback(
    val callback: (String) -> Unit
) : () -> Unit {
    /**
     * Always passes an empty string, whatever the caller holds.
     */
    override fun invoke() = callback("")
}
