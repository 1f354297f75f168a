package onekey.places.edit

import kotlinx.coroutines.launch
import onekey.places.data.PlaceRequest
import util.toPlaceRequest

/*
 * What the place edit screen tells its view model: each entry's text once it loses focus, the date,
 * division and delete controls. A change goes into the view model's request, which starts from the
 * loaded place's own fields; the request is saved as the view model's pause says.
 */

/** Changes the request that the screen saves, starting from the loaded place; nothing before a place is loaded. */
private fun PlaceEditViewModel.changeRequest(change: PlaceRequest.() -> PlaceRequest) {
    val request = placeRequest ?: place?.let {
        toPlaceRequest(it.typeId, it).copy(
            phoneNumber = it.phoneNumber, make = it.vehicleMake, model = it.vehicleModel, year = it.vehicleYear,
            licensePlate = it.licensePlate, divisionId = it.divisionId, imageUrl = it.imageUrl,
        )
    } ?: return
    placeRequest = request.change()
    updateViewStateFromRequest()
}

private val PlaceEditViewModel.isVehicle get() = place?.typeId == 4

fun PlaceEditViewModel.onPlaceNameChanged(text: String) = changeRequest { copy(placeName = text) }

fun PlaceEditViewModel.onJobNumberChanged(text: String) = changeRequest { copy(placeNumber = text) }

/** The first detail entry: a vehicle's make, else the phone number, as the view state shows it there. */
fun PlaceEditViewModel.onMakeChanged(text: String) =
    changeRequest { if (isVehicle) copy(make = text) else copy(phoneNumber = text) }

fun PlaceEditViewModel.onModelChanged(text: String) = changeRequest { copy(model = text) }

fun PlaceEditViewModel.onYearChanged(text: String) = changeRequest { copy(year = text.toIntOrNull()) }

fun PlaceEditViewModel.onLicensePlateChanged(text: String) = changeRequest { copy(licensePlate = text) }

/** The picked date goes into the request (the picker's listener copies the request), which starts from the place if nothing changed yet. */
fun PlaceEditViewModel.onStartDateClicked() {
    changeRequest { this }
    showDatePicker(R.id.placeJobStartDateText_)
}

fun PlaceEditViewModel.onEndDateClicked() {
    changeRequest { this }
    showDatePicker(R.id.placeJobEndDateText_)
}

fun PlaceEditViewModel.onDivisionClicked() = sendViewEffect(navigation.searchableDivisionList)

/** The picked division goes into the request, which starts from the place if nothing changed yet. */
suspend fun PlaceEditViewModel.onDivisionSelected(divisionId: Long) {
    changeRequest { this }
    OnDivisionSelectedSuspend(this, divisionId)()
}

fun PlaceEditViewModel.onDeleteClicked() {
    launch { showPromptForDeletePlace() }
}

/** The type shows as text on this screen; it isn't changed here. */
fun PlaceEditViewModel.onPlaceTypeClicked() = Unit

fun PlaceEditViewModel.deletePlace() {
    launch { deletePlaceAction(false) }
}
