/*
 * Shows a kit's detail from KitDetailViewModel: the view state fills the name, number, place,
 * count and button states, and the view model's kits flow fills the item list. Its buttons
 * dispatch effects from the view model's navigation, each with the kit's id; readOnly goes to the
 * factory and, negated, to the edit screen.
 */
package onekey.kits.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import app.util4.BaseTwoArgFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentKitDetailBinding
import extensions.visibleIf
import kitdetail.KitDetailViewState
import kotlinx.coroutines.launch
import ui.screen.ViewModelHost
import viewmodel.ObservableViewModel

/**
 * A kit's detail: its name, number and place, and the inventory items that it holds. It is opened
 * with the kit's id and whether it is only to be read.
 */
class DetailFragment(
    viewModelFactory: KitDetailViewModel.KitDetailViewModelFactory
) : BaseTwoArgFragment<FragmentKitDetailBinding, Long, Boolean>(),
    ViewModelHost<FragmentKitDetailBinding, KitDetailViewModel, ObservableViewModel.ViewState> {

    /**
     * Key 1 carries the kit's id and key 2 carries readOnly; arg1 and arg2 read them.
     */
    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Boolean> = BundleKeyFactory.createKey2(this)

    private val kitId: Long by arg1()
    private val readOnly: Boolean by arg2()

    override val viewModel: KitDetailViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(kitId, readOnly) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentKitDetailBinding.inflate(inflater, parent, attachToRoot)

    /** The item rows follow the kit's items while the screen lives. */
    override fun onViewModelInitialized() {
        coroutineScope.launch {
            // Each emission replaces the adapter with one row per title.
            viewModel.kits.collect { rows ->
                viewBinding.binding?.lvKitItems?.let {
                    // The rows in view stay where they are when the items change.
                    val position = it.onSaveInstanceState()
                    it.adapter = ArrayAdapter(it.context, android.R.layout.simple_list_item_1, rows.map { row -> row.title })
                    it.onRestoreInstanceState(position)
                }
            }
        }
    }

    override fun FragmentKitDetailBinding.updateView(viewState: ObservableViewModel.ViewState) {
        // The cast needs the view model to hand over a KitDetailViewState; any other state throws
        // here.
        val state = viewState as KitDetailViewState
        tvKitName.text = state.kitName
        tvKitNumber.text = state.kitNumber
        tvPlaceName.text = state.placeName
        tvItemCount.visibleIf(state.itemCountVisible)
        tvItemCount.text = state.itemCountText
        tvEmptyState.visibleIf(state.emptyStateVisible)
        // Change items takes both its visibility and its enabled state from the view state, so it
        // can be shown yet disabled.
        btnChangeItems.visibleIf(state.changeItemsVisible)
        btnChangeItems.isEnabled = state.changeItemsButtonEnabled
        btnTransfer.isEnabled = state.transferButtonEnabled
    }

    override fun FragmentKitDetailBinding.addViewListeners() {
        btnChangeItems.setOnClickListener {
            // The change-items screen is titled with the kit_change_items string.
            viewModel.dispatch(viewModel.navigation.changeItems(kitId, getString(R.string.kit_change_items)))
        }
        btnTransfer.setOnClickListener { viewModel.dispatch(viewModel.navigation.transferKit(kitId)) }
        // isMyItemsKit is the negation of readOnly, so a read-only kit opens the editor with
        // false.
        btnEdit.setOnClickListener { viewModel.dispatch(viewModel.navigation.editKit(kitId, !readOnly)) }
        btnAudit.setOnClickListener { viewModel.dispatch(viewModel.navigation.auditKit(kitId)) }
    }
}
