package onekey.inventory.list

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.viewmodel.BaseViewModel
import effects.ViewEffect
import kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.KitDetails
import rolepermissions.RolePermissions

/** The kit list: the stored kits, and the way to add one for users whose role lets them. */
class NDKitListViewModel(
    kitRepository: KitRepository,
    val permissions: RolePermissions,
    val directions: Directions,
    coroutineScope: CoroutineScope,
) : BaseViewModel<NDKitListViewModel.KitListViewState>(coroutineScope) {

    override val viewState = KitListViewState()

    init {
        launch { kitRepository.observeKits().collect { viewState.kits = it } }
    }

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    /** A kit's row opens its detail. */
    fun onKitSelected(id: Long) = sendViewEffect(directions.kitDetail(id))

    /** Where the kit list leads. */
    interface Directions {
        fun addKit(): FragmentEffect

        fun kitDetail(kitId: Long): NavigationEffect
    }

    inner class KitListViewState : ViewState {
        var kits: List<KitDetails> by ObservableViewState(emptyList())
    }
}
