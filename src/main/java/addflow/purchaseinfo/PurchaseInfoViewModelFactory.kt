/*
 * Creates a PurchaseInfoViewModel for one fixed PurchaseInfo, taking every other dependency from
 * the provider object when create is called.
 */
package addflow.purchaseinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.data.PurchaseInfo

class PurchaseInfoViewModelFactory(
    private val factoryProvider: PurchaseInfoViewModelFactoryProvider,
    private val purchaseInfo: PurchaseInfo
) : ViewModelProvider.Factory {
    /**
     * modelClass is not inspected and the result is cast to VM unchecked, so callers are expected
     * to request PurchaseInfoViewModel; each call builds a new instance.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        @Suppress("UNCHECKED_CAST")
        return PurchaseInfoViewModel(
            coroutineScope = factoryProvider.coroutineScopeProvider.get(),
            router = factoryProvider.routerProvider.get(),
            imageUploader = factoryProvider.imageUploaderProvider.get(),
            permissions = factoryProvider.permissionsProvider.get(),
            resourceProvider = factoryProvider.resourceProviderProvider.get(),
            dateProvider = factoryProvider.dateProviderProvider.get(),
            imageRepository = factoryProvider.imageRepositoryProvider.get(),
            flowCoordinatorFactory = factoryProvider.flowCoordinatorProvider.get(),
            purchaseInfo = purchaseInfo
        ) as VM
    }
}
