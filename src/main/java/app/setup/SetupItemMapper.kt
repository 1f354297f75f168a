/*
 * Singleton mapper that wraps a feature setting change listener in a new FeatureSettingRow,
 * passing null as the second argument.
 */
package app.setup

import callbacks.FeatureSettingChangeListener
import kotlin.jvm.internal.Lambda
import settingitems.FeatureSettingRow

internal object SetupItemMapper : Lambda<FeatureSettingRow>(1),
    Function1<FeatureSettingChangeListener, FeatureSettingRow> {
    override fun invoke(it: FeatureSettingChangeListener): FeatureSettingRow {
        return FeatureSettingRow(it, null)
    }
}
