package checkin

import app.viewmodel.BaseViewModel

/** What the event check-in shows while it runs: the station checked in at. */
interface CheckInViewState : BaseViewModel.ViewState {
    val stationText: String
}
