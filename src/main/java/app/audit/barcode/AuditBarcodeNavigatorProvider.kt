/*
 * Dagger factory that holds no state and builds a new audit barcode navigator on every get call.
 */
package app.audit.barcode

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeNavigation
import dagger.internal.Factory

object AuditBarcodeNavigatorProvider : Factory<AuditBarcodeNavigation> {

    override fun get(): AuditBarcodeNavigation = AuditBarcodeNavigator()
}
