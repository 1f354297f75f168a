package onekey.inventory.orphantools.data

/** The backend's answer to how many of a place's items a person holds (`data.count`), as the assigned people read it. */
data class OrphanToolsCountResponse(val data: OrphanToolsCount)

data class OrphanToolsCount(val count: Int)
