package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import android.os.Parcelable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import onekey.places.data.PlacesInventoryItem

/**
 * A place's inventory audit once it ends: the items that the place held when it began and those found during it
 * (scanned, typed or checked off), and how long it ran.
 */
@Parcelize
data class PlaceAudit(
    val placeId: Int,
    val placeName: String,
    /** How long the audit ran, in milliseconds, its pauses left out. */
    val scanDuration: Long,
    val placeItems: List<PlacesInventoryItem>,
    val foundItems: List<PlacesInventoryItem>,
) : Parcelable

/** The place's items that were found. */
val PlaceAudit.detected: List<PlacesInventoryItem> get() = foundItems.filter { found -> placeItems.any { it.id == found.id } }

/** The place's items that weren't found. */
val PlaceAudit.notDetected: List<PlacesInventoryItem> get() = placeItems.filter { item -> foundItems.none { it.id == item.id } }

/** The items found that the place doesn't hold. */
val PlaceAudit.notAssignedHere: List<PlacesInventoryItem> get() = foundItems.filter { found -> placeItems.none { it.id == found.id } }

/** [PlaceAudit.scanDuration] as minutes and seconds ("m:ss"). */
val PlaceAudit.duration: String
    get() = String.format(Locale.US, "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(scanDuration), TimeUnit.MILLISECONDS.toSeconds(scanDuration) % 60)
