/*
 * Dagger factory that returns a new ChoosePlaceTypeNavigationImpl on each get call.
 */
package places2

import dagger.internal.Factory

object ChoosePlaceTypeNavigationProvider : Factory<ChoosePlaceTypeNavigationImpl> {
    override fun get(): ChoosePlaceTypeNavigationImpl {
        return ChoosePlaceTypeNavigationImpl()
    }
}
