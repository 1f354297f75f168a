package fragmentcreation

/** [brivenex.FragmentInstantiator] under the name that the add flow's navigation calls. */
typealias FragmentCreation = brivenex.FragmentInstantiator
