/*
 * Builds the single component as a SharedComponent started at the constructor's initial value,
 * which the base also receives; the listener may be null.
 */
package app.feature.impl

import base.SingleComponentFeatureBase
import components.SharedComponent
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature

class SharedValueFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    initialValue: Int
) : SingleComponentFeatureBase(featureSettingChangeListener, feature, initialValue) {
    override fun initComponents() {
        component = SharedComponent(this, initialValue)
    }
}
