/*
 * Groups three editable components and two static numbers for current-based bolt removal.
 * initComponents builds the three components, then applySettings maps settings 0, 1 and 2 onto
 * them in the order getComponents lists them. A component update is passed to linked features
 * through notifyLinked unless the adjusting flag is set. getValues reports five numbers: the first
 * static value, the three component values in component order, then the second static value.
 */
package app.feature.impl

import components.EventInfo
import components.RangeComponent
import components.SettingsSnapshot
import components.SpeedComponent
import app.util2.Utils
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import core.FeatureBase
import types.FeatureType

class CurrentBasedBoltRemovalFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialValue: Int
) : FeatureBase(featureSettingChangeListener, feature, permutation, initialValue) {
    private var nonImpactingSpeedValue = 0
    lateinit var nonImpactingSpeedReverse: RangeComponent
    lateinit var startingSpeed: SettingsSnapshot
    lateinit var fasteningSpeed: SpeedComponent
    private var fasteningValue = 0
    private var adjusting = false

    override fun onComponentUpdated(featureComponent: EventInfo) {
        // While adjusting is true, component changes are not forwarded to linked features.
        if (!adjusting) {
            notifyLinked()
        }
    }

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.listOf(
            nonImpactingSpeedReverse,
            startingSpeed,
            fasteningSpeed
        )
    }

    /**
     * For example, static values 3 and 9 with component values 10, 20 and 30 give the list 3, 10,
     * 20, 30, 9.
     */
    override fun getValues(): List<Int> {
        return Utils.listOf(
            nonImpactingSpeedValue,
            nonImpactingSpeedReverse.value,
            startingSpeed.value,
            fasteningSpeed.value,
            fasteningValue
        )
    }

    override fun getType(): FeatureType? {
        return FeatureType.CURRENT_BASED_BOLT_REMOVAL
    }

    override fun initComponents() {
        nonImpactingSpeedReverse = RangeComponent(this, 0)
        startingSpeed = SettingsSnapshot(this)
        // The field is typed SpeedComponent, so a RangeComponent is assigned to it here, while
        // startingSpeed is only a plain SettingsSnapshot.
        fasteningSpeed = RangeComponent(this, 0)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        // Expects at least three settings; a shorter list throws before the later components are
        // set.
        nonImpactingSpeedReverse.applySetting((featureSettings.get(0)))
        startingSpeed.applySetting((featureSettings.get(1)))
        fasteningSpeed.applySetting((featureSettings.get(2)))
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting?>) {
        // Both entries must be present and non-null, or the !! throws.
        nonImpactingSpeedValue = featureStaticSettings.get(0)!!.value
        fasteningValue = featureStaticSettings.get(1)!!.value
    }
}
