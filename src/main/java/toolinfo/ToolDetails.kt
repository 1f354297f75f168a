package toolinfo

/** What the inventory holds of a tool: its names, serial numbers and picture, as the find-item screen shows them. */
data class ToolDetails(
    val toolId: String?,
    val name: String?,
    val itemDescription: String?,
    val serialNumber: String?,
    val secondarySerialNumber: String?,
    val imageUrl: String?,
    val fallbackImageUrl: String?,
)
