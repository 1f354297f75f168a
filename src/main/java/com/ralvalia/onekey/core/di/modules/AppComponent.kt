package com.ralvalia.onekey.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider
import ui.Initializer
import worker.AppWorkerFactory
import zalberel.WorkManagerInitializerFactory

/**
 * The app's object graph, built by hand from the first commit's generated factories where the
 * generated component is missing. One instance lives in CoreApplication.
 */
class AppComponent(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * A session is stored once sign-in succeeds and removed at sign-out.
     */
    val isSignedIn: Boolean
        get() = sharedPreferences.contains("access_token")

    private val workerFactory = AppWorkerFactory()

    val initializers: List<Initializer> = listOf(
        WorkManagerInitializerFactory(Provider { emptySet() }, Provider { workerFactory }).get(),
    )
}
