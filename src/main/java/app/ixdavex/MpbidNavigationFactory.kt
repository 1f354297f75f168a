package app.ixdavex

import G9.d_2
import L9.a_2
import mpbid.MpbidFragment
import mpbid.MpbidNavigationComponentProvider

class MpbidNavigationFactory : d_2<MpbidNavigationImpl> {
    /**
     * Fixed to MpbidNavigationComponentProvider, so nothing is injected; each get() fetches a
     * component from it.
     */
    private val provider: a_2<MpbidFragment.MpbidNavigationComponent> = MpbidNavigationComponentProvider

    override fun get(): MpbidNavigationImpl {
        return MpbidNavigationImpl(this.provider.get());
    }
}
