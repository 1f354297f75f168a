package onekey.places.removeperson

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.util.convert.ValueHelpers
import braviLix.RemovePersonConfirmationFactory
import kotlinx.coroutines.launch

/**
 * Placeholder: the confirmation of removing a person from a place, which the assigned people's navigator opens
 * (removePersonConfirmation) and no file holds; it only takes its [RemovePersonConfirmationParams] under its class's
 * bundle key, shows nothing and answers no result. Its [viewModel]'s navigation effects run on the activity.
 */
class RemovePersonFragment : Fragment(), BundleKeyProvider<RemovePersonConfirmationParams> {
    override val BUNDLE_KEY: BundleKey<RemovePersonConfirmationParams> get() = ValueHelpers.bundleKeyOf(this::class)

    val viewModel: RemovePersonViewModel by viewModels {
        viewModelFactory { initializer { RemovePersonViewModel(RemovePersonConfirmationFactory.get()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            for (effect in viewModel.viewEffects) (effect as? FragmentEffect)?.invoke(requireActivity() as FragmentHost)
        }
    }
}
