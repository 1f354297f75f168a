package types

/**
 * A feature of a legacy moded tool's setup. The [code] (four hex digits) starts the feature's part of the encoded
 * mode, in front of the feature's own values.
 */
enum class FeatureType(val code: String) {
    CONSTANT_SPEED("0101"),
    BOUNDED_SPEED_CONTROL("0102"),
    END_OF_CUT("0103"),
    TIME_PLUNGE_CUT("0104"),
    LOAD_INITIATED_PLUNGE_CUT("0105"),
    BOLT_REMOVAL_REVERSE_SPEED("0201"),
    CURRENT_BASED_BOLT_REMOVAL("0202"),
    IMPACT_COUNTING_WITH_SHUTDOWN("0203"),
    IMPACT_UP_DOWN_SHIFT("0204"),
    SCREW_IN_CONCRETE_ANCHOR("0205"),
}
