package places2

import G9.d_2

object ChoosePlaceTypeNavigationProvider : d_2<ChoosePlaceTypeNavigationImpl> {
    /**
     * Returns a new ChoosePlaceTypeNavigationImpl on every call; nothing is cached.
     */
    override fun get(): ChoosePlaceTypeNavigationImpl {
        return ChoosePlaceTypeNavigationImpl()
    }
}
