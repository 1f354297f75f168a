/*
 * Builds the percent feature's component as a SharedComponent started at the constructor's initial
 * value, which the base also receives.
 */
package app.feature.impl

import base.PercentFeatureBase
import components.SharedComponent
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature

class SharedPercentFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
    initialValue: Int
) : PercentFeatureBase(listener, feature, initialValue) {
    override fun initComponents() {
        component = SharedComponent(this, initialValue)
    }
}
