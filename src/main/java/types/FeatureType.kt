package types

import onekey.data.primitive.ProductId

/**
 * A feature of a moded tool's setup. The [code] (four hex digits) starts the feature's part of the encoded mode, in
 * front of the feature's own values: [length] bytes, whether it is enabled, then each of its values (two bytes, high
 * first).
 */
enum class FeatureType(val code: String, val length: Int = 3) {
    CONSTANT_SPEED("0101"),
    BOUNDED_SPEED_CONTROL("0102"),
    /** A saw's cut brake: whether it is on. */
    END_OF_CUT("0103", 1),
    TIME_PLUNGE_CUT("0104"),
    LOAD_INITIATED_PLUNGE_CUT("0105"),
    /** A Gen 3 drill's kickback control: whether it is on, and its level's index (0 high to 3 off). */
    KICKBACK_CONTROL("0301"),
    /** A drill's max speed: whether it is on, its high speed and its low speed. */
    DRILL_MAX_SPEED("0311", 5),
    /** A Gen 2 drill's clutch torque range: whether it is on, and the most of its range. */
    CLUTCH_TORQUE_RANGE("0312"),
    /** A Gen 3 drill's bit speeds: whether they are on, its speed mode (2 for a brushless twist) and its low and high speeds. */
    BIT_SPEEDS("0302", 7),
    BOLT_REMOVAL_REVERSE_SPEED("0201"),
    /** An impact's bolt removal by current: whether it is on, its reverse, starting and fastening speeds. */
    CURRENT_BASED_BOLT_REMOVAL("0202", 7),
    IMPACT_COUNTING_WITH_SHUTDOWN("0203"),
    IMPACT_UP_DOWN_SHIFT("0204"),
    SCREW_IN_CONCRETE_ANCHOR("0205"),
    /** A Gen 3 impact driver's self-tapping screw: whether its starting speed is on, and the speed. */
    STARTING_SPEED("0206"),
    /** A Gen 4 tool's work light: whether it is on, its brightness and how long it stays on. */
    WORK_LIGHT("0401", 5),
    /** A Gen 4 wrench's torque range mode: whether it is on, and the range it holds. */
    TORQUE_RANGE("0402"),
    /** A Gen 4 tool's indicator LED: whether it is on, and its colour. */
    INDICATOR_LED_COLOR("0403"),
    /** A Gen 4 impact wrench's max speed: whether it is on, and its drive (PWM) within its bounds. */
    VARIABLE_BOUNDED_PWM("0404"),
    /** A Gen 4 impact wrench's direction lock: whether it is on. */
    DIRECTION_LOCK("0405", 1),
    /** The digital torque wrench's global features (its work light is [WORK_LIGHT]): each whether it is on, and its value. */
    RUNDOWN_TORQUE_PERCENT("0501"),
    LCD_BRIGHTNESS("0502"),
    LED_BRIGHTNESS("0503"),
    SPEAKER_CONTROL("0504"),
    HAPTICS_CONTROL("0505"),
    LANGUAGE_CONTROL("0506"),
    /** A digital torque wrench mode's features: each whether it is on, and its value; the mode's name only the first. */
    TORQUE_UNIT("0511"),
    TORQUE_ACCURACY("0512"),
    TARGET_TORQUE("0513"),
    MODE_NAME("0514", 1),
    /** How fast a tool ramps up to speed when its trigger is pulled: whether the ramp-up is on, and its step. */
    TRIGGER_RAMP_UP("0106"),
    /** A high-torque impact's max speed: whether it is on, and the speed. */
    MAX_SPEED("0207"),
    /** A high-torque impact's speed under custom torque: whether it is on, and its two speeds. */
    ADAPTIVE_OUTPUT_CONTROL("0208", 5);

    /** The feature's two-byte type id. */
    val id: Int get() = code.toInt(16)

    /** The feature's type id ([id]), under which a mode's settings list the feature. */
    val oemIncrement: Int get() = id

    /** Takes the feature's value off the front of a mode's remaining bytes. */
    val decoder: Decoder get() = Decoder

    object Decoder {
        /** The first [length] bytes of [bytes] as the value, and what follows them. */
        fun decode(length: Int, bytes: List<Byte>) = Decoded(bytes.take(length), bytes.drop(length))
    }

    data class Decoded(val value: List<Byte>, val remaining: List<Byte>)

    companion object {
        /** The feature of type id [id] (every product names its features the same way), null for none. */
        fun fromId(productId: ProductId, id: Int): FeatureType? = values().firstOrNull { it.id == id }
    }
}
