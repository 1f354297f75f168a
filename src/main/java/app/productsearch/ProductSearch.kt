/*
 * Holds one product search result; every field defaults, and isBluetoothCapable is nullable yet
 * defaults to false.
 */
package app.productsearch

data class ProductSearch(
    val imageUrl: String? = null,
    val modelNumber: String = "",
    val description: String = "",
    val isBluetoothCapable: Boolean? = false
)
