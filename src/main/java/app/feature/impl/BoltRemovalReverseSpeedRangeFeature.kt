/*
 * Carries two fixed numbers from the static settings and no editable components, under the same
 * feature type as the single-speed reverse feature. It marks itself linked in initComponents and
 * ignores both component updates and regular settings. Its values therefore change only through
 * applyStaticSettings. getValues reports the first static value, then the second.
 */
package app.feature.impl

import components.EventInfo
import components.SettingsSnapshot
import app.util2.Utils
import collections.Defaults
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import core.FeatureBase
import types.FeatureType
import callbacks.FeatureSettingChangeListener

class BoltRemovalReverseSpeedRangeFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialValue: Int
) : FeatureBase(featureSettingChangeListener, feature, permutation, initialValue) {
    /**
     * Both values stay 0 until applyStaticSettings runs.
     */
    private var firstValue: Int = 0
    private var secondValue: Int = 0

    override fun onComponentUpdated(featureComponent: EventInfo) {
    }

    override fun getComponents(): List<SettingsSnapshot?> {
        return Defaults.EMPTY_LIST
    }

    override fun getValues(): List<Int> {
        return Utils.listOf(
            firstValue,
            secondValue
        )
    }

    override fun getType(): FeatureType? {
        return FeatureType.BOLT_REMOVAL_REVERSE_SPEED
    }

    override fun initComponents() {
        // With no components to build, marking the feature linked is all that initialization does
        // here.
        this.isLinked = true
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting?>) {
        // Needs at least two static settings; a shorter list or a null entry throws.
        firstValue = featureStaticSettings.get(0)!!.value
        secondValue = featureStaticSettings.get(1)!!.value
    }
}
