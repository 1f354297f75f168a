/*
 * Navigation effect that adds the pending service record uploads fragment. The fragment receives a
 * fixed result key together with the caller's params.
 */
package evdeTor

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddEditNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.FragmentNavigator

class PendingUploadsDestination(private val params: PendingServiceRecordUploadParams) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        // The result key is always PendingServiceRecordUploadResult, whatever params are given, so
        // the add/edit flow can recognise results from this screen.
        val result = ServiceRecordAddEditNavigation.ServiceRecordAddEditResults.PendingServiceRecordUploadResult
        // The fragment is created by class name through the host's FragmentFactory, matching how
        // the FragmentManager recreates it.
        val fragmentFactory = fragmentHost.fragmentManager.fragmentFactory
        val classLoader = PendingServiceRecordUploadsFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            PendingServiceRecordUploadsFragment::class.java.name
        ) as PendingServiceRecordUploadsFragment
        // Two entries are stored: the result key under BUNDLE_KEY_1 and the params under
        // BUNDLE_KEY_2. Both keys are read from the fragment instance, so the names written here
        // are the ones that class defines.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, result),
            BundlePair(fragment.BUNDLE_KEY_2, params)
        )
        FragmentNavigator.add(fragmentHost, fragment, true)
    }
}
