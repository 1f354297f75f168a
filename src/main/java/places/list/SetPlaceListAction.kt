/*
 * Asks the repository for all places, awaits the result, and stores it as the view model's
 * placeList.
 */
package places.list

class SetPlaceListAction(private val viewModel: PlaceListViewModel) {

  suspend fun run() {
    val list = viewModel.placesRepository.getAllPlaces()
    viewModel.placeList = list.await()
  }
}
