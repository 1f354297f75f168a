/*
 * Dagger factory that returns a new OrphanToolReassignmentNavigationImpl on each get(), so no
 * navigation instance is shared between callers.
 */
package braviLix

import dagger.internal.Factory
import onekey.places.orphantool.OrphanToolReassignmentNavigation

object PersonSearchFactory : Factory<OrphanToolReassignmentNavigation> {
    override fun get(): OrphanToolReassignmentNavigation {
        return OrphanToolReassignmentNavigationImpl()
    }
}
