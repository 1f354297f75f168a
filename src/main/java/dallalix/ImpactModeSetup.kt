/*
 * Builds the feature set for the ModeType.GEN_4_MTIW_CDC_SETUP mode and exposes it through the
 * tool-state interfaces the class implements. The constructor hands FeatureSetupBase one entry per
 * feature, each pairing a FeatureKey with a factory object or a layout lambda that creates the
 * feature. The private properties then fetch those same instances back by class through
 * featureDelegate. Getters and setters forward to the features or to the settings component each
 * one returns, and buildSummary reads the PWM and bolt removal components to describe the mode.
 * Factory is the SetupFactory entry that constructs a fresh setup, and ImpactModeSetupProvider
 * hands that factory out.
 */
package dallalix

import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import featurekeys.FeatureKey
import gen4.IndicatorLedColorFeature
import app.feature.impl.BoltRemovalReverseSpeedFeature
import hightorque.ImpactCountingWithShutdownBlowCountFeature
import ids.ModeType
import impact.DirectionLockFeature
import impact.VariableBoundedPwmFeature
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import settings.BoltRemovalSettings
import settings.SettingsSnapshot
import setup.FeatureLayoutFactory
import setup.FeatureSetup
import setup.FeatureSetupBase
import setup.SetupContext
import setup.SetupFactory
import setup.SetupProperties
import summary.FeatureSummary
import toolstate.BoltRemovalToolState
import toolstate.DirectionLockToolState
import toolstate.ImpactModeSettings
import toolstate.LedColorState
import toolstate.MaxSpeedToolState

/**
 * The direction lock entry is a FeatureLayoutFactory rather than a featureSpec, so it is built
 * from the SetupContext and the Feature that keyFunction returns for DirectionLockKey; the cast
 * throws ClassCastException if that lookup yields anything that is not a Feature.
 */
