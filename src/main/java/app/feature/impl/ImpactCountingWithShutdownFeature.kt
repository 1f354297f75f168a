/*
 * Provides the impact counting with shutdown feature, whose one component starts as a plain
 * snapshot and is replaced by an ImpactCountingComponent when the incoming setting carries an
 * alternate value. One constructor takes no permutation and passes an initial value of 0, and the
 * other passes both through. getValues reports the component's shutdown count rather than its
 * value. applyPermutation reads the permutation's setting at index 4.
 */
package app.feature.impl

import components.ImpactCountingComponent
import components.SettingsSnapshot
import app.util2.Utils
import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.StringUtilsLegacy
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.permutation.Permutation
import core.FeatureBase
import types.FeatureType

class ImpactCountingWithShutdownFeature : FeatureBase {
    @get:JvmName("component")
    lateinit var component: SettingsSnapshot

    /** The count's setting, under the name that the Gen 4 impact mode reads it by. */
    fun getComponent(): SettingsSnapshot = component

    constructor(
        featureSettingChangeListener: FeatureSettingChangeListener,
        feature: Feature?
    ) : super(featureSettingChangeListener, feature, null, 0)

    constructor(
        featureSettingChangeListener: FeatureSettingChangeListener?,
        feature: Feature?,
        permutation: Permutation?,
        initialValue: Int
    ) : super(featureSettingChangeListener, feature, permutation, initialValue)

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.singletonListOf(component)
    }

    override fun getValues(): List<Int> {
        return Utils.singletonListOf(component.getShutdownCount())
    }

    override fun getType(): FeatureType? {
        return FeatureType.IMPACT_COUNTING_WITH_SHUTDOWN
    }

    override fun initComponents() {
        component = SettingsSnapshot(this)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        val setting = featureSettings.get(0)
        // Settings that carry an alternate value need the impact counting component.
        if (!StringUtilsLegacy.isNullOrEmpty(setting!!.alternateSettings.value)) {
            // The swap happens before applySetting, so the new component receives the setting and
            // the snapshot from initComponents is dropped.
            component = ImpactCountingComponent(this)
        }
        component.applySetting((setting))
    }

    override fun applyPermutation(permutation: Permutation) {
        // The permutation needs at least five settings.
        component.setFromPermutation((permutation.settings.get(4)))
    }
}
