/*
 * Wraps one GlobalWorkLightFeature as the ModeType.GEN_4_MTIW_GLOBAL_SETUP mode.
 * WorklightFeatureFactory creates it under WorklightKey, and featureDelegate fetches it back by
 * class. The two WorkLightToolState getters read its settings component and its light settings.
 * The summary carries only the title, and Factory builds a new setup on each create call without
 * using permutationItems.
 */
package dallalix

import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import featurekeys.FeatureKey
import globalfeature.GlobalWorkLightFeature
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import settings.SettingsSnapshot
import settings.WorklightLightSettings
import setup.FeatureSetup
import setup.FeatureSetupBase
import setup.SetupFactory
import setup.SetupProperties
import summary.FeatureSummary
import toolstate.WorkLightToolState

class WorklightSetup(listener: FeatureSetup.Listener, setup: Setup) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_4_MTIW_GLOBAL_SETUP,
    SetupProperties.featureSpec(FeatureKey.WorklightKey, WorklightFeatureFactory),
), WorkLightToolState {

    private val worklightFeature: GlobalWorkLightFeature by this.featureDelegate<GlobalWorkLightFeature>(
        GlobalWorkLightFeature::class
    )

    override fun getWorklightSettings(): SettingsSnapshot = worklightFeature.getComponent()

    /**
     * Reads the light settings through a separate feature call, apart from the generic snapshot
     * that getWorklightSettings returns.
     */
    override fun getWorklightLightSettings(): WorklightLightSettings =
        worklightFeature.getLightSettings()

    override fun ResourceProvider.buildSummary(): FeatureSummary =
        FeatureSummary(
            summaryTitle,
        )

    object WorklightFeatureFactory :
        Function1<FeatureSettingChangeListener, GlobalWorkLightFeature> {
        // Passes null as the second constructor argument, as the bolt removal and impact counting
        // factories do.
        override fun invoke(listener: FeatureSettingChangeListener): GlobalWorkLightFeature {
            return GlobalWorkLightFeature(listener, null)
        }
    }

    class Factory : SetupFactory {
        override fun create(
            permutationItems: Map<*, *>,
            listener: FeatureSetup.Listener,
            setup: Setup,
        ): FeatureSetup {
            return WorklightSetup(listener, setup)
        }
    }
}
