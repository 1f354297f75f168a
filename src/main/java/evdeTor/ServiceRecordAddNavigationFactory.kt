package evdeTor

import G9.d_2
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddNavigation

object ServiceRecordAddNavigationFactory : d_2<ServiceRecordAddNavigation> {
    /**
     * Returns a new navigation instance on every call; nothing is cached.
     */
    override fun get(): ServiceRecordAddNavigation {
        return ServiceRecordAddNavigationImpl()
    }
}
