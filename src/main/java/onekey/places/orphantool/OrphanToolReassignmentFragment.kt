/*
 * Lets the user pick who and where a removed person's tools go, then save that choice. The view
 * model is built from the component's providers and the params stored in the arguments. Taps on
 * the person, place and Save buttons go to the view model. The ids that the person and place
 * pickers hand back reach the view model through the result keys. The view model keeps the choice
 * in its view state, and updateView copies it onto the two button labels.
 */
package onekey.places.orphantool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.reassignment.ReassignmentViewModelFactory
import app.reassignment.ReassignmentViewModelProviderFactory
import app.reassignment.ReassignmentViewState
import app.results.Results
import app.util.convert.ValueHelpers
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentOrphanToolReassignmentBinding
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The reassignment of a removed person's tools, which the removal's confirmation opens (openOrphanToolReassignment)
 * with its [OrphanToolReassignmentParams] under its class's bundle key: the person and the place that the tools go to,
 * each picked from its list, and Save, which answers them.
 */
class OrphanToolReassignmentFragment(
    override val results: Results,
    private val components: ReassignmentViewModelProviderFactory,
) : BaseBindingFragment<FragmentOrphanToolReassignmentBinding>(), BundleKeyProvider<OrphanToolReassignmentParams>,
    ViewModelHost<FragmentOrphanToolReassignmentBinding, OrphanToolReassignmentViewModel, ReassignmentViewState>,
    AcceptsResult<OrphanToolReassignmentNavigation.OrphanToolReassignmentResults<*>> {
    /**
     * The key comes from the runtime class, so whoever opens this screen must store the params
     * under this same class's key name.
     */
    override val BUNDLE_KEY: BundleKey<OrphanToolReassignmentParams> get() = ValueHelpers.bundleKeyOf(this::class)

    /**
     * Runs on first access. If the arguments hold no params under BUNDLE_KEY.name, the `!!` throws
     * at that point.
     */
    override val viewModel: OrphanToolReassignmentViewModel by viewModels {
        ReassignmentViewModelFactory(components.get(), BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, OrphanToolReassignmentParams::class.java)!!)
    }

    /**
     * A picked id only takes effect if the view model can load that person or place; if it can't,
     * the current choice stays.
     */
    val resultJob = collectResults {
        collect(OrphanToolReassignmentNavigation.OrphanToolReassignmentResults.PersonIdResult) { viewModel.onPersonPicked(it) }
        collect(OrphanToolReassignmentNavigation.OrphanToolReassignmentResults.PlaceIdResult) { viewModel.onPlacePicked(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentOrphanToolReassignmentBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Nothing to do here: the view model's init already loads the original place, so the place
     * label fills in without a pick.
     */
    override fun onViewModelInitialized() {}

    override fun FragmentOrphanToolReassignmentBinding.addViewListeners() {
        btnPerson.setOnClickListener { viewModel.onPersonClicked() }
        btnPlace.setOnClickListener { viewModel.onPlaceClicked() }
        // Save does nothing until a person has been picked, because the view model returns early
        // while personId is null.
        btnSave.setOnClickListener { viewModel.onSaveClicked() }
    }

    /**
     * The person label starts as the "choose person" string, and the place label is empty until
     * the original place loads.
     */
    override fun FragmentOrphanToolReassignmentBinding.updateView(viewState: ReassignmentViewState) {
        btnPerson.text = viewState.personText
        btnPlace.text = viewState.placeText
    }
}
