package basefeature

import base.SingleComponentFeatureBase
import callbacks.FeatureSettingChangeListener
import components.RangeComponent
import components.SpeedComponent
import onekey.tools.moded.values.featureitem.Feature

/** The tool's maximum speed: one speed component that starts at the initial value. */
open class MaxSpeedFeatureBase(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
    initialValue: Int,
) : SingleComponentFeatureBase(listener, feature, initialValue) {
    override fun initComponents() {
        component = RangeComponent(this, initialValue)
    }

    /** The speed component, as a setup screen reads it. */
    val maxSpeed: SpeedComponent
        get() = component
}
