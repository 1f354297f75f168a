/*
 * Implements QrScanNavigation by building navigation effects for the QR scan flow.
 * createAddItemAction maps a product search response to a summary and merges it with the scan time
 * and serial number. It wraps the result with a POP nav action and returns an
 * AddItemNavigateAction. finish and pop return a new effect on each call.
 */
package app.addflow.qr

import navigation.NavAction
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemProductSummary
import onekey.addflow.data.ProductSearchResponse
import onekey.addflow.qr.QrScanNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import productsearch.ProductSearchMapper

class QrScanNavigationImpl : QrScanNavigation {
    override fun createAddItemAction(productSearchResponse: ProductSearchResponse, scannedBarcodeDate: Long, serialNumber: String): AddItemNavigateAction {
        val navAction = NavAction.POP
        val productSummary = ProductSearchMapper.toProductSummary(productSearchResponse)
        // Barcode, support number, tool id and UPC come from the mapped response; the scan date
        // and serial number come from the caller.
        val addItemParams = AddItemProductSummary(
            barcode = productSummary.barcode,
            scannedBarcodeDate = scannedBarcodeDate,
            supportNumber = productSummary.supportNumber,
            toolId = productSummary.toolId,
            upc = productSummary.upc,
            serialNumber = serialNumber
        )
        val productSummary2 = AddItemParams.ProductSummary(navAction, addItemParams)
        return AddItemNavigateAction(
            productSummary = productSummary2
        )
    }

    override fun getFinish(): NavigationEffect {
        return FinishActivityEffect()
    }

    override fun getPop(): FragmentEffect {
        return ClearScreenStackAction()
    }
}
