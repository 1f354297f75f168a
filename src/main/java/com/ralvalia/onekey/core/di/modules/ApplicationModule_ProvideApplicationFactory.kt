package com.ralvalia.onekey.core.di.modules

import dagger.internal.Factory
import android.app.Application

/**
 * Hands on the running Application, as the generated factory of the application module does.
 */
class ApplicationModule_ProvideApplicationFactory(private val application: Application) : Factory<Application> {
    override fun get(): Application = application
}
