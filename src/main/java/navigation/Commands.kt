package navigation

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** The navigation core's effects, under the names some navigators import. */
typealias NavigationCommand = FragmentEffect
typealias FinishCommand = NavigationEffect
internal typealias Finish = FinishActivityEffect
typealias Pop = ClearScreenStackAction
