package item.detail.contract

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** The item detail's navigation: the action that opens the screen, leaving it and going back. */
interface NavigationSpec {
    fun createAction(): FragmentEffect
    val finish: NavigationEffect
    val pop: FragmentEffect
}
