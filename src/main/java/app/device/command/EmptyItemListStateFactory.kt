/*
 * Dagger factory with no dependencies that builds a new EmptyItemListState on each get call.
 */
package app.device.command

import dagger.internal.Factory

object EmptyItemListStateFactory : Factory<EmptyItemListState> {
	override fun get(): EmptyItemListState = EmptyItemListState()
}
