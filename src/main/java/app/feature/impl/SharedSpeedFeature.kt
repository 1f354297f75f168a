/*
 * Builds both paired components as two separate SharedComponents started at the same initial
 * value. The base receives no permutation and a trailing 0.
 */
package app.feature.impl

import base.PairedComponentFeatureBase
import components.SharedComponent
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature

class SharedSpeedFeature(
    featureSettingChangeListener: FeatureSettingChangeListener,
    feature: Feature?,
    initialValue: Int
) : PairedComponentFeatureBase(featureSettingChangeListener, feature, null, initialValue, 0) {
    override fun initComponents() {
        val value = initialValue
        firstComponent = SharedComponent(this, value)
        secondComponent = SharedComponent(this, value)
    }
}
