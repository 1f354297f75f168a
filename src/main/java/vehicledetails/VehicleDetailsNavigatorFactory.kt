/*
 * Returns a fresh VehicleDetailsNavigator, and with it a new searchableDivision action, from each
 * get call.
 */
package vehicledetails

import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsNavigation
import slider.Factory

internal object VehicleDetailsNavigatorFactory : Factory<VehicleDetailsNavigation> {
    override fun get(): VehicleDetailsNavigation {
        return VehicleDetailsNavigator()
    }
}
