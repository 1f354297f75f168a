/*
 * Supplies the service record add screen's navigation. It offers one reusable service type
 * destination and builds a pending uploads destination per call around the caller's params.
 */
package evdeTor

import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams
import app.nav.core.FragmentEffect

class ServiceRecordAddNavigationImpl : ServiceRecordAddNavigation {
    /**
     * Created once per navigation instance and reused, since the destination keeps no per-call
     * state.
     */
    override val serviceTypes: FragmentEffect = ServiceTypeDestination()

    /**
     * A fresh destination is built each call so the params given at that moment are the ones
     * handed to the fragment.
     */
    override fun pendingServiceRecordUploads(initalPendingServiceRecordUploadParams: PendingServiceRecordUploadParams): FragmentEffect {
        return PendingUploadsDestination(initalPendingServiceRecordUploadParams)
    }
}
