/*
 * Supplies a PlaceFragment.Factory: each get() builds a new FragmentFactoryImpl, wraps it in an
 * InstanceFactory and unwraps it at once.
 */
package renrorio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

object FragmentFactoryProvider : Factory<PlaceFragment.Factory> {

    override fun get(): PlaceFragment.Factory {
        return InstanceFactory.create<PlaceFragment.Factory>(
            FragmentFactoryImpl(),
        ).get()
    }
}
