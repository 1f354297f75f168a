package featurekeys

import types.FeatureType

/** A feature of a setup, by its [type]: the tool data's feature and the mode's feature of that type's id. */
enum class FeatureKey(val type: FeatureType) {
    WorklightKey(FeatureType.WORK_LIGHT),
    TorqueRangeKey(FeatureType.TORQUE_RANGE),
    IndicatorLedKey(FeatureType.INDICATOR_LED_COLOR),
    EndOfCutKey(FeatureType.END_OF_CUT),
    KickbackKey(FeatureType.KICKBACK_CONTROL),
    DrillMaxSpeedKey(FeatureType.DRILL_MAX_SPEED),
    ClutchTorqueRangeKey(FeatureType.CLUTCH_TORQUE_RANGE),
    ImpactInfoKey(FeatureType.VARIABLE_BOUNDED_PWM),
    ImpactCountingKey(FeatureType.IMPACT_COUNTING_WITH_SHUTDOWN),
    BoltRemovalKey(FeatureType.BOLT_REMOVAL_REVERSE_SPEED),
    DirectionLockKey(FeatureType.DIRECTION_LOCK),
    BoundedSpeedKey(FeatureType.BOUNDED_SPEED_CONTROL),
    TriggerRampUpKey(FeatureType.TRIGGER_RAMP_UP),
    StartingSpeedKey(FeatureType.STARTING_SPEED),
    BitSpeedsKey(FeatureType.BIT_SPEEDS),
}
