/*
 * Startup task with the highest priority that, when applied, adds to ComponentStore.components the
 * result of w_2.H0 over the AppComponent entries of NearbyDevicesRegistry.components.
 */
package app.viewmodel

import N9.w_2
import android.content.Context
import app.di.ComponentStore
import app.registry.NearbyDevicesRegistry
import ui.Initializer as StartupTask
import com.ralvalia.onekey.core.di.modules.AppComponent

class AppComponentInitializer : StartupTask {

    override val priority: StartupTask.Priority = StartupTask.Priority.HIGHEST
    override fun apply(context: Context) {
        ComponentStore.components.add(w_2.H0(NearbyDevicesRegistry.components.filterIsInstance<AppComponent>()))
    }

}
