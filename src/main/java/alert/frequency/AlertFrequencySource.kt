/*
 * Read-only contract exposing alert frequencies as an observable stream of lists.
 */
package alert.frequency

import kotlinx.coroutines.flow.Flow

interface AlertFrequencySource {
    fun getAlertFrequencies(): Flow<List<AlertFrequency>>
}
