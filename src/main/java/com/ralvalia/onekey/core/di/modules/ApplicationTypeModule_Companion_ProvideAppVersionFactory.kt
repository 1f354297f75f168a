package com.ralvalia.onekey.core.di.modules

import dagger.internal.Factory
import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import app.core.AppVersion
import app.core.AppVersionImpl
import app.preferences.SharedPreferencesProvider
import javax.inject.Provider

/**
 * The installed app's version from its package, talking to a development backend (the stand-in on
 * this machine). The app is built per region; here the region is the setting "app_region"
 * (NA, EMEA or ANZ), North America without it.
 */
class ApplicationTypeModule_Companion_ProvideAppVersionFactory(
    private val applicationProvider: Provider<Application>,
) : Factory<AppVersion> {
    override fun get(): AppVersion {
        val application = applicationProvider.get()
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        return AppVersionImpl(
            code = PackageInfoCompat.getLongVersionCode(info).toInt(),
            name = info.versionName.orEmpty(),
            tlsKey = "",
            region = SharedPreferencesProvider(ApplicationModule_ProvideApplicationFactory(application)).get()
                .getString(AppComponent.APP_REGION, null)?.let(AppVersion.Region::valueOf) ?: AppVersion.Region.NA,
            environment = AppVersion.Environment2.DEV,
        )
    }
}
