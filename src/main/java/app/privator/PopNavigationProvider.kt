package app.privator

import contract.NavigationContract
import provider.Factory

/**
 * A singleton factory that returns a fresh PopNavigationImpl each time get is called.
 */
object PopNavigationProvider : Factory<NavigationContract>
{
	override fun get(): NavigationContract
	{
		return PopNavigationImpl()
	}
}
