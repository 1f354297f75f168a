package app.navigation.placeedit

import G9.d_2

class PlaceEditNavigatorFactory : d_2<Any> {
    /**
     * Every get call returns a new PlaceEditNavigator.
     */
    override fun get(): Any = PlaceEditNavigator()

    companion object {
        val INSTANCE: PlaceEditNavigatorFactory = PlaceEditNavigatorFactory()
    }

}
