package fragments

/** [factories.FragmentFactories], under the name some navigators import. */
typealias FragmentFactories = factories.FragmentFactories
