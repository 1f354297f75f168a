package com.ralvalia.onekey.core.di.modules

import G9.d_2
import android.app.Application

/**
 * Hands on the running Application, as the generated factory of the application module does.
 */
class ApplicationModule_ProvideApplicationFactory(private val application: Application) : d_2<Application> {
    override fun get(): Application = application
}
