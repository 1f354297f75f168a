package toolitems

import onekey.data.primitive.Mpbid

/**
 * A tool nearby as the list of tools to add shows it: its picture, its status icon on its colour, its names and, once
 * the tool's details are loaded, its barcode.
 */
data class NearbyToolItem(
    val mpbid: Mpbid,
    val name: String?,
    val description: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val alpha: Float,
    val backgroundColorRes: Int,
    val imageRes: Int,
    val barcode: String? = null,
    val showBarcode: Boolean = false,
    val detailsLoaded: Boolean = false,
)
