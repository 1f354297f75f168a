/*
 * Feeds the searchable list with every manufacturer from the repository, sorted case-insensitively
 * and reduced to name and id summaries. Adding a name creates the manufacturer through the
 * backend.
 */
package app.manufacturer

import app.coroutines.CoroutineScope2
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListViewModel
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import onekey.manufacturers.data.Manufacturer
import onekey.manufacturers.data.ManufacturerRequest

/** The account's manufacturers, searchable; the main screen's list adds them. */
class SearchableManufacturerViewModel(
    coroutineScope: CoroutineScope2,
    private val manufacturers: ManufacturerRepository,
    screenResults: Results,
    navigation: SearchableNavigation,
) : SearchableListViewModel<Manufacturer>(coroutineScope, screenResults, navigation, R.string.manufacturers, R.string.manufacturer) {

    /**
     * Suspends until the repository's read of the local table completes.
     */
    override suspend fun gatherAll(): List<Manufacturer> = manufacturers.getAll().await()

    /**
     * Lowercasing sorts "acme" before "Bosch"; the table query's own name order is replaced by
     * this one.
     */
    override suspend fun sort(list: List<Manufacturer>) = list.sortedBy { it.name.lowercase() }

    /**
     * The id goes into the summary with the name, which is what lets a picked row lead back to its
     * manufacturer.
     */
    override suspend fun toSummary(element: Manufacturer) = NamedSummary(element.name, element.id)

    /** Manufacturers have no options beside picking. */
    override fun <T> onMoreOptionsClicked(item: T) = Unit

    /**
     * Awaits creation inside change; on success the repository has already stored the new
     * manufacturer locally before change's block ends.
     */
    override fun onAdd(name: String) = change { manufacturers.create(ManufacturerRequest(name)).await() }
}
