/*
 * Sets up WorkManager with the app's worker factory during app startup at low priority. It then
 * enqueues work for each scheduler that reports itself applicable.
 */
package zalberel

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import javax.inject.Provider
import ui.Initializer
import worker.AppWorkerFactory
import worker.WorkScheduler

class WorkManagerInitializer(
    private val initializers: Provider<Set<@kotlin.jvm.JvmSuppressWildcards WorkScheduler>>,
    private val workerFactory: Provider<AppWorkerFactory>
) : Initializer {

    override val priority = Initializer.Priority.LOW

    override fun apply(context: Context) {
        val configuration = Configuration.Builder()
            .apply {
                setWorkerFactory(this@WorkManagerInitializer.workerFactory.get())
            }
            .build()

        // Must run before getInstance; WorkManager throws if initialize is called a second time in
        // the same process.
        WorkManager.initialize(context, configuration)
        val workManager = WorkManager.getInstance(context)

        // Schedulers that are not applicable are skipped entirely and enqueue nothing.
        initializers.get()
            .filter { it.isApplicable() }
            .forEach { it.enqueue(workManager) }
    }
}
