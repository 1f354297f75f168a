/*
 * Factory that returns a new ScreenActions on each get call, shared through one static instance.
 */
package app.navigation5

import inject.Factory
import screens.ScreenActionSet

class ScreenActionsProvider : Factory<ScreenActionSet> {
    companion object {
        @JvmField
        val instance = ScreenActionsProvider()
    }

    override fun get(): ScreenActionSet {
        return ScreenActions()
    }
}
