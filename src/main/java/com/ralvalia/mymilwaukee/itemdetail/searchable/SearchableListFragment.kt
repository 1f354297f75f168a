package com.ralvalia.mymilwaukee.itemdetail.searchable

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
import kotlin.reflect.KClass
import onekey.base.searchable.SearchableParams
import ui.screen.ViewModelHost
import viewext.setVisible

/**
 * A searchable list screen, opened with its SearchableParams under its BUNDLE_KEY: a search field
 * over the rows; in managing mode a field and button to add one, and each row's delete button
 * where the list deletes.
 */
abstract class SearchableListFragment<T, V : SearchableListViewModel<T>>(
    viewModelClass: KClass<V>,
    viewModelFactory: ViewModelProvider.Factory,
) : BaseBindingFragment<FragmentSearchableListBinding>(),
    BundleKeyProvider<SearchableParams>,
    ViewModelHost<FragmentSearchableListBinding, V, SearchableListViewModel<T>.ListViewState> {

    override val BUNDLE_KEY: BundleKey<SearchableParams>
        get() = bundleKeyOf(this::class)

    override val viewModel: V by createViewModelLazy(viewModelClass, { viewModelStore }, { CreationExtras.Empty }, { viewModelFactory })

    /** Deletes a row; null where the list deletes none. */
    protected open fun deleteAction(): ((NamedSummary) -> Unit)? = null

    private val adapter = SearchableListAdapter<NamedSummary>(
        name = { it.name },
        onPick = { viewModel.onPicked(it) },
        onDelete = { deleteAction().takeIf { viewModel.managingSearchables } },
    )

    override val title: String
        get() = getString(viewModel.titleRes)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentSearchableListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        arguments?.let { BundleCompat.getParcelable(it, BUNDLE_KEY.name, SearchableParams::class.java) }
            ?.let { viewModel.initialize(it) }
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        viewModel.results.observe(viewLifecycleOwner) { adapter.show(it) }
    }

    override fun FragmentSearchableListBinding.updateView(viewState: SearchableListViewModel<T>.ListViewState) {
        addRow.setVisible(viewModel.managingSearchables)
        val message = viewState.errorMessage ?: if (viewState.showNoResult) getString(viewState.noResultMessage) else null
        tvMessage.setVisible(message != null)
        tvMessage.text = message
    }

    override fun FragmentSearchableListBinding.addViewListeners() {
        etSearch.doAfterTextChanged { viewModel.onQueryUpdated(it?.toString().orEmpty()) }
        btnAdd.setOnClickListener {
            viewModel.onAdd(etNewName.text.toString().trim())
            etNewName.text.clear()
        }
    }
}
