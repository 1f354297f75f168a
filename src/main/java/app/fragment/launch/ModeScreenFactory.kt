/*
 * Implements ProfileEditFactory by handing out navigation objects bound to a selected mode, plus
 * the shared pop, refresh and finish effects. Each create method wraps the mode in a new launcher
 * or route invoker of the declared type. The route invokers created here are ScreenActions that
 * attach their fragment as a child of a ChildFragmentHost. It also owns the single PopRouteInvoker
 * that opens PopFragment.
 */
package app.fragment.launch

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.ResumeVisibleScreens
import app.nav.core.addFragment
import mode.ModeAddress2
import pop.PopFragment
import profileedit.ProfileEditFactory

class ModeScreenFactory : ProfileEditFactory {

    /**
     * Built once per factory, so every getPopRoute call returns this same instance.
     */
    private val routeAction = PopRouteInvoker()

    /**
     * Opens PopFragment through the host's fragment factory. Unlike the mode-bound invokers, it
     * sets no arguments, so the fragment receives no mode.
     */
    class PopRouteInvoker : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragmentHost =host as FragmentHost
            val classLoader = PopFragment::class.java.classLoader
            val fragment = fragmentHost.getFragmentFactory()
                .instantiate(classLoader!!, PopFragment::class.java.name) as PopFragment
            // Uses addFragment with true, the same flag the FragmentEffect choice invokers pass.
            addFragment(fragmentHost, fragment, true)
        }
    }

    /**
     * A getter rather than a stored value, so each read yields a new ClearScreenStackAction.
     * refresh and finish below behave the same way.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Returns the cached routeAction, whereas pop builds a new object on every read.
     */
    override fun getPopRoute(): FragmentEffect{
        return routeAction
    }

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * The launcher receives the mode at construction; what it shows is decided by the launcher
     * itself.
     */
    override fun createOnFragmentLauncher(selectedMode: ModeAddress2) : OnFragmentLauncher{
        return OnFragmentLauncher(selectedMode)
    }

    override fun createJnFragmentLauncher(selectedMode: ModeAddress2) : JnFragmentLauncher{
        return JnFragmentLauncher(selectedMode)
    }

    override fun createPnFragmentLauncher(selectedMode: ModeAddress2) : PnFragmentLauncher{
        return PnFragmentLauncher(selectedMode)
    }

    override fun createKnFragmentLauncher(selectedMode: ModeAddress2): KnFragmentLauncher {
        return KnFragmentLauncher(selectedMode)
    }

    override fun createSecondaryServicesRouteInvoker(selectedMode: ModeAddress2): SecondaryServicesRouteInvoker{
        return SecondaryServicesRouteInvoker(selectedMode)
    }

    /**
     * EventsRouteInvoker expects a ChildFragmentHost when invoked, and it throws
     * ClassCastException for any other host.
     */
    override fun createEventsRouteInvoker(selectedMode: ModeAddress2) : EventsRouteInvoker{
        return EventsRouteInvoker(selectedMode)
    }

    override fun createQnFragmentLauncher(selectedMode: ModeAddress2): QnFragmentLauncher{
        return QnFragmentLauncher(selectedMode)
    }

    override fun createTnFragmentLauncher(selectedMode: ModeAddress2) : TnFragmentLauncher{
        return TnFragmentLauncher(selectedMode)
    }

    /**
     * Like the other RouteInvoker creators here, this returns a new instance per call; nothing is
     * cached except routeAction.
     */
    override fun createCustomSetupRouteInvoker(selectedMode: ModeAddress2): CustomSetupRouteInvoker{
        return CustomSetupRouteInvoker(selectedMode)
    }

    override fun createDriveControlRouteInvoker(selectedMode: ModeAddress2): DriveControlRouteInvoker{
        return DriveControlRouteInvoker(selectedMode)
    }

    override fun createGarveLinRouteInvoker(selectedMode: ModeAddress2): GarveLinRouteInvoker{
        return GarveLinRouteInvoker(selectedMode)
    }

    override fun createWnNFragmentLauncher(selectedMode: ModeAddress2) : WnNFragmentLauncher{
        return WnNFragmentLauncher(selectedMode)
    }

    override fun createHnFragmentLauncher(selectedMode: ModeAddress2) : HnFragmentLauncher{
        return HnFragmentLauncher(selectedMode)
    }

    override fun createWnCFragmentLauncher(selectedMode: ModeAddress2) : WnCFragmentLauncher{
        return WnCFragmentLauncher(selectedMode)
    }

    override fun createXnFragmentLauncher(selectedMode: ModeAddress2): XnFragmentLauncher {
        return XnFragmentLauncher(selectedMode)
    }

    override fun createDorriLiaRouteInvoker(selectedMode: ModeAddress2): DorriLiaRouteInvoker{
        return DorriLiaRouteInvoker(selectedMode)
    }

    override fun createLnFragmentLauncher(selectedMode: ModeAddress2): LnFragmentLauncher {
        return LnFragmentLauncher(selectedMode)
    }

    override fun createDriveControlSetupRouteInvoker(selectedMode: ModeAddress2): DriveControlSetupRouteInvoker{
        return DriveControlSetupRouteInvoker(selectedMode)
    }

    override fun createPrimaryServicesRouteInvoker(selectedMode: ModeAddress2): PrimaryServicesRouteInvoker{
        return PrimaryServicesRouteInvoker(selectedMode)
    }

    override fun createInFragmentLauncher(selectedMode: ModeAddress2): InFragmentLauncher {
        return InFragmentLauncher(selectedMode)
    }

    override fun createGnFragmentLauncher(selectedMode: ModeAddress2) : GnFragmentLauncher{
        return GnFragmentLauncher(selectedMode)
    }

    override fun createSnFragmentLauncher(selectedMode: ModeAddress2) : SnFragmentLauncher{
        return SnFragmentLauncher(selectedMode)
    }

}
