package impact

/**
 * The Gen 3 impact driver's custom drive setup: the timed impact count ([primarySettings]), the max speed that holds
 * while it is off ([secondarySettings]), the max speed feature that holds while it is on, and the trigger ramp-up.
 */
interface ImpactSetup {
    val primarySettings: Feature
    val secondarySettings: Feature
    val maxSpeedFeature: Feature
    val triggerRampUpFeature: Feature

    /** A feature of the setup: whether it is on and the setting that its seek bar shows. */
    interface Feature {
        val isEnabled: Boolean
        val settings: Settings
    }

    /** A setting's name, its value as shown, the labels at its seek bar's ends and the seek bar. */
    interface Settings {
        val title: String?
        val value: String?
        val minLabel: String?
        val maxLabel: String?
        val seekBarMax: Int
        val seekBarValue: Int
    }
}
