/*
 * Models impact up/down shift with three editable components and one static number. Settings 0, 1
 * and 2 load the removal speed, impacting percent and forward/reverse dependency components in
 * that order. setRemovalSpeed and setAllSpeeds each change two components with adjusting set, so
 * onComponentUpdated holds back the per-component notifications. Linked features and the listener
 * then hear once, after both components are updated. isAligned compares the dependency component's
 * value with its reference value.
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
import core.FeatureBase
import types.FeatureType

class ImpactUpDownShiftFeature(
    featureSettingChangeListener: FeatureSettingChangeListener,
    feature: Feature?
) : FeatureBase(featureSettingChangeListener, feature, null, 0) {
    lateinit var removalSpeedComponent: SpeedComponent
    lateinit var impactingPercentComponent: SettingsSnapshot
    lateinit var forwardReverseDependencyComponent: SettingsSnapshot
    /**
     * The first static setting's value, reported last by getValues, and 0 until
     * applyStaticSettings runs.
     */
    private var maxValue = 0
    private var adjusting = false

    override fun onComponentUpdated(featureComponent: EventInfo) {
        // Skipped while adjusting, so a batched update from the setters is not sent once per
        // component.
        if (!adjusting) {
            notifyLinked()
        }
    }

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.listOf(
            removalSpeedComponent,
            impactingPercentComponent,
            forwardReverseDependencyComponent
        )
    }

    override fun getValues(): List<Int> {
        return Utils.listOf(
            removalSpeedComponent.value,
            impactingPercentComponent.value,
            forwardReverseDependencyComponent.value,
            maxValue
        )
    }

    override fun getType(): FeatureType? {
        return FeatureType.IMPACT_UP_DOWN_SHIFT
    }

    override fun initComponents() {
        removalSpeedComponent = RangeComponent(this, 0)
        impactingPercentComponent = SettingsSnapshot(this)
        forwardReverseDependencyComponent = SettingsSnapshot(this)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        removalSpeedComponent.applySetting((featureSettings.get(0)))
        impactingPercentComponent.applySetting((featureSettings.get(1)))
        forwardReverseDependencyComponent.applySetting((featureSettings.get(2)))
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting?>) {
        maxValue = featureStaticSettings.get(0)!!.value
    }

    fun isAligned(): Boolean {
        // True only when the dependency component's value equals its referenceValue.
        return forwardReverseDependencyComponent.value == forwardReverseDependencyComponent.referenceValue
    }

    // The adjusting flag keeps linked features from being notified until both components are updated.
    fun setRemovalSpeed(speed: Int) {
        adjusting = true
        removalSpeedComponent.setSpeed(speed)
        // The percent component copies whatever setSpeed stored in the speed component, not the
        // raw argument.
        impactingPercentComponent.setValue(removalSpeedComponent.value)
        adjusting = false
        // notifyLinked runs after adjusting is cleared, so linked features see both new values in
        // one notification, followed by the listener.
        notifyLinked()
        listener.onSettingChanged()
    }

    fun setAllSpeeds(speed: Int) {
        adjusting = true
        // Unlike setRemovalSpeed, both components get the raw speed through setValue, with no
        // setSpeed step.
        removalSpeedComponent.setValue(speed)
        impactingPercentComponent.setValue(speed)
        adjusting = false
        notifyLinked()
        listener.onSettingChanged()
    }
}
