/*
 * Supplies navigation effects: a FragmentScreen for a given index, plus finish and pop effects
 * built anew on every property read.
 */
package app.nav.fragment

import fragmentnav.ScreenFactory
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class FragmentScreenFactory: ScreenFactory {
    override fun createFragmentScreen(i: Int) = FragmentScreen(i)

    public override val finish: NavigationEffect get() = FinishActivityEffect()

    public override val pop: FragmentEffect get() = ClearScreenStackAction()
}
