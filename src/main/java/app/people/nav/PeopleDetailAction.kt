/*
 * Opens the person detail screen. invoke reads personId and showPendingTransfers from the params
 * and stores each under its own bundle key. It then adds the fragment through
 * addFragmentWithAnimation, with null as the second argument, instead of addFragment used by the
 * other actions here.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailParams

class PeopleDetailAction(private val params: PeopleDetailParams) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val personId = params.personId
        val showPendingTransfers = params.showPendingTransfers
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = PeopleDetailFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            PeopleDetailFragment::class.java.name
        ) as PeopleDetailFragment
        // The params object is split into two separate entries, so the bundle holds a Long and a
        // flag rather than the PeopleDetailParams object itself.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, personId),
            BundlePair(fragment.BUNDLE_KEY_2, showPendingTransfers)
        )
        host.addFragmentWithAnimation(fragment, null)
    }
}
