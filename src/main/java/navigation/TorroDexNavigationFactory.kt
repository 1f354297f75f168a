package navigation

import app.inventorylist.KitDetailAction
import javax.inject.Provider
import torrodex.TorroDexNavigation

/** The place's kit list's navigation: a kit opens its detail (KitDetailActivity), as the kits destination's rows do. */
object TorroDexNavigationFactory : Provider<TorroDexNavigation> {
    override fun get(): TorroDexNavigation = object : TorroDexNavigation {
        override fun kitSelected(id: Long) = KitDetailAction(id)
    }
}
