package searchable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentSearchableListBinding
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListAdapter
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary
import kotlin.reflect.KClass
import onekey.base.searchable.SearchableParams
import ui.screen.ViewModelHost
import viewext.setVisible

/**
 * A picker over a searchable list, opened with its SearchableParams under its BUNDLE_KEY: a search
 * field over the rows; a row's tap picks it; a search that finds nothing, or an empty list, says so.
 */
abstract class SearchableFragment<T, U : SearchableSummary, S : SearchableViewModel<T, Long, U, S>.ViewState, V : SearchableViewModel<T, Long, U, S>>(
    viewModelClass: KClass<V>,
    viewModelFactory: (SearchableParams) -> ViewModelProvider.Factory,
    name: (U) -> String,
) : BaseBindingFragment<FragmentSearchableListBinding>(),
    BundleKeyProvider<SearchableParams>,
    ViewModelHost<FragmentSearchableListBinding, V, S> {

    override val BUNDLE_KEY: BundleKey<SearchableParams>
        get() = bundleKeyOf(this::class)

    override val viewModel: V by createViewModelLazy(viewModelClass, { viewModelStore }, { CreationExtras.Empty }, {
        viewModelFactory(checkNotNull(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, SearchableParams::class.java)))
    })

    private val adapter = SearchableListAdapter(name, onPick = { viewModel.onSelected(it) }, onDelete = { null })

    override val title: String?
        get() = viewModel.viewState.title?.let { getString(it) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentSearchableListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        binding.addRow.setVisible(false)
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        viewModel.results.observe(viewLifecycleOwner) { adapter.show(it) }
    }

    override fun FragmentSearchableListBinding.updateView(viewState: S) {
        val message = when {
            viewState.showNoResult -> getString(viewState.noResultMessage)
            viewState.showEmptyState -> getString(viewState.emptyStateTitle) + "\n" + getString(viewState.emptyStateMessage)
            else -> null
        }
        tvMessage.setVisible(message != null)
        tvMessage.text = message
    }

    override fun FragmentSearchableListBinding.addViewListeners() {
        etSearch.doAfterTextChanged { viewModel.onQueryUpdated(it?.toString().orEmpty()) }
    }
}
