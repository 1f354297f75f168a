package app.brivevex

import dagger.internal.Factory

object BriveVexNavigatorProvider : Factory<Any> {

    /**
     * Returns a new BriveVexNavigator on every call; nothing is cached.
     */
    override fun get(): Any = BriveVexNavigator()

}
