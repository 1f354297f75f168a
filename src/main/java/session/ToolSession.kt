package session

import onekey.tools.moded.values.permutation.Permutation
import settings.BitSetupSettings
import toolstate.KickbackSetting

/** The Gen 3 drill's twist bit setup: its bit speeds, trigger ramp-up, kickback control and permutation. */
interface ToolSession {
    val permutation: Permutation?

    fun bitSetupSettings(): BitSetupSettings

    fun triggerSettings(): TriggerSettings

    fun kickbackSetting(): KickbackSetting

    interface TriggerSettings {
        fun rampUp(): RampUp
    }

    /** The trigger ramp-up: the labels at its seek bar's ends, its last step and the current one. */
    interface RampUp {
        val minLabel: String?
        val maxLabel: String?

        fun maxStep(): Int

        fun currentStep(): Int
    }
}
