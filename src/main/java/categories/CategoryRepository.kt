package categories

import kotlinx.coroutines.Deferred

/** The account's item categories, as the inventory filter's view model is handed them: its categories group lists them. */
interface CategoryRepository {
    fun getAllCategories(): Deferred<List<Category>>
}
