/*
 * Builds the place edit's view model by hand: create reads each dependency through get() on the
 * factory's members and passes them, with the screen's params, to the view model's constructor.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import onekey.places.edit.PlaceEditFactory
import onekey.places.edit.PlaceEditParams
import onekey.places.edit.PlaceEditViewModel
import placeedit.MaterialScreenState

/** Makes the place edit's view model for one screen's [params], from what [factory] provides. */
class PlaceEditViewModelProvider(
    private val factory: PlaceEditFactory,
    private val params: PlaceEditParams,
) : MaterialScreenState {

    /**
     * modelClass isn't read: every call makes a PlaceEditViewModel, so T must be that class or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(factory) {
        // Each call starts a new scope on the default dispatcher, under a SupervisorJob, so one
        // failed child doesn't cancel the others; params goes last.
        PlaceEditViewModel(
            CoroutineScope(SupervisorJob() + disp.get().defaultDispatcher()), placeRepo.get(), divisionRepo.get(), permissionsService.get(), mb.get(), network.get(),
            navigation.get(), resourceProvider.get(), clock.get(), analytics.get(), imageFileHelper.get(),
            placeInventoryRepo.get(), sharedPrefs.get(), signOffRepo.get(), personRepo.get(), flags.get(),
            startOrderViewModel.get(), permissionGuardFactory.get(), params,
        )
    } as T
}
