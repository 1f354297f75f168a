/*
 * Exit navigation that ends the activity through finish or clears the screen stack through pop;
 * each read builds a new effect object.
 */
package app.nav.screen

import exitnav.ExitScreenFactory
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class DefaultScreenFactory : ExitScreenFactory {
    public override val finish: NavigationEffect get() = FinishActivityEffect()

    public override val pop: FragmentEffect get() = ClearScreenStackAction()
}
