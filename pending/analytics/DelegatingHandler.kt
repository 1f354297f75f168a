/*
 * Routes six unrelated callback interfaces through one class that holds a single untyped target.
 * Each override casts target to the type it needs, so a target of the wrong type makes that call
 * fail with a ClassCastException. The overrides cover several jobs: storing a completer under a
 * lock, offering a marker to nodes until one accepts it, registering an analytics listener with
 * Crashlytics, calling a method once per context, launching a coroutine, and chaining a
 * continuation onto two combined tasks.
 */
package analytics

import addflow.trackingtag.TrackingTagQrScanViewModel
import addflow.trackingtag.onToolIdFoundCoroutine
import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import onekey.data.primitive.ToolId
import onekey.data.primitive.ToolIDAction

/**
 * Handles a single callback on [target]; the type of [target] depends on the interface the call comes through.
 */
class DelegatingHandler(val target: Any) : p1.b_2.c_2, e4.b_2.a_2, o6.a_2.a_3, W4.k_2, N4.a_2.o_2, ToolIDAction {
    /**
     * The null check passed to K4.l4_2.u4 and the store into session.n both run while holding
     * session.a, so no other holder of that lock can change n between them.
     */
    override fun c(completer: p1.b_2.a_2): Any {
        val session = target as analytics.Z_2
        synchronized(session.a) {
            K4.l4_2.u4(
                "Release completer expected to be null",
                session.n == null
            )
            session.n = completer
            return "Release[session=$session]"
        }

    }

    /**
     * Walks applier.e in order and returns true at the first callback that returns true. A j0_2
     * node is tried only when its b equals marker, while every s_2 node is tried. An empty list,
     * or no accepting callback, gives false.
     */
    override fun d(marker: P4.f_2): Boolean {
        val applier = target as Z6.w_2
        for(node in applier.e) {
            if(node is Z6.j0_2 && node.b == marker) {
                val callback = node.d
                if (callback != null && callback.invoke(marker) == true) {
                    return true
                }
            } else if(node is Z6.s_2) {
                // The handler is read from node.e.value on every call and may be null; its cast is
                // unchecked.
                val handler = node.e.value as ((P4.f_2) -> Any?)?
                if (handler != null && handler.invoke(marker) == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tries the "clx" origin first and the "crash" origin only as a fallback. On success it builds
     * one registry and one logger and gives both to the listener and the proxy.
     */
    override fun e(provider: o6.b_2) {
        val proxy = target as R5.a_2
        val connector = provider.get() as M5.a_2
        val connectorWrapper = w2.q_2(connector)
        val listener = R5.b_2()
        var registration = connector.a("clx", listener)
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            registration = connector.a("crash", listener)
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (registration != null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null)
            }
            val registry = androidx.lifecycle.H_2(3)
            val logger = T5.c_2(connectorWrapper, TimeUnit.MILLISECONDS)
            // Under the proxy lock, subscribers already queued in proxy.c are copied into the new
            // registry before it is published, so none queued before this point are dropped.
            synchronized(proxy) {
                for(subscriber in proxy.c) {
                    registry.a(subscriber)
                }
                listener.b = registry
                listener.a = logger
                proxy.b = registry
                proxy.a = logger
            }
            return
        }
        // Reached only when both registration attempts returned null.
        Log.w(
            "FirebaseCrashlytics",
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null
        )
    }

    /**
     * Calls initializer.c.b with each element from initializer.b.G() and the value 1, and always
     * returns null.
     */
    override fun execute(): Nothing? {
        val initializer = target as c4.l_2
        for(context in initializer.b.G()) {
            initializer.c.b(context, 1)
        }
        return null
    }

    /**
     * The type argument is ignored; only id reaches the coroutine, which runs in the view model's
     * scope.
     */
    override fun invoke(type: String, id: ToolId) {
        val viewModel = target as TrackingTagQrScanViewModel
        viewModel.launch {
            onToolIdFoundCoroutine(id, viewModel)
        }
    }

    /**
     * Ignores its input and combines the two tasks from config.d and config.e. The continuation,
     * built from both tasks, is passed to h along with config.c.
     */
    override fun then(ignored: Any?): W4.l_2<Void?> {
        val config = target as K6.c_2
        val firstTask = config.d.b()
        val secondTask = config.e.b()
        val tasks = arrayOf(firstTask, secondTask)
        val allTasks = W4.o_2.g(tasks)
        val continuation = K6.a_2(config, firstTask, secondTask)
        return allTasks.h(config.c, continuation)
    }
}
