/*
 * Dagger factory that builds a DAO-backed alert frequency source. Each get() pulls a DAO from the
 * injected provider and wraps it.
 */
package alert.frequency

import dagger.internal.Factory
import javax.inject.Provider
import daoprovider.AlertFrequencyDaoProvider

class AlertFrequencySourceFactory(
    dao: AlertFrequencyDaoProvider
) : Factory<DaoAlertFrequencySource> {
    /**
     * Storing the argument under this type requires AlertFrequencyDaoProvider to implement
     * Provider<AlertFrequencyDao>.
     */
    private val daoProvider: Provider<AlertFrequencyDao> = dao

    override fun get(): DaoAlertFrequencySource {
        // Every call builds a new source around whatever DAO the provider returns at that moment.
        return DaoAlertFrequencySource(daoProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dao: AlertFrequencyDaoProvider): AlertFrequencySourceFactory {
            return AlertFrequencySourceFactory(dao)
        }
    }
}
