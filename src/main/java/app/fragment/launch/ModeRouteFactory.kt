/*
 * Implements ModeSetupFactory by binding a selected mode into FragmentEffect invokers for the
 * choice, permutation, item picker and QuataDor screens. It also supplies stack-level pop, refresh
 * and finish effects. Callers first obtain an invoker from this factory, then run it against a
 * FragmentHost to actually show the screen.
 */
package app.fragment.launch

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.ResumeVisibleScreens
import mode.ModeAddress2
import nordabex.ModeSetupFactory

class ModeRouteFactory : ModeSetupFactory{

     /**
      * Each create method only captures the mode in a new invoker; no fragment exists until that
      * invoker's invoke runs.
      */
     override fun createPrimaryChoiceRouteInvoker(selectedMode: ModeAddress2) : PrimaryChoiceRouteInvoker{
        return PrimaryChoiceRouteInvoker(selectedMode)
    }

    override fun createSecondaryChoiceRouteInvoker(selectedMode: ModeAddress2): SecondaryChoiceRouteInvoker{
        return SecondaryChoiceRouteInvoker(selectedMode)
    }

    override fun createTertiaryChoiceRouteInvoker(selectedMode: ModeAddress2) : TertiaryChoiceRouteInvoker{
        return TertiaryChoiceRouteInvoker(selectedMode)
    }

    /**
     * These are custom getters, so every read of pop, refresh or finish constructs a fresh effect
     * object rather than reusing one.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override fun createQuataDorRouteInvoker(selectedMode: ModeAddress2): QuataDorRouteInvoker{
        return QuataDorRouteInvoker(selectedMode)
    }

    override fun createPermutationChoiceRouteInvoker(selectedMode: ModeAddress2) : PermutationChoiceRouteInvoker{
        return PermutationChoiceRouteInvoker(selectedMode)
    }

    /**
     * The returned invoker adds its fragment with addFragment and a true third argument, like the
     * other choice invokers here.
     */
    override fun createItemPickerRouteInvoker(selectedMode: ModeAddress2) : ItemPickerRouteInvoker{
        return ItemPickerRouteInvoker(selectedMode)
    }
}
