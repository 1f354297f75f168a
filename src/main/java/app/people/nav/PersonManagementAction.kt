/*
 * Opens the person management screen with no arguments. invoke builds PersonManagementFragment
 * through the host's fragment factory and adds it straight away with true. It holds no state, so
 * one instance can be reused, as PersonNavigationImpl does.
 */
package app.people.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment

class PersonManagementAction : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = PersonManagementFragment::class.java.classLoader
        host.addFragment(
            fragmentFactory.instantiate(
                classLoader!!,
                PersonManagementFragment::class.java.name
            ) as PersonManagementFragment,
            true
        )

    }
}
