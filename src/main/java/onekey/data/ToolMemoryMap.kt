/*
 * Holds a memory map result: product id, map version, message, error flag, definition list and a
 * timestamp.
 */
package onekey.data

import onekey.data.primitive.ProductId

data class ToolMemoryMap(
    val productId: ProductId,
    val memoryMapVersion: Int,
    val message: String,
    val error: Boolean,
    val data: List<MemoryMapDefinition>,
    val timestamp: Long
)
