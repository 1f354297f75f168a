/*
 * Supplies the screen creator: each get call wraps a new KitItemsScreenFactoryImpl in an
 * InstanceFactory and unwraps it again.
 */
package kititems

import dagger.internal.Factory
import dagger.internal.InstanceFactory

object KitItemsFactoryProvider : Factory<KitItemsScreen.KitItemsScreenCreator> {

    override fun get(): KitItemsScreen.KitItemsScreenCreator {
        return InstanceFactory.create(KitItemsScreenFactoryImpl()).get() as KitItemsScreen.KitItemsScreenCreator
    }

}
