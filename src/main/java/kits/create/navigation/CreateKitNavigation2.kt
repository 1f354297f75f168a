/*
 * Answers the create-kit navigation contract with a fresh effect object on every call: finish the
 * activity, clear the screen stack, or open the create-kit screen through CreateKitAction.
 */
package kits.create.navigation

import inventory.CreateKitNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class CreateKitNavigation2 : CreateKitNavigation {

  override fun getFinish(): NavigationEffect = FinishActivityEffect()

  override fun getPop(): FragmentEffect = ClearScreenStackAction()

  override fun getCreateKit(): FragmentEffect {
    return CreateKitAction()
  }
}
