/*
 * Asks the view model's message bus for one division by id and stores its name in the view state,
 * or null when none is found.
 */
package onekey.places.edit

class RetrieveDivisionNameSuspend(
    private val viewModel: PlaceEditViewModel,
    private val divisionId: Long
) {
    suspend operator fun invoke() {
        val name = viewModel.messageBus.getDivisionById(divisionId).await()?.divisionName
        viewModel.viewState.divisionNameText = name
    }
}
