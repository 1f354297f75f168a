/*
 * Singleton function that does nothing, passed for the AC ports row.
 */
package fenbeza.ui

internal object NoOpAcPortsAction : () -> Unit {
    override fun invoke() {}
}
