package onekey.places.orphantool

import androidx.lifecycle.ViewModel
import app.coroutine.CoroutineScope2
import app.places.local.PlacesRepository
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import person.model.PersonRepository

/**
 * The reassignment of a removed person's tools: it holds the person and the place that the tools leave
 * ([params]), the pickers it opens ([navigation]), the places and people it picks among, and the results
 * it answers under the params' key.
 */
class OrphanToolReassignmentViewModel(
    val coroutineScope: CoroutineScope2,
    private val navigation: OrphanToolReassignmentNavigation,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val results: Results,
    private val resourceProvider: ResourceProvider,
    val params: OrphanToolReassignmentParams,
) : ViewModel()
