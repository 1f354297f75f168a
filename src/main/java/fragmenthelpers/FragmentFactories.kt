package fragmenthelpers

/** The host's fragment factory helpers, under the name that the personal audit's actions import. */
typealias FragmentFactories = factories.FragmentFactories
