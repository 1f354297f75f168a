/*
 * Contract for reading and changing the torque unit of a setup.
 */
package setup

import units.TorqueUnit

interface TorqueUnitSetting {
    val torqueUnit: TorqueUnit
    fun setTorqueUnit(torqueUnit: TorqueUnit)
}
