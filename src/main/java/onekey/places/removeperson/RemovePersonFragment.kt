package onekey.places.removeperson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.events.EventObserver
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.results.Results
import app.util.convert.ValueHelpers
import app.util4.BaseBindingFragment
import app.viewmodel.BaseViewModel
import bratenor.BrateNorRepository
import braviLix.RemovePersonConfirmationFactory
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentRemovePersonBinding
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The confirmation of removing a person from a place, which the assigned people's navigator (removePersonConfirmation)
 * and the person's places list open with its [RemovePersonConfirmationParams] under its class's bundle key: how many of
 * the place's items the person holds, Remove and Cancel. Cancel goes back (the view model's back event, taken by
 * [EventObserver]); Remove answers the removal, or first opens the reassignment of the person's items, whose answer
 * the view model sends on.
 */
class RemovePersonFragment(
    override val results: Results,
    private val brateNor: BrateNorRepository,
    private val resourceProvider: ResourceProvider,
) : BaseBindingFragment<FragmentRemovePersonBinding>(), BundleKeyProvider<RemovePersonConfirmationParams>,
    ViewModelHost<FragmentRemovePersonBinding, RemovePersonViewModel, BaseViewModel.ViewState>,
    AcceptsResult<RemovePersonConfirmationNavigation.RemovePersonConfirmationResults<*>> {
    override val BUNDLE_KEY: BundleKey<RemovePersonConfirmationParams> get() = ValueHelpers.bundleKeyOf(this::class)

    private val params get() = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, RemovePersonConfirmationParams::class.java)!!

    override val viewModel: RemovePersonViewModel by viewModels {
        viewModelFactory { initializer { RemovePersonViewModel(RemovePersonConfirmationFactory.get(), brateNor, results, resourceProvider, params) } }
    }

    val resultJob = collectResults {
        collect(RemovePersonConfirmationNavigation.RemovePersonConfirmationResults.OrphanToolReassignmentResult) { viewModel.onToolsReassigned(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentRemovePersonBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        viewModel.backPressed.observe(viewLifecycleOwner, EventObserver(this, 1))
    }

    override fun FragmentRemovePersonBinding.addViewListeners() {
        tvMessage.text = getString(R.string.remove_person_message, viewModel.params.itemCount)
        btnRemove.setOnClickListener { viewModel.onRemoveClicked() }
        btnCancel.setOnClickListener { viewModel.onBackPressed() }
    }
}
