package ui.screen

import androidx.lifecycle.LifecycleOwner
import app.results.OnResultCollector
import app.results.Results
import flowext.wrapped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.results.ReadOnceValue
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Screens that receive results; collectors run in the screen's coroutineScope.
 */
interface AcceptsResult<T : ResultKeyGroup<*>> : ScreenHost, LifecycleOwner {
    val results: Results

    /**
     * The returned Job delegates to the launched coroutine; cancelling it also cancels every
     * collection started by action.
     */
    fun collectResults(
        action: suspend ResultCollector.() -> Unit
    ): DelegatingJob {
        val collectorScope = coroutineScope.launch {
            // The launched coroutine's own scope is passed in, so collections started inside
            // become its children.
            ResultCollector(results, this).action()
        }
        return DelegatingJob(collectorScope)
    }

    class ResultCollector(
        val results: Results,
        val coroutineScope: CoroutineScope
    ) {

        /**
         * Starts a separate collection and returns at once without suspending.
         */
        fun <T> collect(
            key: ResultKeyGroup<T>,
            block: suspend CoroutineScope.(T) -> Unit
        ) {
            with(results) {
                resultMap.asFlow()
                    .onEach { map ->
                        @Suppress("UNCHECKED_CAST")
                        OnResultCollector(results, key, coroutineScope, block)
                            .collect(map as Map<ResultKeyGroup<T>, ReadOnceValue<T>>)
                    }
                    .wrapped()
                    .launchIn(coroutineScope)
            }
        }

        /** The same as [collect], under the name that some screens call it. */
        fun <T> collectOnce(key: ResultKeyGroup<T>, block: suspend CoroutineScope.(T) -> Unit) = collect(key, block)

        /** The same as [collect], under the name that the place detail calls it. */
        fun <T> onResult(key: ResultKeyGroup<T>, block: suspend CoroutineScope.(T) -> Unit) = collect(key, block)

        /** [collect], under the name that the service record editor calls. */
        fun <T> resultCollector(key: ResultKeyGroup<T>, block: suspend CoroutineScope.(T) -> Unit) = collect(key, block)

        /** [collect], under the name that the place edit calls. */
        fun <T> case(key: ResultKeyGroup<T>, block: suspend CoroutineScope.(T) -> Unit) = collect(key, block)

        /** [collect], under the name that the vehicle details call. */
        fun <T> handle(key: ResultKeyGroup<T>, block: suspend CoroutineScope.(T) -> Unit) = collect(key, block)
    }

    /**
     * Simple Job wrapper that delegates all calls to the wrapped [job].
     */
    class DelegatingJob(job: Job) : Job by job
}
