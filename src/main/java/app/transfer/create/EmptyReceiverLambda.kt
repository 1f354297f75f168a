package app.transfer.create

// Keyboard action that does nothing.
object EmptyReceiverLambda : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    /**
     * A single shared instance, so every use gets the same function object.
     */
    override fun invoke(param: androidx.compose.foundation.text.KeyboardActionScope) {}
}
