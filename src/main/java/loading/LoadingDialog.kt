package loading

import effects.LoadState as LoadingEffect

/** The loading overlay ([effects.LoadState]), under the names that the kit transfer shows and hides it by. */
object LoadingDialog {
    fun Show(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    val Hide: LoadingEffect get() = LoadingEffect.Hide
}

/** The same, under the names that editing a kit and the item's barcode removal use. */
object LoadState {
    fun TextMessage(text: String?): LoadingEffect = LoadingEffect.TextMessage(text)

    val HideTextMessage: LoadingEffect get() = LoadingEffect.Hide

    /** Taking the overlay away: sent itself (the item's barcode removal), or as its Hide and Dismissed. */
    val ProgressMessageType get() = LoadingEffect.ProgressMessageType

    /** The spinner, as the place edit shows it (it names no message). */
    @Suppress("UNUSED_PARAMETER")
    fun ProgressMessageResId(messageId: Int?): LoadingEffect = LoadingEffect.TextMessage(null)

    val Done: LoadingEffect get() = LoadingEffect.Hide
}
