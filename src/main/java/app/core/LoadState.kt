package app.core

import effects.LoadState as LoadingEffect

/** The loading overlay ([effects.LoadState]), under the names that the tool details send it by. */
object LoadState {
    fun TextMessage(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    /** Takes the overlay away. */
    val ProgressMessageType: LoadingEffect get() = LoadingEffect.Hide
}
