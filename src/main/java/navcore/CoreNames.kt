package navcore

/** The navigation core's types, under the names some navigators import. */
typealias BundleArg<T> = app.nav.core.BundlePair<T>
typealias ActivityEffect = app.nav.core.NavigationEffect
typealias Navigator = app.nav.core.NavigationEffects // the effects that every navigator gives (pop, finish), as the claim flow's navigator names them
