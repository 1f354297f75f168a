package loading

import effects.LoadState

/** The loading overlay ([LoadState]), under the names that the service record note editor sends it by. */
object LoadingEffect {
    fun Show(message: String?): LoadState = LoadState.TextMessage(message)

    val Hide: LoadState get() = LoadState.Hide
}
