package toolsetting

import components.SettingsSnapshot
import core.FeatureBase

/** How long the work light stays on, as a setting of the work light feature. */
class WorkLightComponent(feature: FeatureBase) : SettingsSnapshot(feature) {
    /** The chosen duration's position among the durations. */
    val selectedIndex: Int?
        get() = sliderValue

    var percent: Int
        get() = sliderValue
        set(position) {
            sliderValue = position
        }
}