class ImpactModeSetup(listener: FeatureSetup.Listener, setup: Setup) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_4_MTIW_CDC_SETUP,
    SetupProperties.featureSpec(FeatureKey.ImpactInfoKey, ImpactInfoFactory),
    SetupProperties.featureSpec(FeatureKey.ImpactCountingKey, ImpactCountingFactory),
    SetupProperties.featureSpec(FeatureKey.BoltRemovalKey, BoltRemovalFactory),
    FeatureLayoutFactory { context: SetupContext, keyFunction: FeatureSetupBase.FeatureKeyFunction ->
        DirectionLockFeature(context, keyFunction(FeatureKey.DirectionLockKey) as Feature)
    },
    SetupProperties.featureSpec(FeatureKey.IndicatorLedKey, IndicatorLedFactory),
), ImpactModeSettings, MaxSpeedToolState, BoltRemovalToolState, DirectionLockToolState,
    LedColorState {
    // This feature is created by ImpactInfoFactory under ImpactInfoKey, so its key name and its
    // class name differ; it is fetched back by class, not by key.
    private val variableBoundedPwmFeature: VariableBoundedPwmFeature by this.featureDelegate<VariableBoundedPwmFeature>(
        VariableBoundedPwmFeature::class
    )
    private val impactCountingFeature: ImpactCountingWithShutdownBlowCountFeature by this.featureDelegate<ImpactCountingWithShutdownBlowCountFeature>(
        ImpactCountingWithShutdownBlowCountFeature::class
    )
    private val boltRemovalSpeedFeature: BoltRemovalReverseSpeedFeature by this.featureDelegate<BoltRemovalReverseSpeedFeature>(
        BoltRemovalReverseSpeedFeature::class
    )
    private val directionLockFeature: DirectionLockFeature by this.featureDelegate<DirectionLockFeature>(
        DirectionLockFeature::class
    )
    private val indicatorLedColorFeature: IndicatorLedColorFeature by this.featureDelegate<IndicatorLedColorFeature>(
        IndicatorLedColorFeature::class
    )

    override fun getDirectionLock(): DirectionLockFeature = directionLockFeature

    override fun getIndicatorLedColor(): IndicatorLedColorFeature = indicatorLedColorFeature

    fun getBoltRemovalFeature(): BoltRemovalReverseSpeedFeature = boltRemovalSpeedFeature

    // Returns the bolt removal feature's component as BoltRemovalSettings, and setBoltRemovalValue
    // writes through this same object.
    override fun getBoltRemovalValue(): BoltRemovalSettings = getBoltRemovalFeature().getComponent()

    override fun getBoltRemovalEnabled(): Boolean = getBoltRemovalFeature().enabled

    override fun setBoltRemovalEnabled(enabled: Boolean) {
        getBoltRemovalFeature().setEnabled(enabled)
    }

    override fun getImpactCountingEnabled(): Boolean = impactCountingFeature.enabled

    override fun setImpactCountingEnabled(enabled: Boolean) {
        impactCountingFeature.setEnabled(enabled)
    }

    override fun getPwmSettings(): SettingsSnapshot = variableBoundedPwmFeature.getComponent()

    // Writes onto the component object that getPwmSettings returns, calling getComponent again on
    // each call rather than holding a reference.
    override fun setPwmValue(value: Int) {
        getPwmSettings().setValue(value)
    }

    override fun getImpactCountingSettings(): SettingsSnapshot = impactCountingFeature.getComponent()

    override fun setImpactCountingValue(value: Int) {
        getImpactCountingSettings().setValue(value)
    }

    override fun setBoltRemovalValue(value: Int) {
        getBoltRemovalValue().setValue(value)
    }

    // The PWM display value is always listed. The summary_away string and the bolt removal display
    // value are passed only while bolt removal is enabled. For example, enabled=false gives
    // FeatureSummary(title, impact_mode_summary, [pwm value], null, null). The enabled flag is
    // read once, so both arguments agree.
    override fun ResourceProvider.buildSummary(): FeatureSummary {
        val boltRemovalEnabled = getBoltRemovalFeature().enabled
        return FeatureSummary(
            summaryTitle,
            R.string.impact_mode_summary,
            listOf(variableBoundedPwmFeature.getComponent().displayValue),
            R.string.summary_away.takeIf { boltRemovalEnabled },
            listOf(getBoltRemovalFeature().getComponent().displayValue).takeIf { boltRemovalEnabled },
        )
    }

    // The four factory objects here are the creators passed to featureSpec in the constructor;
    // this one passes null as the second constructor argument.
    object BoltRemovalFactory :
        Function1<FeatureSettingChangeListener, BoltRemovalReverseSpeedFeature> {
        override fun invoke(listener: FeatureSettingChangeListener): BoltRemovalReverseSpeedFeature {
            return BoltRemovalReverseSpeedFeature(listener, null)
        }
    }

    object ImpactCountingFactory :
        Function1<FeatureSettingChangeListener, ImpactCountingWithShutdownBlowCountFeature> {
        override fun invoke(listener: FeatureSettingChangeListener): ImpactCountingWithShutdownBlowCountFeature {
            return ImpactCountingWithShutdownBlowCountFeature(listener, null)
        }
    }

    object IndicatorLedFactory :
        Function1<FeatureSettingChangeListener, IndicatorLedColorFeature> {
        override fun invoke(listener: FeatureSettingChangeListener): IndicatorLedColorFeature {
            // Passes 4 as the second argument, where the LED factory in TorqueRangeSetup passes 6.
            return IndicatorLedColorFeature(listener, 4)
        }
    }

    object ImpactInfoFactory :
        Function1<FeatureSettingChangeListener, VariableBoundedPwmFeature> {
        override fun invoke(listener: FeatureSettingChangeListener): VariableBoundedPwmFeature {
            return VariableBoundedPwmFeature(listener, null, 0)
        }
    }

    // Ignores permutationItems and returns a new ImpactModeSetup on every call to create.
    class Factory : SetupFactory {
        override fun create(
            permutationItems: Map<*, *>,
            listener: FeatureSetup.Listener,
            setup: Setup,
        ): FeatureSetup {
            return ImpactModeSetup(listener, setup)
        }
    }
}
