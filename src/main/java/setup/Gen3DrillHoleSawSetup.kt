package setup

import app.quatador.HoleSawSetup
import app.quatador.SpeedOptimizationSettings
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import triggerramp.TriggerRampUpFeature

/** The Gen 3 drill's hole saw setup of a mode: its speed optimization is the kickback control's level. */
class Gen3DrillHoleSawSetup(listener: FeatureSetup.Listener, setup: Setup, permutations: Map<*, *>) :
    Gen3DrillBitSetup(listener, setup, ModeType.GEN_3_DRILL_HOLE_SAW_SETUP, permutations), HoleSawSetup {
    override val triggerRampUpFeature: TriggerRampUpFeature get() = triggerRampUp

    /** The kickback control's level, null while the mode holds one outside the tool data's range. */
    override fun speedOptimizationSettings() = object : SpeedOptimizationSettings {
        override fun selectedIndex() = kickbackLevel

        override fun selectIndex(index: Int) = selectKickbackLevel(index)
    }

    /** Makes the setup for the tool data's setup and its permutations. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3DrillHoleSawSetup(listener, setup, permutationItems)
    }
}
