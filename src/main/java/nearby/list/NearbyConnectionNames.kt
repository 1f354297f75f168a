package nearby.list

import onekey.data.primitive.Mpbid
import tools.ToolRoutes

/** The names under which the nearby list's connection ([NearbyConnectionComponent]) takes the app's types. */
typealias ViewEffect = effects.ViewEffect
typealias Device = device.Device

/** The routes to a connected tool's screens ([ToolRoutes]), by which the connection leads to the tool. */
typealias MaterialViewModel = ToolRoutes

/** The connected tool's screen for the tool of [mpbid]. */
fun ToolRoutes.toDeviceEffect(mpbid: Mpbid, showMyTools: Boolean) = connected(mpbid, showMyTools)

/** The screen of a tool that the app manages the legacy way, for the tool of [mpbid]. */
fun ToolRoutes.mpbidEffect(mpbid: Mpbid) = legacyTool(mpbid)

internal fun Device.mpbid(): Mpbid = mpbid

internal fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)

/** The progress overlay while the app connects, as the connection shows and takes it away. */
object ProgressMessageType {
    fun TextMessage(message: String?): effects.LoadState = effects.LoadState.TextMessage(message)

    val Hide: effects.LoadState get() = effects.LoadState.Hide
}
