package navcore

/** The navigation core's types, under the names some navigators import. */
typealias BundleArg<T> = app.nav.core.BundlePair<T>
typealias ActivityEffect = app.nav.core.NavigationEffect
