package app.category

import app.coroutines.CoroutineScope2
import app.results.Results
import categories.Category
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListViewModel
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import dao.KeptRows

/** The account's categories that the bulk sync keeps, searchable; a picked one's id goes to the screen that waits. */
class CategoryListViewModel(
    coroutineScope: CoroutineScope2,
    private val categories: KeptRows<Category>,
    screenResults: Results,
    navigation: SearchableNavigation,
) : SearchableListViewModel<Category>(coroutineScope, screenResults, navigation, R.string.main_categories, R.string.item_list_select_hint) {

    override suspend fun gatherAll(): List<Category> = categories.observe.value

    override suspend fun sort(list: List<Category>) = list.sortedBy { it.name.lowercase() }

    override suspend fun toSummary(element: Category) = NamedSummary(element.name, element.id)

    override fun <T> onMoreOptionsClicked(item: T) = Unit

    /** The first commit declares no call that adds a category; the Categories destination opens the list to read. */
    override fun onAdd(name: String) = Unit
}
