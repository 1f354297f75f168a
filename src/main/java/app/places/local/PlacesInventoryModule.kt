package app.places.local

/**
 * The places' parts as one module, as [PlacesInventoryModuleFactory] makes it: the backend's place
 * routes ([PlaceApi]), its places route ([PlacesApi]), the places table ([PlaceDao]) and the I/O
 * scope that their work runs on. The app's own places repository is [PlacesRepositoryImpl].
 */
class PlacesInventoryModule(
    val database: PlaceApi,
    val store: PlacesApi,
    val helper: PlaceDao,
    val ioScope: ToolCoroutineScope,
)
