package categories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** The account's item categories, as the inventory filter's view model is handed them: its categories group lists them. */
interface CategoryRepository {
    fun getAllCategories(): Deferred<List<Category>>

    /** The category of [id] among [getAllCategories], null if there is none. */
    fun fetchCategoryAsync(id: Long): Deferred<Category?> =
        getAllCategories().let { all -> CoroutineScope(Dispatchers.Unconfined).async { all.await().find { it.id == id } } }
}
