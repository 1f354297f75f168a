package com.ralvalia.onekey.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData

/**
 * Whether the app is in the background: true while none of its screens is started, false once one
 * starts.
 */
class BackgroundState(application: Application) : LiveData<Boolean>(true), Application.ActivityLifecycleCallbacks {
    private var startedScreens = 0

    /** True while none of the app's screens is started. */
    val inBackground: Boolean get() = value ?: true

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedScreens++ == 0) value = false
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedScreens == 0) value = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
