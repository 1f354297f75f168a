package app.category

import androidx.lifecycle.ViewModelProvider
import categories.Category
import searchable.SearchableFragment

/**
 * The category picker that the add-item form's navigator opens (CategoryListAction), with its SearchableParams under
 * BUNDLE_KEY, and the main screen's Categories destination (managing mode): the account's categories, as the bulk
 * sync keeps them.
 */
class CategoryListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : SearchableFragment<Category, CategorySummary, CategoryListViewModel.ViewState, CategoryListViewModel>(
    CategoryListViewModel::class, { viewModelFactory }, { it.name }
) {
    override fun onViewModelInitialized() {
        viewModel.initialize(params)
        super.onViewModelInitialized()
    }
}
