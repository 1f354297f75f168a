/*
 * Navigation for pending service record uploads. Its single destination, when invoked with a
 * FragmentHost, creates ServiceRecordUploadDetailsFragment by class name through the host's
 * fragment factory, using that class's own class loader, and adds the fragment to the host.
 */
package servicerecord.uploads.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsNavigation

class ServiceRecordUploadsNavigator : PendingServiceRecordUploadsNavigation {

   /**
    * Created once per navigator, so every read of serviceRecordUploadDetails returns this same
    * destination instance.
    */
   val serviceRecordUploadDetailsDestination = ServiceRecordUploadDetailsDestination()

  override val serviceRecordUploadDetails: FragmentEffect
    get() = serviceRecordUploadDetailsDestination

  class ServiceRecordUploadDetailsDestination :
      FragmentEffect {

    override fun invoke(page: FragmentHost) {
      page.addFragment(
          page.fragmentFactory.instantiate(
            ServiceRecordUploadDetailsFragment::class.java.classLoader!!,
            ServiceRecordUploadDetailsFragment::class.java.name
          ) as ServiceRecordUploadDetailsFragment,
          true
      )
    }
  }
}
