/*
 * Serves alert frequencies straight from the DAO's observation flow, adding no transformation.
 */
package alert.frequency

import kotlinx.coroutines.flow.Flow

class DaoAlertFrequencySource(
    private val dao: AlertFrequencyDao
) : AlertFrequencySource {

    override fun getAlertFrequencies(): Flow<List<AlertFrequency>> =
        dao.observeAlertFrequencies()
}
