/*
 * Provides a minimal navigation contract whose finish and pop properties build a new
 * finish-activity effect or clear-screen-stack effect on every read.
 */
package app.privator

import contract.NavigationContract
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.NavigationEffect

class PopNavigationImpl : NavigationContract
{
	override val finish: NavigationEffect
		get(){
			return FinishActivityEffect()
		}

	override val pop: FragmentEffect
		get(){
			return ClearScreenStackAction()
		}
}
