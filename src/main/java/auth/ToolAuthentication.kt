package auth

import app.sync.BaselineTool
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Waits up to [timeout] for the tool to take the app's password; whether it did. */
suspend fun BaselineTool.isAuthenticated(timeout: Duration): Boolean =
    withTimeoutOrNull(timeout) { toolAuthenticated.first { it } } != null
