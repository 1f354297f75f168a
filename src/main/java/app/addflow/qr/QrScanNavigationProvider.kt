/*
 * Factory object that returns a new QrScanNavigationImpl on every get call, with no caching.
 */
package app.addflow.qr

import factory.Factory
import onekey.addflow.qr.QrScanNavigation

object QrScanNavigationProvider : Factory<QrScanNavigation> {
    override fun get(): QrScanNavigationImpl {
        return QrScanNavigationImpl()
    }
}
