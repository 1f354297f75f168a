/*
 * Provides the effect for moving on to the basic info step. BasicInfoAction builds a
 * BasicInfoFragment through the host's fragment factory and adds it to the host with no arguments.
 */
package places2

import brivenex.FragmentInstantiator
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeNavigation
import fragments.FragmentFactories
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment

class ChoosePlaceTypeNavigationImpl : ChoosePlaceTypeNavigation {

    /**
     * The action is created once per navigation instance and then reused. It holds no state, so
     * every invocation builds a new fragment.
     */
    override val basicInfo: FragmentEffect = BasicInfoAction()

    class BasicInfoAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = BasicInfoFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                BasicInfoFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as BasicInfoFragment

            // Unlike the email and note actions, this one attaches no arguments before adding the
            // fragment.
            host.addFragment(fragment, true)
        }
    }
}
