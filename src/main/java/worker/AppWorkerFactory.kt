package worker

/**
 * The app's WorkerFactory: WorkManager's delegating factory, to which each feature adds its own.
 */
typealias AppWorkerFactory = androidx.work.DelegatingWorkerFactory
