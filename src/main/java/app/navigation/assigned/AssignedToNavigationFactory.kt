/*
 * Supplies a new AssignedToNavigationImpl on each get call, from one shared factory instance.
 */
package app.navigation.assigned

import slider.Factory

class AssignedToNavigationFactory : Factory<Any> {
    companion object {
        @JvmField
        val instance = AssignedToNavigationFactory()
    }

    override fun get(): Any = AssignedToNavigationImpl()
}
