package basefeature

import base.PairedComponentFeatureBase
import callbacks.FeatureSettingChangeListener
import components.RangeComponent
import onekey.tools.moded.values.featureitem.Feature

/** The tool's output under custom torque control: two speed components of their own settings. */
open class AdaptiveOutputControlFeatureBase(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
) : PairedComponentFeatureBase(listener, feature, null, 0) {
    override fun initComponents() {
        firstComponent = RangeComponent(this, 0)
        secondComponent = RangeComponent(this, 0)
    }
}
