/*
 * Builds a PurchaseInfoViewModelFactoryProvider for dependency injection. It hands over the
 * constructor's Provider wrappers without calling get() on them, plus two fixed object references
 * for dates and image files. Each call to get() returns a new instance.
 */
package addflow.purchaseinfo

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.core.ImageFileHelperProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import imaging.ImageRepo
import permissionguard.PermissionGuardFactory
import rolepermissions.RolePermissions
import time.DateProviderProvider

class ScreenFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val navigation: Provider<ResultKeyFactory>,
    private val images: Provider<ImageRepo>,
    private val accountPermissions: Provider<RolePermissions>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : Factory<PurchaseInfoViewModelFactoryProvider> {
    /**
     * These are object references, not constructor inputs, so every instance built here receives
     * the same two values.
     */
    private val dateProvider = DateProviderProvider
    private val imageUtil = ImageFileHelperProvider

    override fun get(): PurchaseInfoViewModelFactoryProvider = PurchaseInfoViewModelFactoryProvider(
        coroutineScope,
        navigation,
        images,
        accountPermissions,
        resourceProvider,
        dateProvider,
        imageUtil,
        flowCoordinatorProvider = permissionGuardFactory
    )
}
