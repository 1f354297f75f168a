package app.loadstate

import effects.LoadState as LoadingEffect

/** The loading overlay ([effects.LoadState]), under the names that a service record upload's detail shows and closes it by. */
object LoadState {
    fun TextMessage(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    object ProgressMessageType {
        val CLOSE: LoadingEffect get() = LoadingEffect.Hide
    }
}
