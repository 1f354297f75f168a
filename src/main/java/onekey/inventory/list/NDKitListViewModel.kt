package onekey.inventory.list

import app.nav.core.FragmentEffect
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

    /** Where the kit list leads. */
    interface Directions {
        fun addKit(): FragmentEffect
    }

    inner class KitListViewState : ViewState {
        var kits: List<KitDetails> by ObservableViewState(emptyList())
    }
}
