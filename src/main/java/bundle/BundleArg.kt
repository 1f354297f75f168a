package bundle

/** The navigation core's [app.nav.core.BundlePair], under the name some navigators import. */
typealias BundleArg<T> = app.nav.core.BundlePair<T>
