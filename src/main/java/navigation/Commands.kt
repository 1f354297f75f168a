/*
 * Aliases the navigation core's effect, finish, pop and argument types under the names that
 * navigators in this package import. Several aliases name the same type, so they are
 * interchangeable.
 */
package navigation

import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The navigation core's types, under the names some navigators import. */
typealias NavigationCommand = FragmentEffect
typealias FinishCommand = NavigationEffect
typealias ActivityEffect = NavigationEffect
/**
 * Internal, so it is visible only within this module.
 */
internal typealias Finish = FinishActivityEffect
typealias Pop = ClearScreenStackAction
typealias NavArg<T> = BundlePair<T>
typealias NavigationArgument<T> = BundlePair<T>
typealias ViewEffect = effects.ViewEffect
typealias Navigator = NavigationEffects
