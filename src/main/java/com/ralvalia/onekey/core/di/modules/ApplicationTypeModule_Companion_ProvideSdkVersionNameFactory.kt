package com.ralvalia.onekey.core.di.modules

import dagger.internal.Factory
import android.os.Build

/** The device's Android version name, which the configuration fetch sends as its platform version. */
object ApplicationTypeModule_Companion_ProvideSdkVersionNameFactory : Factory<String> {
    override fun get(): String = Build.VERSION.RELEASE
}
