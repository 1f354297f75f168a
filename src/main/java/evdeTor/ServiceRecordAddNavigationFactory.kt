/*
 * Dagger factory returning a new ServiceRecordAddNavigationImpl on every get(); nothing is cached
 * between calls.
 */
package evdeTor

import dagger.internal.Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddNavigation

object ServiceRecordAddNavigationFactory : Factory<ServiceRecordAddNavigation> {
    override fun get(): ServiceRecordAddNavigation {
        return ServiceRecordAddNavigationImpl()
    }
}
