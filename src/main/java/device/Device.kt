package device

/**
 * A tool that the app knows of: what it holds on record for it and what the tool can do. The tools
 * found over Bluetooth implement it.
 */
interface Device {
    /** A [devicerecord.MpbidRecord] when the app knows the tool by its mpbid. */
    val record: Any

    val features: Features

    /** What the tool's product can do. */
    interface Features {
        val isModed: Boolean
        val isOneKey: Boolean
        val isTag: Boolean
        val isTick: Boolean

        fun hasOneKeyCard(): Boolean

        fun useLegacyIxdaVex(): Boolean
    }
}
