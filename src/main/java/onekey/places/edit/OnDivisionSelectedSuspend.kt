/*
 * Shows the chosen division's name, blank when none is found, then points the pending place
 * request at that division.
 */
package onekey.places.edit

class OnDivisionSelectedSuspend(
    private val viewModel: PlaceEditViewModel,
    private val divisionId: Long,
) {
    suspend operator fun invoke() {
        viewModel.viewState.divisionNameText =
            viewModel.messageBus.getDivisionById(divisionId).await()?.divisionName ?: ""
        // With no place request yet this stays null, but the name above is still set.
        viewModel.placeRequest = viewModel.placeRequest?.copy(divisionId = divisionId)
    }
}
