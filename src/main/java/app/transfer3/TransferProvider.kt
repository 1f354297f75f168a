package app.transfer3

import onekey.kits.transfer.KitTransferNavigation
import provider.Factory

/**
 * Returns a new TransferNavigationImpl per get call, so each caller gets its own set of cached
 * search effects.
 */
object TransferProvider : Factory<KitTransferNavigation>
{

    override
    fun get(): KitTransferNavigation {
        return TransferNavigationImpl()
    }
}
