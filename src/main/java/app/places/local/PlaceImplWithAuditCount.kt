/*
 * Pairs a place with its auditable item count, which may be null.
 */
package app.places.local

import onekey.places.data.PlaceImpl

data class PlaceImplWithAuditCount(
    val place: PlaceImpl,
    val auditableItemsCount: Int?,
)
