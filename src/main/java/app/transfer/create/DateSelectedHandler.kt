/*
 * Handles a picked date by updating the view model in three steps.
 */
package app.transfer.create

import dateutil.ResponseMapper
import java.util.Date

class DateSelectedHandler(private val viewModel: CreateTransferViewModel) : (Date) -> Unit {
    override operator fun invoke(date: Date) {
        // The view model's date is stored before the calendar selection and the UI state are
        // updated.
        viewModel.selectedDate = date
        val calendar = ResponseMapper.toCalendar(date)
        viewModel.calendarState.select(calendar)
        // The null second argument is passed as is.
        viewModel.updateState(StartOrderUiState(date, null))
    }
}
