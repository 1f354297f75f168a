package impact

import base.SingleComponentFeatureBase
import callbacks.FeatureSettingChangeListener
import components.SpeedComponent
import onekey.tools.moded.values.featureitem.Feature

/** A Gen 4 impact wrench's max speed: the motor's drive (PWM) within the bounds of its setting 0, from [initialValue]. */
class VariableBoundedPwmFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
    initialValue: Int,
) : SingleComponentFeatureBase(listener, feature, initialValue) {
    override fun initComponents() {
        component = SpeedComponent(this, initialValue)
    }
}
