/*
 * Reads countPlaces() from the view model's repository into its placesCount property.
 */
package places.list

class SetDefaultPlacesCountAction(
    private val viewModel: PlaceListViewModel
) {

  suspend fun run() {
    viewModel.placesCount = viewModel.placesRepository.countPlaces()
  }
}
