/*
 * Singleton function that does nothing, passed for the main power row.
 */
package fenbeza.ui

internal object NoOpMainPowerAction : () -> Unit {
    override fun invoke() {}
}
