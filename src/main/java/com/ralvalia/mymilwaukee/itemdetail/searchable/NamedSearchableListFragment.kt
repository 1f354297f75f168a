package com.ralvalia.mymilwaukee.itemdetail.searchable

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import searchable.SearchableFragment
import viewext.setVisible

/**
 * A searchable list screen, opened with its SearchableParams under its BUNDLE_KEY: a search field
 * over the rows; in managing mode a field and button to add one, and each row's delete button
 * where the list deletes.
 */
abstract class NamedSearchableListFragment<T, V : SearchableListViewModel<T>>(
    viewModelClass: KClass<V>,
    viewModelFactory: ViewModelProvider.Factory,
) : SearchableFragment<T, NamedSummary, SearchableListViewModel<T>.ListViewState, V>(
    viewModelClass, { viewModelFactory }, { it.name }
) {

    override fun onViewModelInitialized() {
        viewModel.initialize(params)
        super.onViewModelInitialized()
        binding.addRow.setVisible(viewModel.managingSearchables)
        binding.btnAdd.setOnClickListener {
            viewModel.onAdd(binding.etNewName.text.toString().trim())
            binding.etNewName.text.clear()
        }
    }

    override fun message(viewState: SearchableListViewModel<T>.ListViewState) = viewState.errorMessage ?: super.message(viewState)
}
