/*
 * Singleton function that does nothing, passed for the USB ports row.
 */
package fenbeza.ui

internal object NoOpUsbPortsAction : () -> Unit {
    override fun invoke() {}
}
