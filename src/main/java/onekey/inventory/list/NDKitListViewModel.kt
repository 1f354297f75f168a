package onekey.inventory.list

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.viewmodel.BaseViewModel
import effects.ViewEffect
import kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.KitDetails
import onekey.repos.mobilebulk.MobileBulk
import rolepermissions.RolePermissions

/**
 * The kit list: the stored kits, and the way to add one for users whose role lets them; the bulk
 * sync's last error shows above them ([NewBulkErrorListener]).
 */
class NDKitListViewModel(
    kitRepository: KitRepository,
    val permissions: RolePermissions,
    val directions: Directions,
    coroutineScope: CoroutineScope,
    val bulkErrorSource: MobileBulk,
) : BaseViewModel<NDKitListViewModel.KitListViewState>(coroutineScope) {

    override val viewState = KitListViewState()

    init {
        launch { kitRepository.observeKits().collect { viewState.kits = it } }
        launch { NewBulkErrorListener(this@NDKitListViewModel).collectErrors() }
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
        var isBulkErrorVisible: Boolean by ObservableViewState(false)
        var bulkErrorMessage: String by ObservableViewState("")
    }
}
