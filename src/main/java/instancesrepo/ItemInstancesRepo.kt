package instancesrepo

/** The item's instances, as the view model keeps them: the item detail's view model hands it to its components, and no job calls it. */
interface ItemInstancesRepo
