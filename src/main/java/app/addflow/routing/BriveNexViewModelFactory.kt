/*
 * Supplies a BriveNexViewModelProviderFactory for dependency injection. It takes generated
 * factories and provider types, and narrows each to a Provider of the value it yields. get()
 * passes the providers themselves rather than resolved values. Any resolution of the coroutine
 * scope, flags, navigation, logger, app version, resources or permissions is therefore left to the
 * created factory.
 */
package app.addflow.routing

import analytics.FirebaseLogger
import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutine.AppCoroutineScope
import dagger.internal.Factory
import app.featureflags.FeatureFlagSource
import featuretoggle.FeatureFlagSourceProvider
import app.featureflags.FeatureFlags
import featuretoggle.FeatureFlagsProvider
import javax.inject.Provider
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.addflow.brivenex.BriveNexViewModelProviderFactory
import rolepermissions.RolePermissions
import permissions.RolePermissionsProvider

class BriveNexViewModelFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    featureToggleWeb: FeatureFlagSourceProvider,
    featureToggleLocal: FeatureFlagsProvider,
    private val navigation: Provider<BriveNexNavigation>,
    private val firebase: Provider<FirebaseLogger>,
    appVersion: ApplicationTypeModule_Companion_ProvideAppVersionFactory,
    resourceProvider: AppResourceProvider_Factory,
    accountPermissions: RolePermissionsProvider
) : Factory<BriveNexViewModelProviderFactory> {

    /**
     * Assigned without a cast, so the generated scope factory must already be a Provider of
     * AppCoroutineScope; the same holds for appVersion.
     */
    private val coroutineScope: Provider<AppCoroutineScope> = coroutineScope
    /**
     * Like the other `as` casts here, this one checks only the Provider interface at runtime. The
     * type argument is not checked.
     */
    private val featureToggleWeb = featureToggleWeb as Provider<FeatureFlagSource>
    private val featureToggleLocal = featureToggleLocal as Provider<FeatureFlags>
    private val appVersion: Provider<AppVersion> = appVersion
    private val resourceProvider = resourceProvider as Provider<ResourceProvider>
    private val accountPermissions = accountPermissions as Provider<RolePermissions>

    /**
     * No get() is called on any provider here. Each call builds a new factory that holds the same
     * eight provider references.
     */
    override fun get(): BriveNexViewModelProviderFactory =
        BriveNexViewModelProviderFactory(
            coroutineScope,
            featureToggleWeb,
            featureToggleLocal,
            navigation,
            firebase,
            appVersion,
            resourceProvider,
            accountPermissions
        )
}
