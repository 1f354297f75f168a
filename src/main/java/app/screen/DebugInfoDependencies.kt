package app.screen

import app.handler.Handler
import app.nav.core.NavigationEffects

/**
 * Navigation actions the debug screen hands to the view model's effect().
 */
interface DebugInfoDependencies : NavigationEffects{
    fun getDialogHost(): Handler.Action
    /** The same effect as [getDialogHost], under the name that `EffectAction` calls. */
    fun createEffect(): Handler.Action = getDialogHost()
}
