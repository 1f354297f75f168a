package components

/**
 * The view state of a setup's bolt removal control, as a setup screen's state shows it: whether it can be used and is
 * switched on, its title and value label (string resources), its value, and the seek bar that sets it.
 */
interface BoltRemovalListener {
    var boltRemovalEnabled: Boolean
    val boltRemovalTitle: Int
    var boltRemovalSwitchToggleState: Boolean
    val boltRemovalValueLabel: Int
    var boltRemovalValue: String?
    var boltRemovalMinLabel: String?
    var boltRemovalMaxLabel: String?
    var boltRemovalSeekBarMax: Int
    var boltRemovalSeekBarValue: Int
}
