package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** Where a place's inventory audit goes: its scan and, once it ends, its summary. */
interface AuditInventoryNavigation : NavigationEffects {
    val auditBarcode: FragmentEffect
    fun auditSummary(placeAudit: PlaceAudit): FragmentEffect
}
