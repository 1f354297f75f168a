/*
 * Gives the activity one navigation effect that instantiates PersonManagementFragment through the
 * host's fragment factory and adds it with animation. The action has no fields, so the single
 * instance created with the navigator behaves the same on every invocation.
 */
package navigation.person

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivityNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment

class PersonManagementActivityNavigator : PersonManagementActivityNavigation {

    private class PersonManagementAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                PersonManagementFragment::class.java.classLoader,
                PersonManagementFragment::class.java.name
            ) as PersonManagementFragment
            // No arguments bundle is set before adding, and null is passed as the second argument
            // of addFragmentWithAnimation.
            t.addFragmentWithAnimation(fragment, null)
        }
    }

    override val personManagement: FragmentEffect = PersonManagementAction()
}
