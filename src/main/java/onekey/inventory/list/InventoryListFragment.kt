package onekey.inventory.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import databinding.InventoryListBinding
import kotlinx.coroutines.launch
import observers.StatusBinder
import onekey.data.primitive.ToolId
import ui.screen.ViewModelHost

/** The account's inventory, the main screen's Favorites destination. */
open class InventoryListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : BaseBindingFragment<InventoryListBinding>(),
    ViewModelHost<InventoryListBinding, InventoryListViewModel, InventoryListViewModel.InventoryListViewState> {

    override val viewModel: InventoryListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory }
    )

    override val title: String
        get() = getString(R.string.main_favorites)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        InventoryListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    /** The load view shows while the items load and goes a moment after. */
    override fun InventoryListBinding.updateView(viewState: InventoryListViewModel.InventoryListViewState) {
        val items = viewState.items ?: return
        tvEmptyInventory.setText(if (viewState.filtered) R.string.no_inventory_for_selected_filter else R.string.no_inventory_title)
        StatusBinder.setVisible(tvEmptyInventory, items.isEmpty())
        StatusBinder.setVisible(lvInventoryItems, items.isNotEmpty())
        lvInventoryItems.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, items.map { listOf(it.modelNumber, it.itemDescription).filterNot(String?::isNullOrEmpty).joinToString(" ") })
        // A tap on an item sends its detail, as the click code sends the list's navigation effects.
        lvInventoryItems.setOnItemClickListener { _, _, position, _ -> viewModel.sendViewEffect(viewModel.navigation.itemDetail(items[position].itemId)) }
        viewLifecycleOwner.lifecycleScope.launch { hideLoadViewAfterDelay(this@updateView) }
    }

    /**
     * The filter (the navigator's inventoryListFilter), whose options the list follows, the tools nearby (its
     * getAlertsFlow), the pages on tracking tags (its getItemsFlow), the service centers' new feature (its getSuppliersFlow),
     * the tool-kitting help page (its browser) and the segmentation survey (its getDetailFlow, given the entry's string).
     */
    override fun InventoryListBinding.addViewListeners() {
        btnFilter.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.inventoryListFilter) }
        btnNearby.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.getAlertsFlow()) }
        btnTags.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.getItemsFlow()) }
        btnServiceCenter.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.getSuppliersFlow()) }
        btnKitsHelp.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.browser("https://support.example/en/knowledge/android-tool-kitting")) }
        btnSurvey.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.getDetailFlow(R.string.help_us_improve_experience)) }
    }

    /** Makes the list, for a tool when [create] is given its id (the inventory navigation's items and tool actions). */
    fun interface InventoryItemDetails {
        fun create(toolId: ToolId?): InventoryListFragment
    }

    /** Makes the list of a tool, with its type and the tool's id as its arguments. */
    interface Factory {
        fun createFragment(toolId: ToolId): InventoryListFragment
    }
}
