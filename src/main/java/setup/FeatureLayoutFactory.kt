package setup

import callbacks.FeatureSettingChangeListener
import core.FeatureBase
import featurekeys.FeatureKey
import onekey.tools.moded.values.featureitem.Feature

/** Makes one feature of a setup, told of its changes by the setup ([SetupContext]), from the tool data's features by their keys. */
fun interface FeatureLayoutFactory {
    fun create(context: SetupContext, keyFunction: FeatureSetupBase.FeatureKeyFunction): FeatureBase
}

object SetupProperties {
    /** The feature that [factory] makes with the setup as its listener, holding the tool data's feature under [key]. */
    fun <F : FeatureBase> featureSpec(key: FeatureKey, factory: (FeatureSettingChangeListener) -> F) =
        FeatureLayoutFactory { context, keyFunction ->
            factory(context).also { feature -> (keyFunction(key) as? Feature)?.let(feature::applyFeature) }
        }
}
