package app.transfer.create

// Keyboard action that does nothing.
object EmptyReceiverLambda : (a0.V_2) -> Unit {
    /**
     * A single shared instance, so every use gets the same function object.
     */
    override fun invoke(param: a0.V_2) {}
}
