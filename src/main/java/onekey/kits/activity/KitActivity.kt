/*
 * Hosts a KitViewModel built from the registry's first KitModule. It takes its starting screen
 * from that view model's model.
 */
package onekey.kits.activity

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import databinding.ActivityBinding
import slider.KitViewModelFactory
import navigation.ViewEffect
import observers.ViewModelActivity
import registry.NearbyDevicesRegistry
import ui.screen.ViewModelHost

class KitActivity : ViewModelActivity<ActivityBinding>(), ViewModelHost<ActivityBinding, KitViewModel, KitViewModel.KitViewState> {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = KitBindingFactory
    /**
     * The component is built once per activity instance. first() throws if no KitModule is
     * registered.
     */
    private val component: KitViewModel.KitComponent = NearbyDevicesRegistry.modules
        .filterIsInstance<KitModule>()
        .first()
        .createKitComponent()
    /**
     * ViewModelLazy fetches the view model from viewModelStore and creates it with
     * KitViewModelFactory only when the store has none, so the same instance outlives
     * configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        KitViewModel::class,
        { viewModelStore },
        { KitViewModelFactory(component) },
        { defaultViewModelCreationExtras }
    )
    /**
     * Reading this creates the view model if it does not exist yet.
     */
    override val initialFragment: ViewEffect
        get() = viewModelLazy.value.model.createInitialFragment()

    override val viewModel: KitViewModel
        get() = viewModelLazy.value

    override fun onViewModelInitialized() {}
}
