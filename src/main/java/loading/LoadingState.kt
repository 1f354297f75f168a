package loading

import effects.LoadState

/** The loading overlay ([LoadState]), under the names that the kit detail sets it by. */
object LoadingState {
    fun Loading(message: String?): LoadState = LoadState.TextMessage(message)

    val Idle: LoadState get() = LoadState.Hide
}
