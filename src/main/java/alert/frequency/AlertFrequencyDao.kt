/*
 * Declares the data access contract for alert frequencies: a Flow that observes the full list,
 * plus a suspending bulk delete.
 */
package alert.frequency

import database.DivisionWriter
import kotlinx.coroutines.flow.Flow

abstract class AlertFrequencyDao : DivisionWriter<AlertFrequency>() {

    abstract fun observeAlertFrequencies(): Flow<List<AlertFrequency>>

    abstract suspend fun deleteAll()
}
