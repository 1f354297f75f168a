/*
 * Implements the manual barcode navigation contract with no members of its own.
 */
package app.audit.barcode

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeNavigation

class AuditManualBarcodeNavigator : AuditManualBarcodeNavigation
