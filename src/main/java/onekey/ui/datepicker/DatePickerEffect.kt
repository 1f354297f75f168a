package onekey.ui.datepicker

import alertdialog.DatePickerState
import java.util.Date

/**
 * The date picker that a Compose screen shows ([DatePickerState]), in the terms that the new transfer gives it: it
 * opens on [selectedDate], or on [today] while none is chosen.
 */
fun DatePickerEffect(
    title: String,
    subtitle: String?,
    selectedDate: Date?,
    confirmText: String?,
    cancelText: String?,
    today: Date,
    onDateSelected: (Date) -> Unit,
) = DatePickerState(title, subtitle, selectedDate ?: today, confirmText, cancelText, onDateSelected)
