package fragmentaccess

/** [hostchecks.HostChecks] under the name that the add flow's add-item actions call. */
typealias FragmentFactoryAccess = hostchecks.HostChecks
