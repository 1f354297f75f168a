package app.ixdavex

import dagger.internal.Factory
import L9.a_2
import onekey.tools.legacy.tool.management.IxdaVexFragment

class IxdaVexNavigationFactory constructor(private val provider: a_2<IxdaVexFragment.IxdaVexComponent>) :
    Factory<IxdaVexNavigationImpl> {
    /**
     * Each get() builds a new navigation around a component fetched from provider at that moment.
     */
    override fun get() = IxdaVexNavigationImpl(this.provider.get())
}
