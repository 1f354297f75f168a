package dialog

/** A dialog's title: a text, or a string resource. */
sealed class TextRef {
    class StringTextRef(val text: String) : TextRef()
    class ResourceRef(val resId: Int) : TextRef()
}

/** A dialog's message. */
sealed class MessageRef {
    class StringMessageRef(val text: String) : MessageRef()
}

/** A dialog's button that only closes it, with what runs then: a text one has no action, a string resource's one has. */
sealed class ButtonConfig {
    abstract val action: (() -> Unit)?

    class StringButton : ButtonConfig() {
        override val action: (() -> Unit)? get() = null
    }

    class StringResButton(val textResId: Int, override val action: () -> Unit) : ButtonConfig()
}
