/*
 * Dagger factory with no dependencies that returns a fresh TransferInventoryListFilterNavigator on
 * each get call.
 */
package transfer.filter.nav

import dagger.internal.Factory

object TransferInventoryListFilterNavigatorFactory : Factory<TransferInventoryListFilterNavigator> {
	override fun get(): TransferInventoryListFilterNavigator = TransferInventoryListFilterNavigator()
}
