/*
 * Builds both components of a paired feature as RangeComponents with the same arguments 50 and 0,
 * so the two start alike. The constructor's permutation and initial value go to the base
 * unchanged.
 */
package app.feature.impl

import base.PairedComponentFeatureBase
import components.RangeComponent
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.permutation.Permutation

class PairedSpeedFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialValue: Int
) : PairedComponentFeatureBase(featureSettingChangeListener, feature, permutation, initialValue) {
    override fun initComponents() {
        firstComponent = RangeComponent(this, 50, 0)
        secondComponent = RangeComponent(this, 50, 0)
    }
}
