package alertdialog

import effects.ViewEffect
import java.util.Date

/**
 * A date picker for a screen to show: the date it opens on, and what a confirmed date does.
 */
data class DatePickerState(
    val title: String,
    val subtitle: String? = null,
    val initialDate: Date = Date(),
    val confirmText: String? = null,
    val cancelText: String? = null,
    val onDateSelected: (Date) -> Unit = {},
    val onCancel: () -> Unit = EmptyAction,
    val tag: String = "date_picker"
) : ViewEffect, java.io.Serializable {

    /** The picker as the purchase date makes it, with its two unset limits (null) before what a confirmed date does. */
    constructor(title: String, subtitle: String?, initialDate: Date, confirmText: String?, cancelText: String?, minDate: Date?, maxDate: Date?, onDateSelectedCallback: (Date) -> Unit) :
        this(title, subtitle, initialDate, confirmText, cancelText, onDateSelectedCallback)
}

/** A single-choice dialog for a screen to show. */
interface SingleSelectDialogState : ViewEffect {
    val tag: String
}
