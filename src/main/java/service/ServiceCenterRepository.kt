package service

/** The service centers: the item detail's view model hands it to its components, and no job calls it. */
interface ServiceCenterRepository
