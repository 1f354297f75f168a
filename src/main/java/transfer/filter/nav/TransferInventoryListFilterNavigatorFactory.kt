package transfer.filter.nav

import G9.d_2

object TransferInventoryListFilterNavigatorFactory : d_2<TransferInventoryListFilterNavigator> {
	/**
	 * Returns a new navigator on every call; instances are never reused.
	 */
	override fun get(): TransferInventoryListFilterNavigator = TransferInventoryListFilterNavigator()
}
