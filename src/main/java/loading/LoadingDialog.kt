package loading

import effects.LoadState as LoadingEffect

/** The loading overlay ([effects.LoadState]), under the names that the kit transfer shows and hides it by. */
object LoadingDialog {
    fun Show(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    val Hide: LoadingEffect get() = LoadingEffect.Hide
}

/** The same, under the names that editing a kit uses. */
object LoadState {
    fun TextMessage(message: String?): LoadingEffect = LoadingEffect.TextMessage(message)

    val HideTextMessage: LoadingEffect get() = LoadingEffect.Hide

    /** Taking the overlay away, under the name that a service record's uploads use. */
    object ProgressMessageType {
        val Hide: LoadingEffect get() = LoadingEffect.Hide
        /** The same, as the item barcode scan takes it away. */
        val Dismissed: LoadingEffect get() = LoadingEffect.Hide
    }

    /** The spinner, as the place edit shows it (it names no message). */
    @Suppress("UNUSED_PARAMETER")
    fun ProgressMessageResId(messageId: Int?): LoadingEffect = LoadingEffect.TextMessage(null)

    val Done: LoadingEffect get() = LoadingEffect.Hide
}
