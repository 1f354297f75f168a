/*
 * Holds the barcode scan timeout: 30 seconds, that is 30000 milliseconds.
 */
package barcode.base

import java.util.concurrent.TimeUnit

internal object BarcodeTimeouts {
    val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30)
}
