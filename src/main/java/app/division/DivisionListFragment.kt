package app.division

import androidx.lifecycle.ViewModelProvider
import app.divisions.data.DivisionEntity
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSearchableListFragment

/**
 * The searchable division list: the main screen's divisions destination (managing: add, delete)
 * and the division picker of the screens that open it with a result key.
 */
class DivisionListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : NamedSearchableListFragment<DivisionEntity, DivisionListViewModel>(DivisionListViewModel::class, viewModelFactory) {

    override fun deleteAction(): (NamedSummary) -> Unit = { viewModel.onMoreOptionsClicked(it) }
}
