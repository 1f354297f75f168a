package settingitems

import callbacks.FeatureSettingChangeListener
import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature

/** A feature of a setup that holds no component of its own: what its [feature] gives it, as an item of the setup. */
class FeatureSettingItem(listener: FeatureSettingChangeListener?, feature: Feature?) : FeatureBase(listener, feature, null, 0) {
    override fun initComponents() {}
}

/** The same feature as a row of the setup. */
class FeatureSettingRow(listener: FeatureSettingChangeListener?, feature: Feature?) : FeatureBase(listener, feature, null, 0) {
    override fun initComponents() {}
}
