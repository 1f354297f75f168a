package toolinfo

/**
 * What the inventory holds of a tool: its names, serial numbers and picture, as the find-item screen shows them; its
 * model number, description, last use and lock state, as the legacy tool management shows them.
 */
data class ToolDetails(
    val toolId: String?,
    val name: String?,
    val itemDescription: String?,
    val serialNumber: String?,
    val secondarySerialNumber: String?,
    val imageUrl: String?,
    val fallbackImageUrl: String?,
    val modelNumber: String? = null,
    val description: String? = null,
    val lastUsedDate: java.util.Date? = null,
    val isSecureTool: Boolean = false,
    val isLocked: Boolean? = null,
    val isUnlockable: Boolean? = null,
    val isLockSwitchToggled: Boolean? = null,
) {
    /** [name], as the legacy tool management names the tool. */
    val toolName: String? get() = name
}
