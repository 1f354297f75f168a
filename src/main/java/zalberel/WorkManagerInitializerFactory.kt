/*
 * Dagger factory that builds a WorkManagerInitializer on each get. It passes the providers through
 * unresolved, so the schedulers and worker factory are fetched only inside apply.
 */
package zalberel

import dagger.internal.Factory
import javax.inject.Provider
import worker.AppWorkerFactory
import worker.WorkScheduler

class WorkManagerInitializerFactory(
    private val initializersProvider: Provider<Set<@kotlin.jvm.JvmSuppressWildcards WorkScheduler>>,
    private val workerFactoryProvider: Provider<AppWorkerFactory>,
) : Factory<WorkManagerInitializer> {
    override fun get(): WorkManagerInitializer {
        return WorkManagerInitializer(initializersProvider, workerFactoryProvider)
    }
}
