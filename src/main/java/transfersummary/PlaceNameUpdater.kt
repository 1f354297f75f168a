/*
 * Loads the view model's place by the params' place id, then shows its name, or the division
 * string when none loads.
 */
package transfersummary

internal class PlaceNameUpdater(val viewModel: TransferSummaryViewModel) {
    suspend fun run() {
        viewModel.place =  viewModel.places.loadPlace(viewModel.params.placeId)
        viewModel.updateState { it.copy(placeName = viewModel.place?.name ?: viewModel.resources.getString(R.string.trs_division)) }
    }
}
