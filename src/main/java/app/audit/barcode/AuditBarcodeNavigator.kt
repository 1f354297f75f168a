/*
 * Implements the audit barcode navigation with one activity action that opens the manual barcode
 * dialog for the manual result.
 */
package app.audit.barcode

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeNavigation
import navigation.ActivityAction

class AuditBarcodeNavigator : AuditBarcodeNavigation {

    override val manualBarcode: ActivityAction = ManualBarcodeHandler(
        AuditBarcodeNavigation.AuditBarcodeNavigationResults.ManualBarcodeResult
    )
}
