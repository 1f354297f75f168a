package toolsetting

import components.SettingsSnapshot
import core.FeatureBase

/** How long the work light stays on, as a setting of the work light feature. */
class WorkLightComponent(feature: FeatureBase) : SettingsSnapshot(feature)
