package onekey.tools.eltatia.data.sync

import java.util.Date

import onekey.data.primitive.Mpbid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param recordedOn          when the event was recorded
 * @param eventIndex          the index of the event
 * @param peakPressure        peak pressure of the event
 */
@JsonClass(generateAdapter = true)
data class EltaTiaSyncEvent(

    val mpbid: Mpbid,
    @Json(name = "recordedOn") val recordedOn: Date,
    @Json(name = "eventIndex") val eventIndex: Int,

    @Json(name = "peakPressure") val peakPressure: Int,
    @Json(name = "peakPressureMet") val peakPressureMet: Boolean,
    @Json(name = "eventType") val eventType: Int? = null,
    @Json(name = "totalCycles") val totalCycles: Int? = null,
    @Json(name = "crimpEnergy") val crimpEnergy: Int? = null,
    @Json(name = "crimpDistance") val crimpDistance: Int? = null,

    @Json(name = "temperature") val temperature: Int? = null,
    @Json(name = "batteryVoltage") val batteryVoltage: Int? = null,
    @Json(name = "batteryImpedance") val batteryImpedance: Int? = null,

    @Json(name = "maxDpDt") val maxDpDt: Int? = null,
    @Json(name = "avgDpdt") val avgDpDt: Int? = null,
    @Json(name = "threeKsiAvg") val threeKsiAvg: Int? = null,
    @Json(name = "eightKsiAvg") val eightKsiAvg: Int? = null,

    @Json(name = "contactDistance") val contactDistance: Int? = null,
    @Json(name = "energyIn") val energyIn: Int? = null,
    @Json(name = "rampRate") val rampRate: Int? = null,
    @Json(name = "timeBelowKsi") val timeBelowKsi: Int? = null
)
