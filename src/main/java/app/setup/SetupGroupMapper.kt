/*
 * Singleton mapper that wraps a feature setting change listener in a new FeatureSettingCard,
 * passing null as the second argument.
 */
package app.setup

import callbacks.FeatureSettingChangeListener
import kotlin.jvm.internal.Lambda
import settingcards.FeatureSettingCard

internal object SetupGroupMapper : Lambda<FeatureSettingCard>(1),
    Function1<FeatureSettingChangeListener, FeatureSettingCard> {
   override fun invoke(it: FeatureSettingChangeListener): FeatureSettingCard {
      return FeatureSettingCard(it, null)
   }
}
