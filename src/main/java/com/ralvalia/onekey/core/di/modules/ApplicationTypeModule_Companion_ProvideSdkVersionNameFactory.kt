package com.ralvalia.onekey.core.di.modules

import G9.d_2
import android.os.Build

/** The device's Android version name, which the configuration fetch sends as its platform version. */
object ApplicationTypeModule_Companion_ProvideSdkVersionNameFactory : d_2<String> {
    override fun get(): String = Build.VERSION.RELEASE
}
