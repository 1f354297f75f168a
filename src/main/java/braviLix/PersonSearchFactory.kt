package braviLix

import G9.d_2
import onekey.places.orphantool.OrphanToolReassignmentNavigation

object PersonSearchFactory : d_2<OrphanToolReassignmentNavigation> {
    /**
     * Returns a new navigation instance on every call; nothing is cached.
     */
    override fun get(): OrphanToolReassignmentNavigation {
        return OrphanToolReassignmentNavigationImpl()
    }
}
