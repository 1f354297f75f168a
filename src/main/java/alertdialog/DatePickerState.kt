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
    val tag: String = "date_picker",
    val minDate: Date? = null,
    val maxDate: Date? = null,
) : ViewEffect, java.io.Serializable {
    /** A picker in the terms that the place edit gives it: its buttons' texts and the dates it keeps to. */
    constructor(
        title: String,
        subtitle: String?,
        initialSelectedDate: Date,
        positiveButtonText: String?,
        negativeButtonText: String?,
        onDateSelected: (Date) -> Unit,
        minDate: Date?,
        maxDate: Date?,
    ) : this(
        title = title, subtitle = subtitle, initialDate = initialSelectedDate, confirmText = positiveButtonText,
        cancelText = negativeButtonText, onDateSelected = onDateSelected, minDate = minDate, maxDate = maxDate,
    )
}

/** A [DatePickerState] in the terms that the project/job details give it: a message, the buttons' texts and the dates it keeps to. */
fun DatePickerState(
    title: String,
    message: String?,
    initialSelectedDateMillis: Date,
    positiveButtonString: String?,
    negativeButtonString: String?,
    minDate: Date?,
    maxDate: Date?,
    dateSelectedListener: (Date) -> Unit,
) = DatePickerState(
    title = title, subtitle = message, initialDate = initialSelectedDateMillis, confirmText = positiveButtonString,
    cancelText = negativeButtonString, onDateSelected = dateSelectedListener, minDate = minDate, maxDate = maxDate,
)

/** A [DatePickerState] in the terms that the add flow's purchase screen gives it: a message, the buttons' texts and what OK does. */
fun DatePickerState(
    title: String,
    message: String?,
    initialDate: Date,
    positiveButtonText: String?,
    negativeButtonText: String?,
    onOk: (Date) -> Unit,
) = DatePickerState(
    title = title, subtitle = message, initialDate = initialDate, confirmText = positiveButtonText,
    cancelText = negativeButtonText, onDateSelected = onOk,
)

/** A single-choice dialog for a screen to show. */
interface SingleSelectDialogState : ViewEffect {
    val tag: String
}
