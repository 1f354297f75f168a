package onekey.places.orphantool

import app.coroutine.CoroutineScope2
import app.di.Provider
import app.places.local.PlacesRepository
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import person.model.PersonRepository

/** What the reassignment of a removed person's tools is made from: one provider for each of its view model's parts. */
class OrphanToolReassignmentComponent(
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<OrphanToolReassignmentNavigation>,
    val places: Provider<PlacesRepository>,
    val persons: Provider<PersonRepository>,
    val results: Provider<Results>,
    val resourceProvider: Provider<ResourceProvider>,
)
