package app.category

import androidx.lifecycle.ViewModelProvider
import categories.Category
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListFragment

/**
 * The category picker that the add-item form's navigator opens (CategoryListAction), with its SearchableParams under
 * BUNDLE_KEY, and the main screen's Categories destination: the account's categories, as the bulk sync keeps them.
 */
class CategoryListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : SearchableListFragment<Category, CategoryListViewModel>(CategoryListViewModel::class, viewModelFactory)
