/*
 * Shows an item's location history as a list: the view model is built from the fragment's params,
 * the rows follow the repository's historyState while the view lives, a tapped row becomes the
 * selected entry, and the description and serial number come from the view state.
 */
package location.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentItemLocationHistoryBinding
import com.ralvalia.onekey.core.util.extension.DateUtils
import extensions.bindVisibility
import kotlinx.coroutines.launch
import onekey.location.history.ItemLocationHistoryParams
import ui.screen.ViewModelHost

/**
 * The item's location history that the item detail's navigator opens (ItemLocationHistoryAction), with its params:
 * the item's description and label, and where the item was seen (a place, a person or its coordinates) and when,
 * as the view model's repository loads it from the backend.
 */
class SyncFragment(
    private val factory: ItemLocationHistoryViewModel.ViewModelFactory,
) : BindingArgsFragment<FragmentItemLocationHistoryBinding, ItemLocationHistoryParams>(),
    ViewModelHost<FragmentItemLocationHistoryBinding, ItemLocationHistoryViewModel, ItemLocationHistoryViewModel.ViewState> {

    private val params: ItemLocationHistoryParams by arg()

    override val title: String
        get() = getString(R.string.location_history_title)

    /**
     * Scoped to this fragment; the initializer runs only when no view model exists yet, so params
     * are first read at that creation.
     */
    override val viewModel: ItemLocationHistoryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory { initializer { factory.create(params) } } },
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentItemLocationHistoryBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() = Unit

    override fun FragmentItemLocationHistoryBinding.addViewListeners() {
        // The position indexes the current historyState list; getOrNull drops a tap while the list
        // is null or too short, such as position 2 of a two-entry list.
        lvLocationHistory.setOnItemClickListener { _, _, position, _ ->
            viewModel.locationHistoryRepository.historyState.value?.getOrNull(position)?.let { viewModel.setSelectedItem(it) }
        }
        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationHistoryRepository.historyState.collect { history -> newBinding?.showHistory(history.orEmpty()) }
        }
    }

    private fun FragmentItemLocationHistoryBinding.showHistory(history: List<location.history.repository.LocationHistoryItem>) {
        // Each row is the place name, else the person name, else the coordinates, then the date on
        // a second line; with both names null and coordinates 43.0 and -88.0 the first line is
        // "43.0, -88.0". Each emission replaces the adapter.
        lvLocationHistory.adapter = ArrayAdapter(lvLocationHistory.context, android.R.layout.simple_list_item_1, history.map { entry ->
            val where = entry.placeName ?: entry.personName ?: "${entry.latitude}, ${entry.longitude}"
            "$where\n${DateUtils.getFormattedDateLocalString(entry.lastSeen)}"
        })
        // The null value before the first load arrives here as an empty list, so the empty text
        // shows until a load succeeds.
        tvLocationHistoryEmpty.bindVisibility(history.isEmpty())
    }

    override fun FragmentItemLocationHistoryBinding.updateView(viewState: ItemLocationHistoryViewModel.ViewState) {
        tvItemDescription.text = viewState.itemDescription
        tvItemDescription.bindVisibility(viewState.itemDescriptionVisible)
        tvItemSerialNumber.text = viewState.itemSerialNumber
        tvItemSerialNumber.bindVisibility(viewState.itemSerialNumberVisible)
    }
}
