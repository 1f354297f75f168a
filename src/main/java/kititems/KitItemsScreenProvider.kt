/*
 * Factory that returns a new KitItemsScreen, without arguments, on each get call.
 */
package kititems

import dagger.internal.Factory

object KitItemsScreenProvider : Factory<KitItemsScreen> {

    override fun get(): KitItemsScreen {
        return KitItemsScreen()
    }

}
