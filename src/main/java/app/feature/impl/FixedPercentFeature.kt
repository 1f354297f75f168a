/*
 * Builds the percent feature's single component as a RangeComponent with arguments 50 and 0, while
 * the base always receives an initial value of 0.
 */
package app.feature.impl

import base.PercentFeatureBase
import components.RangeComponent
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature

class FixedPercentFeature(
    featureSettingChangeListener: FeatureSettingChangeListener,
    feature: Feature?,
) : PercentFeatureBase(featureSettingChangeListener, feature, 0) {
    override fun initComponents() {
        component = RangeComponent(this, 50, 0)
    }
}
