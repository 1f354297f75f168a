package impact

import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature
import setup.SetupContext

/** A Gen 4 impact wrench's direction lock, the tool data's [feature]: on or off. Its changes go to the setup ([context]). */
class DirectionLockFeature(context: SetupContext, feature: Feature) : FeatureBase(context, feature, null, 0) {
    override fun initComponents() {}
}
