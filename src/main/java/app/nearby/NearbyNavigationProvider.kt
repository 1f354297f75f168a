package app.nearby

import onekey.addflow.nearby.AddNearbyToolListNavigation
import provider.Factory

/**
 * A stateless factory that returns a new NearbyNavigationImpl on every get call.
 */
object NearbyNavigationProvider : Factory<AddNearbyToolListNavigation>
{
	override fun get(): AddNearbyToolListNavigation
	{
		return NearbyNavigationImpl()
	}
}
