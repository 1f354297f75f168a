/*
 * Turns an event check-in into a fragment effect. Invoking it builds an EventCheckInFragment
 * through the host's fragment factory, attaches the event under BUNDLE_KEY and adds the fragment
 * to the host.
 */
package checkin2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import checkin.EventCheckInFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragments.FragmentFactories
import onekey.data.routing.IntentClassification

class EventCheckInInvoker(
    val eventCheckIn: IntentClassification.EventCheckIn
) : FragmentEffect {
    override fun invoke(param: FragmentHost) {
        val host = param as FragmentHost
        val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
        val classLoader = EventCheckInFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            EventCheckInFragment::class.java,
            classLoader,
            factory,
            classLoader,
            "instantiate(...)"
        ) as EventCheckInFragment
        // The argument is attached before addFragment, so the fragment holds the event by the time
        // the host adds it; each invoke builds a new fragment.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, eventCheckIn))
        host.addFragment(fragment, true)
    }
}
