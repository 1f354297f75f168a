/*
 * Loads the repository's divisions, sorts them by name without regard to case, and maps each to a
 * name-and-id summary for the searchable list. Adds and deletes run through the base class's
 * change.
 */
package app.division

import app.coroutines.CoroutineScope2
import app.divisions.data.DivisionEntity
import app.divisions.data.DivisionRepository
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListViewModel
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation

/** The account's divisions, searchable; the main screen's list adds and deletes them. */
class DivisionListViewModel(
    coroutineScope: CoroutineScope2,
    private val divisions: DivisionRepository,
    screenResults: Results,
    navigation: SearchableNavigation,
) : SearchableListViewModel<DivisionEntity>(coroutineScope, screenResults, navigation, R.string.divisions, R.string.division) {

    /**
     * A null answer from the repository becomes an empty list.
     */
    override suspend fun gatherAll(): List<DivisionEntity> = divisions.getAllDivisions().await().orEmpty()

    /**
     * Lowercasing makes the order ignore case: "beta" and "Alpha" sort as "Alpha", "beta".
     */
    override suspend fun sort(list: List<DivisionEntity>) = list.sortedBy { it.divisionName.lowercase() }

    override suspend fun toSummary(element: DivisionEntity) = NamedSummary(element.divisionName, element.divisionId)

    /** A row's options in managing mode: the division is deleted. */
    override fun <T> onMoreOptionsClicked(item: T) {
        // Any item that is not a NamedSummary is ignored. To delete, the entity is rebuilt from
        // the summary's id and name.
        val summary = item as? NamedSummary ?: return
        change { divisions.deleteDivision(DivisionEntity(summary.id, summary.name), false).await() }
    }

    override fun onAdd(name: String) = change { divisions.addDivision(name).await() }
}
