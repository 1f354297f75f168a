package settings

/** A bit setup's speed mode and its low and high speeds. */
interface BitSetupSettings {
    val speedMode: Int

    fun lowSpeed(): Speed

    fun highSpeed(): Speed

    /** A speed's name, the labels at its seek bar's ends, its value as text, the seek bar's most and its position. */
    interface Speed {
        val title: String?
        val minLabel: String?
        val maxLabel: String?
        val valueText: String?
        val maxValue: Int
        val value: Int
    }
}
