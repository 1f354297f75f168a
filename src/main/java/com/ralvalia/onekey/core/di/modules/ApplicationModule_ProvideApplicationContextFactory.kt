package com.ralvalia.onekey.core.di.modules

import dagger.internal.Factory
import android.content.Context

/**
 * Hands on the Application as a Context, as the generated factory of the application module does.
 */
class ApplicationModule_ProvideApplicationContextFactory(private val application: ApplicationModule_ProvideApplicationFactory) :
    Factory<Context> {
    override fun get(): Context = application.get()
}
