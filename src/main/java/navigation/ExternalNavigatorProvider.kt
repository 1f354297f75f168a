package navigation

import G9.d_2

object ExternalNavigatorProvider : d_2<ExternalNavigator> {

    /**
     * A new navigator per call; the object itself holds no state.
     */
    override fun get(): ExternalNavigator = ExternalNavigator()
}
