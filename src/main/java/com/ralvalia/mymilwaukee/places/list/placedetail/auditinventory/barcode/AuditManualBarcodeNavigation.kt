package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.nav.core.NavigationEffects

/**
 * Declares no members of its own; pop and the other effects come from NavigationEffects.
 */
interface AuditManualBarcodeNavigation : NavigationEffects
