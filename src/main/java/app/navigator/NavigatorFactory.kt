package app.navigator

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.NavigationEffects
import app.places.search.SearchablePlaceNavigation
import app.places.search.SearchablePlaceNavigator
import javax.inject.Provider

/**
 * The place picker's navigation ([SearchablePlaceNavigator]): it closes as the searchable lists close, with a pop where
 * it picked for another screen and a finish where it was the activity's own.
 */
class NavigatorFactory private constructor() : Provider<SearchablePlaceNavigation> {

    override fun get(): SearchablePlaceNavigation = SearchablePlaceNavigator(object : NavigationEffects {
        override val pop get() = ClearScreenStackAction()
        override val finish get() = FinishActivityEffect()
    })

    companion object {
        @JvmField
        val INSTANCE = NavigatorFactory()
    }
}
