/*
 * Writes each received integer into the percent of the work light's secondary component on the
 * view model's current setup.
 */
package app.drivemode.settings

import driveconfig.DriveConfigState

class GarveLinValueListener internal constructor(private val viewModel: GarveLinControlViewModel) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        (viewModel.setup as DriveConfigState).workLightFeature().secondaryComponent.percent = value
    }
}
