package driveconfig

import app.feature.impl.FixedPercentFeature
import app.feature.impl.FixedSpeedFeature
import app.feature.impl.ImpactCountingWithShutdownFeature
import components.SettingsSnapshot
import triggerramp.TriggerRampUpFeature
import worklight.WorkLightFeature

/**
 * The Gen 2 high torque custom drive setup: bolt removal speed, custom torque (impact counting), max speed,
 * trigger ramp-up and work light features.
 */
interface DriveConfigState {
    fun fixedSpeedFeature(): FixedSpeedFeature

    fun impactCountingFeature(): ImpactCountingWithShutdownFeature

    fun fixedPercentFeature(): FixedPercentFeature

    /** The max speed that applies while custom torque is on. */
    fun customTorqueSpeed(): SpeedState

    fun triggerRampUpFeature(): TriggerRampUpFeature

    fun workLightFeature(): WorkLightFeature

    /** A speed setting, null while the tool gave none. */
    interface SpeedState {
        val state: SettingsSnapshot?
    }
}
