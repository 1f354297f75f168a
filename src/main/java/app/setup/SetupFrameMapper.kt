/*
 * Singleton mapper that turns each change listener into a new FeatureSettingItem, passing null as
 * the second constructor argument.
 */
package app.setup

import callbacks.FeatureSettingChangeListener
import kotlin.jvm.internal.Lambda
import settingitems.FeatureSettingItem

internal object SetupFrameMapper : Lambda<FeatureSettingItem>(1),
    Function1<FeatureSettingChangeListener, FeatureSettingItem> {
    override fun invoke(it: FeatureSettingChangeListener): FeatureSettingItem {
        return FeatureSettingItem(it, null)
    }
}
