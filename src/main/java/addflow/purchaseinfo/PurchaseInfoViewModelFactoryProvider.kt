/*
 * Gathers injected providers for each PurchaseInfoViewModel dependency and hands out factories
 * bound to a given PurchaseInfo. The factory reads these providers through its reference to this
 * object, so each get() runs only when a ViewModel is created.
 */
package addflow.purchaseinfo

import coroutines.CoroutineScope2
import app.core.ImageFileHelper
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Provider
import onekey.data.PurchaseInfo
import rolepermissions.RolePermissions
import time.DateProvider
import permissionguard.PermissionGuardFactory
import images.ImageRepo

class PurchaseInfoViewModelFactoryProvider @Inject constructor(
    val coroutineScopeProvider: Provider<CoroutineScope2>,
    val routerProvider: Provider<ResultKeyFactory>,
    val imageUploaderProvider: Provider<ImageRepo>,
    val permissionsProvider: Provider<RolePermissions>,
    val resourceProviderProvider: Provider<ResourceProvider>,
    val dateProviderProvider: Provider<DateProvider>,
    val imageRepositoryProvider: Provider<ImageFileHelper>,
    val flowCoordinatorProvider: Provider<PermissionGuardFactory>,
) : PurchaseInfoViewModel.ViewModelFactoryCreator {
    /**
     * Nothing is resolved here; each call returns a new factory holding only this object and the
     * purchase info.
     */
    override fun createViewModel(purchaseInfo: PurchaseInfo): PurchaseInfoViewModelFactory {
        return PurchaseInfoViewModelFactory(
            factoryProvider = this,
            purchaseInfo = purchaseInfo
        )
    }
}
