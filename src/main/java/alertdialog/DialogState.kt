package alertdialog

import app.dialogs.AlertDialogFragmentFactoryImpl
import app.dialogs.DialogEffect
import app.nav.core.DialogHost
import java.io.Serializable

/**
 * An alert dialog for a screen to show: title, message and buttons. Closing it in any way runs
 * [onConfirm]. A screen shows it as an AlertDialogFragment.
 */
data class DialogState(
    val title: String? = null,
    val message: String? = null,
    val buttons: List<DialogButton> = emptyList(),
    val cancelable: Boolean = true,
    val onConfirm: () -> Unit = EmptyAction,
    val icon: DrawableConfig? = null,
    val centeredTitle: Boolean = false,
    val orientation: Orientation = Orientation.HORIZONTAL,
    override val tag: String = "alert_dialog"
) : DialogEffect, Serializable {

    /** A title, a text and buttons, as the people screens give them. */
    constructor(title: String?, text: String, buttons: List<DialogButton>) : this(title, text, buttons, true)

    /** An alert of one button. */
    constructor(title: String?, text: String?, button: DialogButton) : this(title, text, listOf(button))

    constructor(title: String?, text: String?, vararg buttons: DialogButton, cancelable: Boolean) : this(title, text, buttons.toList(), cancelable)

    /** A title, a description and buttons, as the change-items screen gives them. */
    constructor(title: String?, description: String?, buttons: Array<DialogButton>) : this(title, description, buttons.toList())

    /** A title, a text and buttons laid out in [orientation], as the tracker options give them. */
    constructor(title: String?, text: String?, buttons: Array<DialogButton>, orientation: Orientation = Orientation.HORIZONTAL) :
        this(title, text, buttons.toList(), orientation = orientation)

    /** A title, a message and buttons, as the tool details give them: it closes on the back button if [cancelable] and [dismissible]. */
    constructor(title: String?, message: String?, buttons: Array<DialogButton>, cancelable: Boolean = true, dismissible: Boolean = true) :
        this(title, message, buttons.toList(), cancelable && dismissible)

    /** A title, a message and buttons, as the legacy tool management gives them: the back button closes it if [isBackButtonAllowed]. */
    constructor(title: String?, message: String?, buttons: List<DialogButton>, isBackButtonAllowed: Boolean) :
        this(title, message, buttons, cancelable = isBackButtonAllowed)

    /** A title, a body and buttons, as the multi-item add gives them; a button closes the dialog in any case. */
    constructor(title: String?, body: String?, buttons: List<DialogButton>, cancelable: Boolean = true, dismissOnClick: Boolean) :
        this(title, body, buttons, cancelable)

    /** A title, a body and buttons, as the transfer list's kit warning gives them; a button closes the dialog in any case. */
    constructor(title: String?, body: String?, dismissOnClick: Boolean, buttons: Array<DialogButton>) :
        this(title, body, buttons.toList(), dismissOnClick = dismissOnClick)

    /** A title, a message and buttons laid out in the given orientation ([host]), as the found-item prompt gives them. */
    constructor(title: String?, message: String?, buttons: List<DialogButton>, host: Orientation, centeredTitle: Boolean) :
        this(title, message, buttons, true, EmptyAction, null, centeredTitle, host)

    override fun createDialog(): DialogHost = AlertDialogFragmentFactoryImpl().create(this)

    companion object {
        /** A title, a body and buttons, as the location history gives them. */
        operator fun invoke(title: String?, body: String?, buttons: List<DialogButton>, cancelable: Boolean = true) =
            DialogState(title, body, buttons, cancelable)

        /**
         * A title with its icon ([titleDrawable]), a body and buttons laid out in [layout], as the tool alerts give them;
         * the body shows as plain text and each button at its own width.
         */
        operator fun invoke(
            title: String?, body: String?, buttons: List<DialogButton>, layout: Orientation, evenButtons: Boolean,
            linkifyMessage: Boolean, titleDrawable: DrawableConfig?,
        ) = DialogState(title, body, buttons, icon = titleDrawable, orientation = layout)
    }

    /** The button layouts, under the name that the tool alerts use. */
    object Layout {
        val HORIZONTAL = Orientation.HORIZONTAL
        val VERTICAL = Orientation.VERTICAL
    }

    enum class Orientation { HORIZONTAL, VERTICAL }
}

/**
 * A dialog button: its text, what a click does, and its look.
 */
data class DialogButton(
    val text: String,
    val onClick: () -> Unit = EmptyAction,
    val testTag: String? = null,
    val type: ButtonType = ButtonType.PRIMARY,
    val contentColor: androidx.compose.ui.graphics.Color? = null
) : Serializable {

    /** A button whose click is the last argument; a tint marks a destructive one. */
    constructor(text: String, backgroundColorTint: colors.ColorSpec? = null, onClickAction: () -> Unit) :
        this(text, onClickAction, type = if (backgroundColorTint != null) ButtonType.DESTRUCTIVE else ButtonType.PRIMARY, contentColor = backgroundColorTint?.color)

    /** A button and what its click does, as the place edit names it. */
    constructor(text: String, onClickListener: () -> Unit) : this(text, onClickListener, null)

    companion object {
        /** A button in [textColor] (its content colour). */
        operator fun invoke(text: String, textColor: colors.ColorSpec?, onClick: () -> Unit = EmptyAction) =
            DialogButton(text, onClick, contentColor = textColor?.color)

        /** A button in [textColor], as the tool alerts give it. */
        operator fun invoke(text: String, textColor: androidx.compose.ui.graphics.Color, onClick: () -> Unit) =
            DialogButton(text, onClick, contentColor = textColor)

        /** A button tinted [color], which marks a destructive one, as the tracker options give it. */
        operator fun invoke(text: String, color: colors.ColorSpec?, onClick: () -> Unit, testTag: String? = null) =
            DialogButton(text, onClick, testTag, ButtonType.DESTRUCTIVE, color?.color)

        /** A button by its title and action, as the update check names them. */
        operator fun invoke(title: String, action: () -> Unit) = DialogButton(text = title, onClick = action)

        /** A button by its title and click, as the transfer list's kit warning names them. */
        operator fun invoke(title: String, onClick: () -> Unit, testTag: String? = null) = DialogButton(title, onClick, testTag)
    }
}

enum class ButtonType {
    PRIMARY, SECONDARY, TERTIARY, DESTRUCTIVE;

    /** [DESTRUCTIVE], as the bottom sheets name it. */
    companion object {
        val Destructive: ButtonType get() = DESTRUCTIVE
    }
}
