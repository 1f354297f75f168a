/*
 * Shows a date picker dialog body with a bold title, an optional subtitle, a platform CalendarView
 * hosted through AndroidView, and optional cancel and confirm buttons. The caller owns
 * selectedDate. The calendar writes it on every day tap, and confirm hands its current value to
 * state.onDateSelected. Each button runs its state callback first and onDismiss second, and a
 * button appears only when its text is non-null.
 */
package alertdialog

import android.widget.CalendarView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Calendar
import java.util.Date

@Composable
fun DatePickerContent(
    state: DatePickerState,
    selectedDate: MutableState<Date>,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            text = state.title,
            modifier = Modifier
                .padding(8.dp)
                .testTag("date_picker_title"),
            fontWeight = FontWeight.Bold
        )
        state.subtitle?.let { Text(text = it, modifier = Modifier.padding(8.dp)) }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // The factory builds the CalendarView once. Update runs after it and again
                // whenever selectedDate.value, which it reads, changes, so a tap writes
                // selectedDate, reruns update and sets the calendar to that same date. Each run
                // also replaces the listener. Limits are set before the date so the date is judged
                // against them. Calendar.set takes the zero-based month that CalendarView passes,
                // and the rest of the fields keep the time of day from getInstance.
                AndroidView(
                    factory = { context -> CalendarView(context) },
                    modifier = Modifier.testTag("calendar"),
                    update = { calendarView ->
                        state.minDate?.let { calendarView.minDate = it.time }
                        state.maxDate?.let { calendarView.maxDate = it.time }
                        calendarView.date = selectedDate.value.time
                        // A date outside the limits shows as the nearest limit: confirm hands on the day shown.
                        if (calendarView.date != selectedDate.value.time) selectedDate.value = Date(calendarView.date)
                        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                            selectedDate.value = Calendar.getInstance()
                                .apply { set(year, month, dayOfMonth) }
                                .time
                        }
                    }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Cancel calls state.onCancel and then onDismiss, leaving selectedDate as it is.
            state.cancelText?.let {
                TextButton(
                    onClick = {
                        state.onCancel()
                        onDismiss()
                    },
                    modifier = Modifier.testTag("date_picker_cancel_button")
                ) {
                    DialogButtonText(text = it)
                }
            }
            // The 4dp gap is placed even when one or both buttons are absent.
            Spacer(modifier = Modifier.width(4.dp))
            // Confirm hands on selectedDate as it stands, including a date the update block moved
            // to a limit.
            state.confirmText?.let {
                TextButton(
                    onClick = {
                        state.onDateSelected(selectedDate.value)
                        onDismiss()
                    },
                    modifier = Modifier.testTag("date_picker_ok_button")
                ) {
                    DialogButtonText(text = it)
                }
            }
        }
    }
}
