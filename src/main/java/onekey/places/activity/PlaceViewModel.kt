/*
 * Backs the place screen: it turns the launch params into its state and decides which fragment the
 * screen opens with. The constructor copies the optional PlaceRequestSummary into a mutable
 * PlaceRequest and builds a Geofence from paired latitude and longitude lists. getInitialFragment
 * picks a PlacesNavigator destination from the type id and whether that request exists, and
 * PlaceActivity calls it for its first screen.
 */
package onekey.places.activity

import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import app.nav.core.FragmentEffect
import app.nav.places.PlacesNavigator
import onekey.places.data.Geofence
import onekey.places.data.GeofenceLatLng
import onekey.places.data.PlaceRequest
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel

class PlaceViewModel(
    scope: CoroutineScope2,
    private val repository: PlacesNavigator,
    params: PlaceActivityParams,
) : InitialFragmentViewModel<PlaceViewModel.ViewState>(scope) {
    var searchText: String? = null
    /** [searchText], where the details screens keep the new place's photo, under the name that the vehicle's reads. */
    var placePhotoPath by ::searchText
    var loading = false
    override val viewState = ViewState()
    private val typeId = params.typeId
    val activePlaceId = params.activePlaceId
    /**
     * Null when no summary was passed in; otherwise a field-by-field copy of the summary.
     */
    var placeRequest =
        params.placeRequestSummary?.let { placeRequestSummary ->
            PlaceRequest(
                id = placeRequestSummary.id,
                companyId = placeRequestSummary.companyId,
                description = placeRequestSummary.description,
                startDate = placeRequestSummary.startDate,
                endDate = placeRequestSummary.endDate,
                altitude = placeRequestSummary.altitude,
                accuracyMeters = placeRequestSummary.accuracyMeters,
                deviceSpeed = placeRequestSummary.deviceSpeed,
                subPlace = placeRequestSummary.subPlace,
                area = placeRequestSummary.area,
                city = placeRequestSummary.city,
                state = placeRequestSummary.state,
                country = placeRequestSummary.country,
                cityCode = placeRequestSummary.cityCode,
                areaCode = placeRequestSummary.areaCode,
                subPlaceCode = placeRequestSummary.subPlaceCode,
                fullAddress = placeRequestSummary.fullAddress,
                fixedDate = placeRequestSummary.fixedDate,
                placeImages = placeRequestSummary.placeImages,
                geofence = placeRequestSummary.takeIf {
                    // Both coordinate lists must be non-empty, otherwise the request gets no
                    // geofence.
                    !it.geofenceLatitudes.isNullOrEmpty() && !it.geofenceLongitudes.isNullOrEmpty()
                }?.let { p ->
                    Geofence(p.geofenceLatitudes!!.zip(p.geofenceLongitudes!!).map {
                        GeofenceLatLng(it.first, it.second)
                    })
                },
                createdTime = placeRequestSummary.createdTime
            )
        }

    /**
     * This is computed on each access, so it follows the current placeRequest rather than the one
     * set at construction.
     */
    override val initialFragment: FragmentEffect get() = getInitialFragment()

    // Without a type id, or when no screen is found for it, the default start screen is shown
    @JvmName("initialFragmentEffect")
    fun getInitialFragment(): FragmentEffect {
        // Types 0 and 1 both lead to convertPlace; any other type goes to basicInfo when a place
        // request exists and to placeDetail otherwise, e.g. type 2 with no summary gives
        // placeDetail.
        return typeId?.let { type ->
            when (type) {
                0 -> repository.convertPlace()
                1 -> repository.convertPlace()
                else -> if (placeRequest != null) {
                    repository.basicInfo
                } else {
                    repository.placeDetail()
                }
            }
        } ?: repository.choosePlaceType()
    }

    interface Factory : ViewModelFactoryBase<PlaceViewModel>

    class ViewState : BaseViewModel.ViewState
}
