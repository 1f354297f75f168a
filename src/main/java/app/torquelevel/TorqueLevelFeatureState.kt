package app.torquelevel

/** A setup with two torque levels, each of which it may offer or not. */
interface TorqueLevelFeatureState {
    fun isTorqueLevelOneEnabled(): Boolean

    fun isTorqueLevelTwoEnabled(): Boolean
}
