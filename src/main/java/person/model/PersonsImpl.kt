package person.model

import kotlinx.coroutines.CoroutineScope

/**
 * The people store: the person table through [database], the people API through [apiService],
 * with the scope that their work runs in.
 */
class PersonsImpl(
    val database: PersonDao,
    val apiService: PersonApi,
    val coroutineScope: CoroutineScope
) {
    /** What writes and removes person rows. */
    val divisionWriter: PersonDao get() = database
}
