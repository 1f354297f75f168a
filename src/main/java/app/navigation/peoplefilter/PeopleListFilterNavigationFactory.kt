package app.navigation.peoplefilter

import slider.Factory

/**
 * A PeopleListFilterNavigationFactory provides an instance of the peopleListFilterNavigation
 */
class PeopleListFilterNavigationFactory : Factory<Any> {
    companion object {
        /**
         * The singleton instance of this [Factory].
         */
        @JvmField
        val instance = PeopleListFilterNavigationFactory()
    }

    /**
     * Returns a new instance of the dependency.
     */
    override fun get(): Any {
        // Returns a new instance on each call, so callers that need one shared object must keep
        // the returned reference.
        return PeopleListFilterNavigationImpl()
    }
}
