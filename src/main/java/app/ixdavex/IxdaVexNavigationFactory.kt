/*
 * Dagger factory that builds a new IxdaVexNavigationImpl on each get(), pulling the management
 * component from the provider at that moment.
 */
package app.ixdavex

import dagger.internal.Factory
import javax.inject.Provider
import onekey.tools.legacy.tool.management.IxdaVexFragment

class IxdaVexNavigationFactory constructor(private val provider: Provider<IxdaVexFragment.IxdaVexComponent>) :
    Factory<IxdaVexNavigationImpl> {
    override fun get() = IxdaVexNavigationImpl(this.provider.get())
}
