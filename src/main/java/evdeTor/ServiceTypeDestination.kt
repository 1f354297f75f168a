/*
 * Navigation effect that adds the service type list fragment, tagged with the ServiceTypeResult
 * key of the service record add/edit flow.
 */
package evdeTor

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddEditNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.FragmentNavigator

class ServiceTypeDestination : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val result = ServiceRecordAddEditNavigation.ServiceRecordAddEditResults.ServiceTypeResult
        // Using the host's FragmentFactory keeps creation consistent with how the FragmentManager
        // rebuilds this fragment by class name.
        val fragmentFactory = fragmentHost.fragmentManager.fragmentFactory
        val classLoader = ServiceTypeListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            ServiceTypeListFragment::class.java.name
        ) as ServiceTypeListFragment
        // Only the result key is passed. The list fragment gets no other arguments from this
        // destination.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, result))
        FragmentNavigator.add(fragmentHost, fragment, true)
    }
}
