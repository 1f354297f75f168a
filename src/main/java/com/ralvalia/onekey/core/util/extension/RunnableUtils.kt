package com.ralvalia.onekey.core.util.extension

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs work off the main thread, after a delay. */
object RunnableUtils {
    private val background = Executors.newSingleThreadScheduledExecutor { Thread(it, "background").apply { isDaemon = true } }

    fun postBackground(runnable: Runnable, delayMillis: Long) {
        background.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }
}
