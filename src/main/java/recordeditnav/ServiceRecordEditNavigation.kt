package recordeditnav

import evdeTor.ServiceTypeDestination

/** The record editor's ways out, as the app's graph names them: the service types open as the add screen opens them. */
object ServiceRecordEditNavigation : com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditNavigation {
    override val serviceTypes = ServiceTypeDestination()
}
