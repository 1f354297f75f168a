/*
 * Declares the connection event record with its Moshi wire names, plus a shorter constructor that
 * fixes the event type.
 */
package onekey.data.servicelogger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid
import onekey.data.servicelogger.ServiceLog.EventType

@JsonClass(generateAdapter = true)
data class ConnectionLog(
  @Json(name = "eventType")
  override val eventType: EventType,
  @Json(name = "eventId")
  override val eventTypeId: Int,
  @Json(name = "mpbid")
  val mpbid: Mpbid,
  @Json(name = "connectedFrom")
  val connectedFrom: ConnectedFrom,
  @Json(name = "isInInventoryOfConnectingUser")
  val inInventory: Boolean,
) : ServiceLog {
  /**
   * Fills both eventType and eventTypeId from DEVICE_CONNECTED, so its id 1 always matches the
   * type.
   */
  constructor(mpbid: Mpbid, connectedFrom: ConnectedFrom, inInventory: Boolean) : this(
      EventType.DEVICE_CONNECTED, EventType.DEVICE_CONNECTED.id, mpbid, connectedFrom,
      inInventory
  )

  enum class ConnectedFrom {
    @Json(name = "background")
    Background,

    @Json(name = "nearbyDevicesScreen")
    NearbyDevicesScreen,

    @Json(name = "inventoryScreen")
    InventoryScreen,

    @Json(name = "manageToolReconnect")
    ManageToolReconnect
  }
}
