package evdeTor

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams

/**
 * Stands in for ServiceRecordAddNavigationImpl (pending/, beside this file), whose pending uploads screen
 * (PendingServiceRecordUploadsFragment: photos and files to attach) waits in pending/. The service types open as
 * that navigator opens them; the attached documents open nothing.
 */
class ServiceRecordAddScreenNavigator : ServiceRecordAddNavigation {
    override val serviceTypes: FragmentEffect = ServiceTypeDestination()

    override fun pendingServiceRecordUploads(initalPendingServiceRecordUploadParams: PendingServiceRecordUploadParams) = FragmentEffect { }
}
