/*
 * Builds the ModeType.GEN_4_MTIW_TORQUE_RANGE_SETUP mode from a torque range feature and an
 * indicator LED feature, and exposes them through TorqueRangeToolState and LedColorState. A
 * FeatureLayoutFactory makes the torque range feature from the SetupContext and the Feature looked
 * up for TorqueRangeKey. TorqueRangeModeFactory creates the LED feature under IndicatorLedKey, and
 * featureDelegate fetches both instances back by class. The on-state queries and buildSummary all
 * read the torque range feature through getTorqueRangeFeature.
 */
package dallalix

import setup.FeatureLayoutFactory
import setup.FeatureSetup
import setup.FeatureSetupBase
import setup.FeatureSetupMarker
import setup.SetupContext
import setup.SetupFactory
import setup.SetupProperties
import gen4.IndicatorLedColorFeature
import torquerange.TorqueRangeModeFeature
import toolstate.LedColorState
import toolstate.TorqueRangeToolState
import summary.FeatureSummary
import featurekeys.FeatureKey
import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup

class TorqueRangeSetup(listener: FeatureSetup.Listener, setup: Setup)
    : FeatureSetupBase(
        listener,
        setup,
        ModeType.GEN_4_MTIW_TORQUE_RANGE_SETUP,
        FeatureLayoutFactory { context: SetupContext, keyFunction: FeatureSetupBase.FeatureKeyFunction ->
            TorqueRangeModeFeature(
                context,
                keyFunction(FeatureKey.TorqueRangeKey) as Feature,
            )
        },
        SetupProperties.featureSpec(FeatureKey.IndicatorLedKey, TorqueRangeModeFactory),
    ),
    TorqueRangeToolState,
    LedColorState,
    FeatureSetupMarker {
    private val torqueRangeModeFeature: TorqueRangeModeFeature by this.featureDelegate<TorqueRangeModeFeature>(
        TorqueRangeModeFeature::class
    )
    private val indicatorLedColorFeature: IndicatorLedColorFeature by this.featureDelegate<IndicatorLedColorFeature>(
        IndicatorLedColorFeature::class
    )

    override fun getIndicatorLedColor(): IndicatorLedColorFeature = indicatorLedColorFeature

    // Both on-state queries always give the same answer, since this one only delegates to
    // getIsTorqueRangeModeOn.
    override fun getIsTorqueRangeActive(): Boolean = getIsTorqueRangeModeOn()

    override fun getIsTorqueRangeModeOn(): Boolean = getTorqueRangeFeature().isOn()

    // Lists the feature's title and the resolved label string of its current setting. The
    // SETUP_HIGHER_MAX_SPEED_OFF footnote is added only while isOn() is false, so an active mode
    // gets a null footnote.
    override fun ResourceProvider.buildSummary() =
        FeatureSummary(
            summaryTitle,
            R.string.torque_range_summary,
            listOf(
                getTorqueRangeFeature().labels.title,
                getString(getTorqueRangeFeature().setting.labelResId)
            ),
            footnote = if (!getTorqueRangeFeature().isOn()) getString(R.string.SETUP_HIGHER_MAX_SPEED_OFF) else null
        )

    override fun getTorqueRangeFeature(): TorqueRangeModeFeature = torqueRangeModeFeature

    // Creates the IndicatorLedColorFeature registered under IndicatorLedKey, passing 6 as its
    // second argument.
    object TorqueRangeModeFactory :
        Function1<FeatureSettingChangeListener, IndicatorLedColorFeature> {
        override fun invoke(listener: FeatureSettingChangeListener): IndicatorLedColorFeature {
            return IndicatorLedColorFeature(listener, 6)
        }
    }

    // Ignores permutationItems and builds a new TorqueRangeSetup on each create call.
    class Factory : SetupFactory {
        override fun create(
            permutationItems: Map<*, *>,
            listener: FeatureSetup.Listener,
            setup: Setup,
        ): FeatureSetup {
            return TorqueRangeSetup(listener, setup)
        }
    }

}
