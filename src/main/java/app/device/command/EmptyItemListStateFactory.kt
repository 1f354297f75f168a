package app.device.command

import G9.d_2

object EmptyItemListStateFactory : d_2<EmptyItemListState> {
	/**
	 * Builds a new instance per call rather than sharing one.
	 */
	override fun get(): EmptyItemListState = EmptyItemListState()
}
