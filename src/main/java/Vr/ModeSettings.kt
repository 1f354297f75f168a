package Vr

import formatting.padHex

/**
 * A legacy moded tool's mode as the tool keeps it (`callbacks.ResultListener.onMessage` receives one): the [header]
 * (the setup's type code, the variant, the feature count and the data's length in bytes, in 4, 8, 2 and 2 hex
 * digits) and the data (each feature's code, then its values in four hex digits), with the name of the profile that
 * it holds. [features] are the data's features, one string each, where the mode was built from them.
 */
class ModeSettings(val header: String, private val data: String, var name: String?, val features: List<String> = emptyList()) {
    fun data(): String = data

    /** The setup's type code, the header's first four digits. */
    fun typeCode(): String = header.take(4)

    /** The mode holds nothing: no header, or one of zeros. */
    fun isEmpty(): Boolean = header.all { it == '0' }

    override fun equals(other: Any?) = other is ModeSettings && other.header == header && other.data == data

    override fun hashCode() = 31 * header.hashCode() + data.hashCode()

    override fun toString() = "ModeSettings($header, $data, $name)"

    companion object {
        /** The mode of the setup [typeCode] and [variant] that holds [features]. */
        @JvmStatic
        fun fromFeatures(variant: Int, typeCode: String, features: List<String>): ModeSettings {
            val data = features.joinToString("")
            return ModeSettings(typeCode + padHex(variant, 8) + padHex(features.size, 2) + padHex(data.length / 2, 2), data, null, features)
        }
    }
}
