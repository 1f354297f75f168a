/*
 * Builds a PurchaseInformationViewModel for Dagger from a set of providers. The constructor keeps
 * each incoming factory as a typed javax.inject.Provider, while the date provider and image file
 * helper factories are taken from objects instead of parameters. Each get() call first reads
 * PurchaseInfoParams from the SavedStateHandle, then calls get() once on every other provider and
 * passes the results, with the params, to the view model constructor, so each view model receives
 * whatever instances the providers hand out at that moment. The companion create mirrors the
 * constructor.
 */
package app.purchase.details

import rolepermissions.RolePermissions
import account.RolePermissions_Factory
import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import date.DateProvider
import date.DateProvider_Factory
import app.featureflags.FeatureFlagSource
import featuretoggle.FeatureFlagSource_Factory
import app.featureflags.FeatureFlags
import featuretoggle.FeatureFlags_Factory
import guard.PermissionGuardFactory
import guardprovider.PermissionGuardFactory_Factory
import app.core.ImageFileHelper
import imageutil.ImageFileHelper_Factory
import images.ImageRepo
import images.ImageRepo_Factory
import navigation.PurchaseInfoNavigationProvider_Factory
import app.results.Results

// The generated factories are stored as providers of the types the view model needs.
@Suppress("UNCHECKED_CAST")
class PurchaseInfoFactory(
  coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
  permissionGuardFactory: PermissionGuardFactory_Factory,
  accountPermissions: RolePermissions_Factory,
  resourceProvider: AppResourceProvider_Factory,
  navigation: PurchaseInfoNavigationProvider_Factory,
  images: ImageRepo_Factory,
  featureToggleLocal: FeatureFlags_Factory,
  featureToggleWeb: FeatureFlagSource_Factory,
  results: javax.inject.Provider<Results>,
  savedStateHandleProvider: javax.inject.Provider<SavedStateHandle>,
) : dagger.internal.Factory<PurchaseInformationViewModel> {
    /**
     * Assigned without a cast, so this factory type must already be assignable to javax.inject.Provider<scopes.ViewModelCoroutineScope>.
     */
    private val coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope> = coroutineScope
    /**
     * Each cast checks only the raw javax.inject.Provider type at runtime, throwing ClassCastException here. A
     * wrong type argument fails later, where get() is used.
     */
    private val permissionGuardFactory: javax.inject.Provider<PermissionGuardFactory> =
        permissionGuardFactory as javax.inject.Provider<PermissionGuardFactory>
    private val accountPermissions: javax.inject.Provider<RolePermissions> =
        accountPermissions as javax.inject.Provider<RolePermissions>
    private val resourceProvider: javax.inject.Provider<ResourceProvider> =
        resourceProvider as javax.inject.Provider<ResourceProvider>
    /**
     * DateProvider_Factory is named as an object rather than received, so the date provider cannot
     * be swapped through the constructor or create; the cast follows the rule noted above.
     */
    private val dateProvider: javax.inject.Provider<DateProvider> = DateProvider_Factory as javax.inject.Provider<DateProvider>
    private val navigation: javax.inject.Provider<PurchaseInfoNavigationProvider> =
        navigation as javax.inject.Provider<PurchaseInfoNavigationProvider>
    private val images: javax.inject.Provider<ImageRepo> = images as javax.inject.Provider<ImageRepo>
    /**
     * Also taken as an object, and with no cast, so its type must already be
     * javax.inject.Provider<ImageFileHelper>.
     */
    private val imageUtil: javax.inject.Provider<ImageFileHelper> = ImageFileHelper_Factory
    private val featureToggleLocal: javax.inject.Provider<FeatureFlags> = featureToggleLocal as javax.inject.Provider<FeatureFlags>
    private val featureToggleWeb: javax.inject.Provider<FeatureFlagSource> =
        featureToggleWeb as javax.inject.Provider<FeatureFlagSource>
    /**
     * results and savedStateHandleProvider already arrive as typed providers, so they are stored
     * without a cast.
     */
    private val results: javax.inject.Provider<Results> = results
    private val savedStateHandleProvider: javax.inject.Provider<SavedStateHandle> = savedStateHandleProvider

    /**
     * The params are read before any other provider is called, so a missing entry throws before
     * any dependency is created.
     */
    override fun get(): PurchaseInformationViewModel {
        // SavedStateHandle.get returns null when the key is absent, and the elvis turns that into
        // an IllegalStateException, so the view model is not built without params.
        val purchaseInfoParams =
            savedStateHandleProvider.get().get<PurchaseInfoParams>("purchase_info_param") ?: throw
            // The message names both the missing key and the expected type.
            IllegalStateException(
                "Required parameter with name `purchase_info_param` and type" +
                    " `com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams` is missing" +
                    " from SavedStateHandle.",
            )
        // The values stand in the view model's parameter order, which names them otherwise.
        return PurchaseInformationViewModel(
            this.coroutineScope.get(),
            this.permissionGuardFactory.get(),
            this.accountPermissions.get(),
            this.resourceProvider.get(),
            this.dateProvider.get(),
            this.navigation.get(),
            this.images.get(),
            this.imageUtil.get(),
            this.featureToggleLocal.get(),
            this.featureToggleWeb.get(),
            this.results.get(),
            purchaseInfoParams,
        )
    }

    /**
     * create forwards its arguments unchanged and in the same order, giving a new factory on each
     * call.
     */
    companion object {
        @JvmStatic
        fun create(
          coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
          permissionGuardFactory: PermissionGuardFactory_Factory,
          accountPermissions: RolePermissions_Factory,
          resourceProvider: AppResourceProvider_Factory,
          navigation: PurchaseInfoNavigationProvider_Factory,
          images: ImageRepo_Factory,
          featureToggleLocal: FeatureFlags_Factory,
          featureToggleWeb: FeatureFlagSource_Factory,
          results: javax.inject.Provider<Results>,
          savedStateHandleProvider: javax.inject.Provider<SavedStateHandle>,
        ): PurchaseInfoFactory = PurchaseInfoFactory(
            coroutineScope,
            permissionGuardFactory,
            accountPermissions,
            resourceProvider,
            navigation,
            images,
            featureToggleLocal,
            featureToggleWeb,
            results,
            savedStateHandleProvider,
        )
    }
}
