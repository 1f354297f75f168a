package nordabex

import app.fragment.launch.ModeRouteInvokerE
import app.fragment.launch.ModeRouteInvokerF
import app.fragment.launch.ModeRouteInvokerG
import app.fragment.launch.ModeRouteInvokerH
import app.fragment.launch.ModeRouteInvokerI
import app.fragment.launch.ModeRouteInvokerJ
import modes.ModeAddress

/**
 * Setup host that also creates route invokers for a mode.
 */
interface ModeSetupFactory : SetupHost {

    /**
     * Each method returns its own route invoker type for the given mode address. Implementations
     * also act as the SetupHost for navigation.
     */
    fun createSetupA(selectedModeAddress: ModeAddress): ModeRouteInvokerE

    fun createSetupB(selectedModeAddress: ModeAddress): ModeRouteInvokerF

    fun createSetupC(selectedModeAddress: ModeAddress): ModeRouteInvokerG

    fun createSetupD(selectedModeAddress: ModeAddress): ModeRouteInvokerH

    fun createSetupE(selectedModeAddress: ModeAddress): ModeRouteInvokerI

    fun createSetupF(selectedModeAddress: ModeAddress): ModeRouteInvokerJ
}
