package mappingdata

/** The items' positions on the map: the item detail's view model hands it to its components, and no job calls it. */
interface MappingRepository
