/*
 * Runs the found-item manager's initialize call as an app start-up step at low priority. The
 * manager is only taken from its provider when apply runs.
 */
package com.ralvalia.mymilwaukee.manager

import android.content.Context
import javax.inject.Provider
import ui.Initializer

class FoundItemManagerInitializer(
    private val foundItemManagerProvider: Provider<FoundItemManager>
) : Initializer {

    override fun apply(context: Context) {
        foundItemManagerProvider.get().initialize()
    }

    override val priority: Initializer.Priority
        get() = Initializer.Priority.LOW
}
