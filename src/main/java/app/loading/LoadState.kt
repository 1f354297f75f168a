package app.loading

/** The progress overlay's effects ([effects.LoadState]), as the tracking tag scan sends them. */
object LoadState {
    fun TextMessage(message: String?): effects.LoadState = effects.LoadState.TextMessage(message)

    val ProgressMessageType get() = effects.LoadState.ProgressMessageType
}
