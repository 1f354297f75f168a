package hosts

/** [factories.FragmentFactories], under the name that the settings' navigator imports. */
typealias FragmentHosts = factories.FragmentFactories
