package velreTra

/**
 * A single shared no-op callback, so callers need no new empty lambda.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
