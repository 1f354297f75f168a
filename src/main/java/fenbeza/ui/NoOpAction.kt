/*
 * Singleton function that does nothing, passed for the slow-charge row.
 */
package fenbeza.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
