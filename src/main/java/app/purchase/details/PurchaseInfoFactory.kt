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
  results: L9.a_2<Results>,
  savedStateHandleProvider: L9.a_2<SavedStateHandle>,
) : dagger.internal.Factory<PurchaseInformationViewModel> {
    /**
     * Assigned without a cast, so this factory type must already be assignable to L9.a_2<K9.o_2>.
     */
    private val coroutineScope: L9.a_2<K9.o_2> = coroutineScope
    /**
     * Each cast checks only the raw L9.a_2 type at runtime, throwing ClassCastException here. A
     * wrong type argument fails later, where get() is used.
     */
    private val permissionGuardFactory: L9.a_2<PermissionGuardFactory> =
        permissionGuardFactory as L9.a_2<PermissionGuardFactory>
    private val accountPermissions: L9.a_2<RolePermissions> =
        accountPermissions as L9.a_2<RolePermissions>
    private val resourceProvider: L9.a_2<ResourceProvider> =
        resourceProvider as L9.a_2<ResourceProvider>
    /**
     * DateProvider_Factory is used as a single object rather than passed in, so every factory
     * instance shares it.
     */
    private val dateProvider: L9.a_2<DateProvider> = DateProvider_Factory as L9.a_2<DateProvider>
    private val navigation: L9.a_2<PurchaseInfoNavigationProvider> =
        navigation as L9.a_2<PurchaseInfoNavigationProvider>
    private val images: L9.a_2<ImageRepo> = images as L9.a_2<ImageRepo>
    /**
     * Also taken as an object, and with no cast, so its type must already be
     * L9.a_2<ImageFileHelper>.
     */
    private val imageUtil: L9.a_2<ImageFileHelper> = ImageFileHelper_Factory
    private val featureToggleLocal: L9.a_2<FeatureFlags> = featureToggleLocal as L9.a_2<FeatureFlags>
    private val featureToggleWeb: L9.a_2<FeatureFlagSource> =
        featureToggleWeb as L9.a_2<FeatureFlagSource>
    private val results: L9.a_2<Results> = results
    private val savedStateHandleProvider: L9.a_2<SavedStateHandle> = savedStateHandleProvider

    /**
     * Each call constructs a new view model and calls get() on every stored dependency again.
     */
    override fun get(): PurchaseInformationViewModel {
        // Params are read before any dependency is resolved. A missing key or a null value throws
        // IllegalStateException before the other get() calls. The key must match the one the
        // writer stores.
        val purchaseInfoParams =
            savedStateHandleProvider.get().get<PurchaseInfoParams>("purchase_info_param") ?: throw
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
          results: L9.a_2<Results>,
          savedStateHandleProvider: L9.a_2<SavedStateHandle>,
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
