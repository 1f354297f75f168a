package lastseen

import kotlinx.coroutines.flow.Flow

/** The item's last sightings, newest last; null while none is known. */
interface LastSeenRepository {
    val lastSeenFlow: Flow<LastSeenRecord?>
}
