package velreTra

/**
 * A single shared no-op callback, so callers need no new empty lambda.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {}

    /** The shared no-op, by the name that the barcode menu's Close reads. */
    val instance get() = this
}
