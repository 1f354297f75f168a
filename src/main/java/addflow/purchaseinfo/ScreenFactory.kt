package addflow.purchaseinfo

import dagger.internal.Factory
import K9.g_2
import L9.a_2
import app.core.ImageFileHelperProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import imaging.ImageRepo
import permissionguard.PermissionGuardFactory
import rolepermissions.RolePermissions
import time.DateProviderProvider

/**
 * Builds the purchase info view model factory provider from the injected dependencies. Date and
 * image helpers are fixed objects here, so callers cannot substitute them.
 */
class ScreenFactory(
    private val coroutineScope: a_2<g_2>,
    private val navigation: a_2<ResultKeyFactory>,
    private val images: a_2<ImageRepo>,
    private val accountPermissions: a_2<RolePermissions>,
    private val resourceProvider: a_2<ResourceProvider>,
    private val permissionGuardFactory: a_2<PermissionGuardFactory>,
) : Factory<PurchaseInfoViewModelFactoryProvider> {
    private val dateProvider = DateProviderProvider
    private val imageUtil = ImageFileHelperProvider

    /**
     * Each get() call returns a new PurchaseInfoViewModelFactoryProvider. The unnamed arguments
     * must keep the constructor's parameter order.
     */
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
