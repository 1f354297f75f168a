package app.nav.fragment

/** The host's fragment factory, as the add-item form's navigator calls it: the app's [factories.FragmentFactories]. */
typealias FragmentFactories = factories.FragmentFactories
