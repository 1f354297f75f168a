/*
 * Carries the item summaries and the summary type into the fragment's arguments, so every item
 * must be parcelable.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.places.data.PlacesInventoryItemSummary

@Parcelize
data class AuditSummaryItemsParams(
    val items: List<PlacesInventoryItemSummary>,
    val summaryType: SummaryType
) : Parcelable
