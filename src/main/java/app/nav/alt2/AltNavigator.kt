/*
 * Gives a navigator its two exits: finish ends the host's activity if its context is an Activity,
 * and pop yields a ClearScreenStackAction.
 */
package app.nav.alt2

import app.dorsaro.FirmwareNavigator
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class AltNavigator : FirmwareNavigator {
  override val finish: NavigationEffect
    get() = FinishActivityEffect()

  override val pop: FragmentEffect
    get() = ClearScreenStackAction()
}
