package viewstate

import effects.LoadState as LoadingEffect

/** The progress overlay ([effects.LoadState]), under the names that the tracker's options show and hide it by. */
object LoadState {
    fun ProgressMessage(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    val HideProgress: LoadingEffect get() = LoadingEffect.Hide
}
