package slider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.detail.DefaultInventoryItemDetails
import onekey.kits.activity.KitScopeComponent
import onekey.kits.activity.KitViewModel

/** Makes KitActivity's view model in the scope that the app's kit component provides. */
class KitViewModelFactory(private val component: KitViewModel.KitComponent) : ViewModelProvider.Factory {

    /** The app's kit component is a KitScopeComponent. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KitViewModel((component as KitScopeComponent).coroutineScopeProvider.get(), DefaultInventoryItemDetails()) as T
}
