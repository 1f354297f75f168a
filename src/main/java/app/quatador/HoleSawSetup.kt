package app.quatador

import modedsetup.ModedSetup
import onekey.tools.moded.values.permutation.Permutation
import settings.BitSetupSettings
import triggerramp.TriggerRampUpFeature

/** The Gen 3 drill's hole saw setup: its bit speeds, speed optimization, trigger ramp-up and permutation. */
interface HoleSawSetup {
    val permutation: Permutation?

    val triggerRampUpFeature: TriggerRampUpFeature

    fun bitSetupSettings(): BitSetupSettings

    fun speedOptimizationSettings(): SpeedOptimizationSettings
}

/** The speed optimization's choice: its index among [SpeedOptimizationLabels.labels], null for none. */
interface SpeedOptimizationSettings {
    fun selectedIndex(): Int?

    fun selectIndex(index: Int)
}

/** The view model's setup is the [HoleSawSetup] of its setup type. */
val ModedSetup.permutation: Permutation? get() = (this as HoleSawSetup).permutation

val ModedSetup.triggerRampUpFeature: TriggerRampUpFeature get() = (this as HoleSawSetup).triggerRampUpFeature

fun ModedSetup.bitSetupSettings() = (this as HoleSawSetup).bitSetupSettings()

fun ModedSetup.speedOptimizationSettings() = (this as HoleSawSetup).speedOptimizationSettings()
