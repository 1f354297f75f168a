/*
 * Extends SetupHost with factories that build a route invoker for a given mode address, one
 * factory per kind of choice or picker route. A setup view model that holds such a host can pass
 * its selected mode and get a launcher for each route tied to that mode.
 */
package nordabex

import app.fragment.launch.ItemPickerRouteInvoker
import app.fragment.launch.PermutationChoiceRouteInvoker
import app.fragment.launch.PrimaryChoiceRouteInvoker
import app.fragment.launch.QuataDorRouteInvoker
import app.fragment.launch.SecondaryChoiceRouteInvoker
import app.fragment.launch.TertiaryChoiceRouteInvoker
import modes.ModeAddress

/**
 * Setup host that also creates route invokers for a mode.
 */
interface ModeSetupFactory : SetupHost {

    fun createPrimaryChoiceRouteInvoker(selectedMode: ModeAddress): PrimaryChoiceRouteInvoker

    fun createSecondaryChoiceRouteInvoker(selectedMode: ModeAddress): SecondaryChoiceRouteInvoker

    fun createTertiaryChoiceRouteInvoker(selectedMode: ModeAddress): TertiaryChoiceRouteInvoker

    fun createQuataDorRouteInvoker(selectedMode: ModeAddress): QuataDorRouteInvoker

    fun createPermutationChoiceRouteInvoker(selectedMode: ModeAddress): PermutationChoiceRouteInvoker

    fun createItemPickerRouteInvoker(selectedMode: ModeAddress): ItemPickerRouteInvoker
}
