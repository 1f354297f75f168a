/*
 * Feeds the view model's paged kits into a PagingDataPresenter and redraws a plain list from the
 * presenter's snapshot on every paging event. Scrolling reads the presenter at the last visible
 * row, which is what lets the pager know to load more. The view state separately decides whether
 * the empty state or the list is shown, and a tapped row's kit id goes back to the view model.
 */
package torrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentTorroDexBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.KitDetails
import ui.screen.ViewModelHost
import views.setVisible

/**
 * The place's kit list, which the place detail's Assigned Kits opens (PlaceDetailNavigationImpl's torroDex) with the
 * place's id: the place's kits, or the empty state that the view model picks; a kit's row opens its detail.
 */
class TorroDexFragment(
    viewModelCreator: TorroDexListViewModel.ViewModelCreator
) : BindingArgsFragment<FragmentTorroDexBinding, Int>(),
    ViewModelHost<FragmentTorroDexBinding, TorroDexListViewModel, TorroDexViewState> {

    /**
     * The view model's factory reads this, so the argument has to be present by the time viewModel
     * is first used.
     */
    private val placeId: Int by arg()

    /**
     * The factory comes from viewModelCreator with the place's id, and the extras are empty rather
     * than the fragment's defaults.
     */
    override val viewModel: TorroDexListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelCreator.create(placeId) }
    )

    override val title: String
        get() = getString(R.string.main_kits)

    /**
     * Any paging event, whether an insert, a drop or a refresh, rebuilds the whole list from the
     * snapshot instead of patching it.
     */
    private val rows = object : PagingDataPresenter<KitDetails>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<KitDetails>) = showRows()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentTorroDexBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        coroutineScope.launch {
            // collectLatest stops feeding the presenter an older PagingData as soon as kitCounts
            // emits a new one.
            viewModel.kitCounts.collectLatest { rows.collectFrom(it) }
        }
    }

    private fun showRows() {
        // Paging events can arrive while there is no binding, and those are skipped.
        val list = viewBinding.binding?.lvKits ?: return
        // The rows in view stay where they are when the next page comes.
        val position = list.onSaveInstanceState()
        // Each row is the kit number, a space, then the name; a null name gives a row like "12 ".
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, rows.snapshot().items.map { "${it.kitNumber} ${it.kitName.orEmpty()}" })
        list.onRestoreInstanceState(position)
    }

    override fun FragmentTorroDexBinding.updateView(viewState: TorroDexViewState) {
        emptyState.setVisible(viewState.emptyStateVisible)
        ivEmptyState.setImageResource(viewState.emptyStateImage)
        tvEmptyStateTitle.text = viewState.emptyStateTitle
        tvEmptyStateDescription.text = viewState.emptyStateDescription
        btnEmptyStateAction.setVisible(viewState.emptyStateActionButtonVisible)
        btnLearnMore.setVisible(viewState.learnMoreVisible)
        lvKits.setVisible(viewState.kitListVisible)
    }

    override fun FragmentTorroDexBinding.addViewListeners() {
        // Reading the last row shown asks the pager for the next page.
        lvKits.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // This is the last visible row's index: first 20 with 10 visible reads row 29. The
                // guard avoids reading index -1 on an empty list.
                if (visible > 0 && total > 0) rows[first + visible - 1]
            }
        })
        // The position matches the snapshot because the adapter was built from the same snapshot's
        // items.
        lvKits.setOnItemClickListener { _, _, position, _ -> viewModel.onKitSelected(rows.snapshot().items[position].id) }
    }
}
