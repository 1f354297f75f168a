/*
 * Three event kinds, each carrying a fixed integer code: 1, 2, 3.
 */
package onekey.data

enum class LocationEventType constructor(val value:Int) {
    MPBID(1),
    BARCODE(2),
    GENERIC_BLE(3)

}
