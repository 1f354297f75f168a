package com.ralvalia.onekey.core

import androidx.work.impl.WorkManagerImpl
import app.nav.core.BundleStore

/**
 * Robolectric runs this in place of CoreApplication: the same start, with WorkManager's process-wide
 * instance and the navigation's bundles (a screen's params that no screen took) from an earlier test
 * dropped first, as a new process would have them.
 */
class TestCoreApplication : CoreApplication() {
    override fun onCreate() {
        WorkManagerImpl.setDelegate(null)
        BundleStore.bundles.clear()
        super.onCreate()
    }
}
