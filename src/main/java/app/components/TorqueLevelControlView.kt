package app.components

/** The view state of a setup's torque levels: which of its two levels can be chosen. */
interface TorqueLevelControlView {
    var torqueLevelOneEnabled: Boolean
    var torqueLevelTwoEnabled: Boolean
}
