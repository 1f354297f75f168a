package hosts

/** [fragmenthost.FragmentHosts], under the name that the settings' navigator imports. */
typealias FragmentHosts = fragmenthost.FragmentHosts
