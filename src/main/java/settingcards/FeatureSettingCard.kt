package settingcards

import callbacks.FeatureSettingChangeListener
import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature

/** A feature of a setup that holds no component of its own, as a card of the setup. */
class FeatureSettingCard(listener: FeatureSettingChangeListener?, feature: Feature?) : FeatureBase(listener, feature, null, 0) {
    override fun initComponents() {}
}
