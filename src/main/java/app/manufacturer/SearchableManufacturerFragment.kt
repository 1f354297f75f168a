package app.manufacturer

import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSearchableListFragment
import onekey.manufacturers.data.Manufacturer

/**
 * The searchable manufacturer list: the main screen's manufacturers destination (managing: add)
 * and the manufacturer picker of the screens that open it with a result key.
 */
class SearchableManufacturerFragment(
    viewModelFactory: ViewModelProvider.Factory
) : NamedSearchableListFragment<Manufacturer, SearchableManufacturerViewModel>(SearchableManufacturerViewModel::class, viewModelFactory)
