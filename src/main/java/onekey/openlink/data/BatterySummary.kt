package onekey.openlink.data

import battery.ChargeState
import battery.FuelLevel

/**
 * What a tool tells of its batteries: which are in ([chargeState]), how full ([fuelLevel]), how many more times the
 * backup battery can be taken out ([remainingCount]) and whether it warns of a shutdown ([hasAlert]). [Known] is a
 * battery that the tool identifies; [Unknown] one that it doesn't.
 */
sealed class BatterySummary {
    protected abstract val state: ChargeState
    protected abstract val level: FuelLevel
    protected abstract val remaining: Int
    protected abstract val alert: Boolean

    fun chargeState(): ChargeState = state
    fun fuelLevel(): FuelLevel = level
    fun remainingCount(): Int = remaining
    fun hasAlert(): Boolean = alert

    data class Known(
        override val state: ChargeState,
        override val level: FuelLevel,
        override val remaining: Int,
        override val alert: Boolean,
    ) : BatterySummary()

    data class Unknown(
        override val state: ChargeState,
        override val level: FuelLevel,
        override val remaining: Int,
        override val alert: Boolean,
    ) : BatterySummary()
}
