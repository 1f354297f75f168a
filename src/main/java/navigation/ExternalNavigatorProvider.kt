package navigation

import dagger.internal.Factory

object ExternalNavigatorProvider : Factory<ExternalNavigator> {
    /** The provider itself, as the factories that take it as a field read it. */
    val instance: ExternalNavigatorProvider get() = this


    /**
     * A new navigator per call; the object itself holds no state.
     */
    override fun get(): ExternalNavigator = ExternalNavigator()
}
