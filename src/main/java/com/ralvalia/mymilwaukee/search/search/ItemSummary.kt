package com.ralvalia.mymilwaukee.search.search

import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary

/**
 * An item as the transfer's item search lists it: the texts that its search indexes, its placeholder
 * image ([resource]) and picture, and its kit line ([kitStatus], empty for an item in no kit).
 */
data class ItemSummary(
    val itemId: Long,
    val description: String,
    val modelAndToolNumber: String,
    val purchaseLocation: String,
    val serialNumber: String,
    val categoryName: String,
    val placeName: String,
    val barcodeId: String,
    val manufacturerName: String,
    val divisionName: String,
    val personName: String,
    val resource: Int,
    val hasBarcode: Boolean,
    val hasKit: Boolean,
    val kitStatus: String,
    val imageUrl: String?,
) : SearchableSummary {
    val placeHolderImageId: Int get() = resource
    val showBarcode: Boolean get() = hasBarcode
    val kitLabelVisible: Boolean get() = hasKit
    val kitLabelText: String get() = kitStatus
}
