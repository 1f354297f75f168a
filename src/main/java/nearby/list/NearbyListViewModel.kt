package nearby.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * The nearby list's choices: the kind of devices that its filter header picks ([FilterTypeHandler]) and the text that
 * its search asks for ([SearchQueryListener]); the list shows the devices nearby that the nearby filter lets through
 * for both. Its work runs in the view model's scope.
 */
class NearbyListViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    /** The kind of devices shown: all, at first. */
    val filterTypes = MutableStateFlow(NearbyFilterType.ALL)
    var filterType: NearbyFilterType by filterTypes::value

    /** The text that a shown device's name or text field holds (any case); none at first, which shows all. */
    val searchQuery = MutableStateFlow<String?>(null)

    /** The search as it is typed. */
    suspend fun updateSearchQuery(query: String) = searchQuery.emit(query)

    /** The search as it is sent: the same text. */
    suspend fun submitSearchQuery(query: String) = searchQuery.emit(query)
}
