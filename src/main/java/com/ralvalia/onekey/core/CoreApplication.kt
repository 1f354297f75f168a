package com.ralvalia.onekey.core

import android.app.Application
import android.content.Context
import app.registry.NearbyDevicesRegistry
import slider.ComponentHolder
import com.ralvalia.onekey.core.di.modules.AppComponent
import ui.Initializer

/**
 * The app's Application: builds the object graph by hand from the factories, then
 * runs its start-up steps, highest priority first.
 */
open class CoreApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    /**
     * The graph is built, and the start-up steps of the highest priority (which publish it) run, as
     * soon as the Application has its context: Robolectric makes the manifest's receivers before
     * onCreate, and the tracking suggestion's receiver reads the published graph when it is made.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        APP_CONTEXT = this
        appComponent = AppComponent(this)
        // Registries are static; a new Application (each Robolectric test makes one) starts them anew.
        ComponentHolder.components.clear()
        NearbyDevicesRegistry.components.clear()
        NearbyDevicesRegistry.components.add(appComponent)
        startUp { it == Initializer.Priority.HIGHEST }
    }

    override fun onCreate() {
        super.onCreate()
        startUp { it != Initializer.Priority.HIGHEST }
    }

    private fun startUp(runsNow: (Initializer.Priority) -> Boolean) =
        appComponent.initializers.filter { runsNow(it.priority) }.sortedBy { it.priority }.forEach { it.apply(this) }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: CoreApplication
            private set

        fun getInstance(): CoreApplication = instance
    }
}
