/*
 * Dagger factory that returns a new manual barcode navigator on each get call and keeps no state
 * or dependencies.
 */
package app.audit.barcode

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeNavigation
import dagger.internal.Factory

object AuditManualBarcodeNavigatorProvider : Factory<AuditManualBarcodeNavigation> {

    override fun get(): AuditManualBarcodeNavigation = AuditManualBarcodeNavigator()
}
