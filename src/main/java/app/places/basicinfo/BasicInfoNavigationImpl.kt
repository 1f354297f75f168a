/*
 * Provides the three effects that open the home base, project job and vehicle details screens from
 * the basic info step. Each effect is built once when the navigator is created, and the getters
 * hand back that same instance on every read. When invoked, each effect has the host's fragment
 * factory instantiate its fragment by class name, casts it, and adds it through addFragment called
 * on the host.
 */
package app.places.basicinfo

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoNavigation
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment

class BasicInfoNavigationImpl : BasicInfoNavigation {
    private val homeBaseDetailsAction = ShowHomeBaseDetailsFragmentAction()
    private val projectJobDetailsAction = ShowProjectJobDetailsFragmentAction()
    private val vehicleDetailsAction = ShowVehicleDetailsFragmentAction()

    /**
     * Returns the stored instance rather than constructing a new effect on each read.
     */
    override val homeBaseDetails: FragmentEffect
        get() = homeBaseDetailsAction

    override val projectJobDetails: FragmentEffect
        get() = projectJobDetailsAction

    override val vehicleDetails: FragmentEffect
        get() = vehicleDetailsAction

    private class ShowHomeBaseDetailsFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // Called as an extension on host rather than with host as the first argument.
            host.addFragment(host.fragmentFactory.instantiate(
                HomeBaseDetailsFragment::class.java.classLoader!!,
                HomeBaseDetailsFragment::class.java.name
            ) as HomeBaseDetailsFragment, true)
        }
    }

    private class ShowProjectJobDetailsFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.addFragment(host.fragmentFactory.instantiate(
                ProjectJobDetailsFragment::class.java.classLoader!!,
                ProjectJobDetailsFragment::class.java.name
            ) as ProjectJobDetailsFragment, true)
        }
    }

    private class ShowVehicleDetailsFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.addFragment(host.fragmentFactory.instantiate(
                VehicleDetailsFragment::class.java.classLoader!!,
                VehicleDetailsFragment::class.java.name
            ) as VehicleDetailsFragment, true)
        }
    }
}
