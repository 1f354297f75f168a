package device

import devices.TrackedDevice
import events.ToolDetails
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/**
 * A tool that the app knows of: what it holds on record for it and what the tool can do. The tools
 * found over Bluetooth implement it; it is the fullest form of a [TrackedDevice].
 */
interface Device : TrackedDevice {
    /** The id that the device advertises: its product's id and its serial number. */
    val mpbid: Mpbid

    /** [mpbid], as the location history reads it. */
    fun mpbid(): Mpbid = mpbid

    val productId: ProductId get() = mpbid.productId

    /** [productId], as the tool data factory reads it. */
    val productType: ProductId get() = productId

    /** The tool's identity ([mpbid]), as its data log files are named. */
    fun identifier(): Mpbid = mpbid

    /** The app manages the tool the legacy way. */
    val usesLegacyIxdaVex: Boolean get() = features.useLegacyIxdaVex()

    /** A [devicerecord.MpbidRecord] when the app knows the tool by its mpbid. */
    val record: Any

    /** The record under the name that the nearby filter reads it by. */
    val dateRecord: Any get() = record

    val features: Features

    /** What the device is, as its advertisement tells. */
    val info: Info

    /** [info], as the choice of a tool's initial commands reads it. */
    fun info(): Info = info

    /** What the tool last told of itself, null before it has. */
    val toolDetails: ToolDetails?

    /** The passwords that the tool takes: its own ([ToolKeys.preferredPassword]), else its default one. */
    fun toolKeys(): ToolKeys? = toolDetails?.let { ToolKeys(it.password, it.defaultPassword) }

    /** What the tool told of itself, as the found-item manager reads its names. */
    val details: ToolDetails? get() = toolDetails

    /** The code that an inventory item knows the device by: its mpbid's hex value. */
    val code: String get() = mpbid.hexValue

    /** When the device was last seen, in milliseconds since the epoch. */
    val lastSeen: Long

    /** Whether its signal is strong enough to count as close by. */
    fun isClose(): Boolean

    /** What the tool's product can do. */
    interface Features {
        val isModed: Boolean
        val isOneKey: Boolean
        val isTag: Boolean
        val isTick: Boolean

        fun hasOneKeyCard(): Boolean

        fun useLegacyIxdaVex(): Boolean
    }

    /** The kind of device that the advertisement names. */
    interface Info {
        fun isEquipmentTracker(): Boolean

        fun isOpenLinkAdapter(): Boolean

        /** The device is a digital torque wrench. */
        fun isDtw(): Boolean

        /** The tool sleeps and answers only once woken: the app retries its first commands until it does. */
        fun requiresWake(): Boolean

        /** The tool's ONE-KEY card can't be unpaired from it. */
        fun hasOneKeyCardUnpairNotSupported(): Boolean = false
    }
}

/** The passwords that a tool takes. */
data class ToolKeys(val preferredPassword: String?, val fallbackPassword: String?)
