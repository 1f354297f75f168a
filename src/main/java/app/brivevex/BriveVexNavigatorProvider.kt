package app.brivevex

import G9.d_2

object BriveVexNavigatorProvider : d_2<Any> {

    /**
     * Returns a new BriveVexNavigator on every call; nothing is cached.
     */
    override fun get(): Any = BriveVexNavigator()

}
