package app.category

import app.coroutines.CoroutineScope2
import app.results.Results
import categories.Category
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import dao.KeptRows
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey
import searchable.SearchableViewModel as BaseViewModel

/**
 * The account's categories that the bulk sync keeps, as [CategorySummary] rows in their own order, searchable by name;
 * in picking mode a picked one's id goes to the screen that waits, under the params' result key.
 */
class CategoryListViewModel(
    coroutineScope: CoroutineScope2,
    private val categories: KeptRows<Category>,
    override val screenResults: Results,
    override val navigation: SearchableNavigation,
) : BaseViewModel<Category, Long, CategorySummary, CategoryListViewModel.ViewState>(coroutineScope) {

    override val viewState = ViewState()

    /** The view model is built without its params, which the screen hands on. */
    override var resultKey: ResultKey<Long>? = null
        private set

    override fun initialize(params: SearchableParams) {
        super.initialize(params)
        resultKey = params.resultKey
    }

    override fun setTitle() {
        viewState.title = if (managingSearchables) R.string.main_categories else R.string.item_list_select_hint
    }

    override fun onNavigateBack() = sendViewEffect(getClosingNavigationType())

    override suspend fun gatherAll(): List<Category> = categories.observe.value

    override suspend fun sort(list: List<Category>) = list.sortedWith { a, b -> summaryOf(a).compareTo(summaryOf(b)) }

    override suspend fun toSummary(element: Category) = summaryOf(element)

    override suspend fun toSummaryList(list: List<Category>) = list.map { summaryOf(it) }

    override fun keyProperty(summary: CategorySummary) = summary.id

    override suspend fun setUpSearch(list: List<CategorySummary>) = list.forEach { amortize(it.name, it) }

    override fun <T> onMoreOptionsClicked(item: T) = Unit

    /** A subcategory (one with a parent) is indented under the others. */
    private fun summaryOf(category: Category) =
        CategorySummary(category.name, category.id, category.parentId != null, false, category.parentId != null)

    inner class ViewState : BaseViewModel<Category, Long, CategorySummary, ViewState>.ViewState()
}
