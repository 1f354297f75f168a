/*
 * Hands RawJsonAdapter the feature's constructor and its json text getter.
 */
package onekey.tools.moded.values.featureitem

import onekey.data.moshi.RawJsonAdapter

class DefaultModeSetupFeatureJsonAdapter : RawJsonAdapter<DefaultModeSetupFeature>(::DefaultModeSetupFeature, DefaultModeSetupFeature::json)
