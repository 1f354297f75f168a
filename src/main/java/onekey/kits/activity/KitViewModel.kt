/*
 * Wraps item details as the model of a view model that has no state of its own. The view model
 * derives its starting screen from that model on every read.
 */
package onekey.kits.activity

import app.detail.DefaultInventoryItemDetails
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel
import coroutines.CoroutineScope2
import slider.InventoryItemDetails
import factory.ViewModelFactoryBase
import navigation.ViewEffect

class KitViewModel(
    coroutineScope: CoroutineScope2,
    details: DefaultInventoryItemDetails
) : InitialFragmentViewModel<KitViewModel.KitViewState>(coroutineScope) {

    val model: InventoryItemDetails = details

    /**
     * KitViewState has no properties, so the view state carries no data.
     */
    override val viewState = KitViewState()

    override val initialFragment: ViewEffect
        get() {
            return model.createInitialFragment()
        }

    class KitViewState : BaseViewModel.ViewState

    /**
     * KitComponent is the factory type that KitActivity builds and passes to KitViewModelFactory.
     */
    interface KitComponent : ViewModelFactoryBase<KitViewModel>
}
