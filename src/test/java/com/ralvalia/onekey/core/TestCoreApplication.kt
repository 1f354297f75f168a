package com.ralvalia.onekey.core

import androidx.work.impl.WorkManagerImpl

/**
 * Robolectric runs this in place of CoreApplication: the same start, with WorkManager's process-wide
 * instance from an earlier test dropped first, as a new process would have it.
 */
class TestCoreApplication : CoreApplication() {
    override fun onCreate() {
        WorkManagerImpl.setDelegate(null)
        super.onCreate()
    }
}
