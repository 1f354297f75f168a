/*
 * Minimal BasicNavigation whose finish and pop getters build a new Finish or Pop on every access,
 * so reads never share a command object.
 */
package app.navigation.flow

import basenavigation.BasicNavigation
import navigation.Finish
import navigation.FinishCommand
import navigation.NavigationCommand
import navigation.Pop

class FlowNavigation : BasicNavigation {
    override val finish: FinishCommand
        get() = Finish()

    override val pop: NavigationCommand
        get() = Pop()
}
