package onekey.inventory.dao

import java.util.Date

/**
 * An inventory item as a person's inventory list shows it: what names it, what describes it and who
 * holds it since when.
 */
class ItemSummary(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val toolNumber: String? = null,
    val code: String? = null,
    val notes: String? = null,
    val quantity: Int? = null,
    val timestamp: Date? = null,
    val holderName: String? = null,
    val holderType: Int? = null,
    val isActive: Boolean = true,
)
