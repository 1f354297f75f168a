package com.ralvalia.onekey.core

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import app.nav.core.BundleStore
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric runs this in place of CoreApplication: the same start, with WorkManager's process-wide
 * instance and the navigation's bundles (a screen's params that no screen took) from an earlier test
 * dropped first, as a new process would have them, the process named as on a device, and Compose's main dispatcher
 * set to run again.
 */
class TestCoreApplication : CoreApplication() {
    override fun onCreate() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        BundleStore.bundles.clear()
        // The app's process is named after its package, as on a device, so that WorkManager runs work in it.
        applicationInfo.processName = packageName
        rearmComposeDispatcher()
        super.onCreate()
    }

    /**
     * Compose's main dispatcher is one for all tests of the JVM. Work dispatched to it at an earlier test's end (an answer
     * that came late) leaves it marked as having its run posted, while Robolectric empties the main looper and the
     * Choreographer before this test: that run never comes, and the dispatcher queues all later work without running it.
     * Marked so, it is marked free and dispatches once more, which posts its run again (the queued work runs at the next idle).
     */
    private fun rearmComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val (trampoline, frame) = field("scheduledTrampolineDispatch") to field("scheduledFrameDispatch")
        synchronized(field("lock").get(dispatcher)) {
            if (!trampoline.getBoolean(dispatcher) && !frame.getBoolean(dispatcher)) return
            trampoline.setBoolean(dispatcher, false)
            frame.setBoolean(dispatcher, false)
            dispatcher.dispatch(EmptyCoroutineContext) {}
        }
    }
}
