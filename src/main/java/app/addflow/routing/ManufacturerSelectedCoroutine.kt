/*
 * A suspend function object, run in a coroutine scope, that logs the manufacturer-selected event
 * and then navigates to the manufacturer screen for the stored id. All its work goes through the
 * view model's logger, navigation and navigate.
 */
package app.addflow.routing

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import onekey.addflow.brivenex.BriveNexViewModel

class ManufacturerSelectedCoroutine(
    private val viewModel: BriveNexViewModel,
    private val manufacturerId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.firebase.logEvent(AnalyticsEvent.Manufacturer.Selected)
        viewModel.navigate(viewModel.navigation.openManufacturer(manufacturerId))
    }
}
