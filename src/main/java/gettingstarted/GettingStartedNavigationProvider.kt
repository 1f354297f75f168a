/*
 * Factory that creates a new GettingStartedNavigationImpl on every get call.
 */
package gettingstarted

import factory.Factory

object GettingStartedNavigationProvider : Factory<GettingStartedNavigationImpl> {

    override fun get(): GettingStartedNavigationImpl {
        return GettingStartedNavigationImpl()
    }
}
