package inventory.entries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import databinding.ItemGroupBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onekey.inventory.data.InventoryItemGroupSummary
import ui.screen.ViewModelHost

/**
 * An item group's entries: the group's model and how many items it holds, then one row per item, page
 * by page. The group comes in the arguments, as ItemGroupFragmentLauncher puts it.
 */
class ItemGroupFragment(
    private val viewModelFactory: InventoryEntriesViewModel.EntriesViewModelAssistedFactory,
) : BindingArgsFragment<ItemGroupBinding, InventoryItemGroupSummary>(),
    ViewModelHost<ItemGroupBinding, InventoryEntriesViewModel, EntriesViewState> {

    private val summary: InventoryItemGroupSummary by arg()

    override val viewModel: InventoryEntriesViewModel by viewModels(factoryProducer = { viewModelFactory.createFactory(summary) })

    /** A tap on an entry sends its item's detail, as the click code sends the lists' item taps. */
    private val entries = ItemEntriesAdapter { viewModel.sendViewEffect(viewModel.navigation.itemDetail(it.id.toInt())) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ItemGroupBinding.inflate(inflater, parent, attachToRoot)

    override fun ItemGroupBinding.addViewListeners() {
        rvEntries.layoutManager = LinearLayoutManager(root.context)
        rvEntries.adapter = entries
        viewLifecycleOwner.lifecycleScope.launch { viewModel.entriesFlow.collectLatest(entries::submitData) }
    }

    override fun onViewModelInitialized() {}

    override fun ItemGroupBinding.updateView(viewState: EntriesViewState) {
        tvGroupName.text = listOfNotNull(viewState.summary.modelNumber, viewState.summary.itemDescription).joinToString(" ")
        tvEntryCount.text = viewState.summary.alertCount?.let { resources.getQuantityString(R.plurals.item_entries_count, it, it) }
    }
}
