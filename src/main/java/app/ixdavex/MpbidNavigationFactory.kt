/*
 * Dagger factory whose provider is a fixed object, not a constructor argument; each get() builds a
 * new MpbidNavigationImpl from the component that object supplies.
 */
package app.ixdavex

import dagger.internal.Factory
import javax.inject.Provider
import mpbid.MpbidFragment
import mpbid.MpbidNavigationComponentProvider

class MpbidNavigationFactory : Factory<MpbidNavigationImpl> {
    private val provider: Provider<MpbidFragment.MpbidNavigationComponent> = MpbidNavigationComponentProvider

    override fun get(): MpbidNavigationImpl {
        return MpbidNavigationImpl(this.provider.get());
    }
}
