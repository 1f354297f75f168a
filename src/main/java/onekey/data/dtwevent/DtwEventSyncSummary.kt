/*
 * Mutable data holder pairing an Mpbid with a last application id and Date.
 */
package onekey.data.dtwevent

import onekey.data.primitive.Mpbid
import java.util.Date

data class DtwEventSyncSummary(var mpbid: Mpbid, var lastApplicationId: Long, var lastSyncedOn: Date)
