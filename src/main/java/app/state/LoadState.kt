package app.state

import effects.LoadState as LoadingEffect

/** The loading overlay ([effects.LoadState]), under the names that the location history shows and hides it by. */
object LoadState {
    fun TextMessage(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    object ProgressMessageType {
        val Hidden: LoadingEffect get() = LoadingEffect.Hide
    }
}
