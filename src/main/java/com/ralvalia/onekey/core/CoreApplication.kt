package com.ralvalia.onekey.core

import android.app.Application
import app.registry.NearbyDevicesRegistry
import slider.ComponentHolder
import com.ralvalia.onekey.core.di.modules.AppComponent

/**
 * The app's Application: builds the object graph by hand from the first commit's factories, then
 * runs its start-up steps, highest priority first.
 */
open class CoreApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        APP_CONTEXT = this
        appComponent = AppComponent(this)
        // Registries are static; a new Application (each Robolectric test makes one) starts them anew.
        ComponentHolder.components.clear()
        NearbyDevicesRegistry.components.clear()
        NearbyDevicesRegistry.components.add(appComponent)
        appComponent.initializers.sortedBy { it.priority }.forEach { it.apply(this) }
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: CoreApplication
            private set

        fun getInstance(): CoreApplication = instance
    }
}
