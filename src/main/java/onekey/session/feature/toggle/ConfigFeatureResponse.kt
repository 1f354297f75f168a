/*
 * Holds the on/off feature switches that the backend's configuration answer carries, parsed by
 * Moshi's generated adapter. Every switch defaults to false, so a key absent from the answer
 * leaves it off. The second constructor takes every switch plus the adapter's missing-key mask,
 * ignores the mask and passes each value on, as given, to the primary one. The getters in the body
 * read those same fields under other names and store nothing, and a2iFlow is a fixed false.
 */
package onekey.session.feature.toggle

import com.squareup.moshi.JsonClass

/**
 * The feature switches that the backend turns on for this app, read by [ConfigFeatureResponseJsonAdapter];
 * a switch that the answer doesn't name is off.
 */
@JsonClass(generateAdapter = true)
data class ConfigFeatureResponse(
    val barcodeScan: Boolean = false,
    val placesTransfer: Boolean = false,
    val geofence: Boolean = false,
    val places: Boolean = false,
    val people: Boolean = false,
    val multiuser: Boolean = false,
    val covidEducation: Boolean = false,
    val qrScan: Boolean = false,
    val kitsEnabled: Boolean = false,
    val locationHistoryEnabled: Boolean = false,
    val trackerEnabled: Boolean = false,
    val rentalRatesEnabled: Boolean = false,
    val transferSignOffEnabled: Boolean = false,
    val readToolMacAddressEnabled: Boolean = false,
    val scanSerialEnabled: Boolean = false,
    val toolIdEnabled: Boolean = false,
    val cellularTrackerEnabled: Boolean = false,
    val transferReworkEnabled: Boolean = false,
    val userSegmentationEnabled: Boolean = false,
    val mtckFlowEnabled: Boolean = false,
    val qaEnabled: Boolean = false,
    val newTrackerATIEnabled: Boolean = false,
    val serviceCenterUpdateEnabled: Boolean = false,
    val itemDetailRewriteFormatEnabled: Boolean = false,
    val purchaseInformationRewriteEnabled: Boolean = false,
    val m18LightsRewriteEnabled: Boolean = false,
) {
    /** The adapter's call when keys were missing: [missing] marks them, and each of those is off. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        barcodeScan: Boolean,
        placesTransfer: Boolean,
        geofence: Boolean,
        places: Boolean,
        people: Boolean,
        multiuser: Boolean,
        covidEducation: Boolean,
        qrScan: Boolean,
        kitsEnabled: Boolean,
        locationHistoryEnabled: Boolean,
        trackerEnabled: Boolean,
        rentalRatesEnabled: Boolean,
        transferSignOffEnabled: Boolean,
        readToolMacAddressEnabled: Boolean,
        scanSerialEnabled: Boolean,
        toolIdEnabled: Boolean,
        cellularTrackerEnabled: Boolean,
        transferReworkEnabled: Boolean,
        userSegmentationEnabled: Boolean,
        mtckFlowEnabled: Boolean,
        qaEnabled: Boolean,
        newTrackerATIEnabled: Boolean,
        serviceCenterUpdateEnabled: Boolean,
        itemDetailRewriteFormatEnabled: Boolean,
        purchaseInformationRewriteEnabled: Boolean,
        m18LightsRewriteEnabled: Boolean,
        missing: Int,
    ) : this(
        barcodeScan,
        placesTransfer,
        geofence,
        places,
        people,
        multiuser,
        covidEducation,
        qrScan,
        kitsEnabled,
        locationHistoryEnabled,
        trackerEnabled,
        rentalRatesEnabled,
        transferSignOffEnabled,
        readToolMacAddressEnabled,
        scanSerialEnabled,
        toolIdEnabled,
        cellularTrackerEnabled,
        transferReworkEnabled,
        userSegmentationEnabled,
        mtckFlowEnabled,
        qaEnabled,
        newTrackerATIEnabled,
        serviceCenterUpdateEnabled,
        itemDetailRewriteFormatEnabled,
        purchaseInformationRewriteEnabled,
        m18LightsRewriteEnabled,
    )

    // The names that the feature toggle controller reads the switches by.
    val locationServicesToggle: Boolean get() = locationHistoryEnabled
    /**
     * These aliases are declared in the body, so they take no part in equals, hashCode, toString
     * or copy. They follow their fields, so copy(trackerEnabled = true) turns tracker on with it.
     */
    val tracker: Boolean get() = trackerEnabled
    /**
     * rateTracker has no value of its own: it reads rentalRatesEnabled every time.
     */
    val rateTracker: Boolean get() = rentalRatesEnabled
    val transferSignOff: Boolean get() = transferSignOffEnabled
    val readToolMac: Boolean get() = readToolMacAddressEnabled
    val scanSerial: Boolean get() = scanSerialEnabled
    val toolId: Boolean get() = toolIdEnabled
    /**
     * The name stands as spelled. It reads cellularTrackerEnabled, so the two always agree.
     */
    val genesisTrackerCelluarTrackerEnabled: Boolean get() = cellularTrackerEnabled
    /**
     * It reads transferReworkEnabled. The alias and its switch share no word, so a search for one
     * name misses the other.
     */
    val transfersRemediation: Boolean get() = transferReworkEnabled
    val userSegmentation: Boolean get() = userSegmentationEnabled
    val qa: Boolean get() = qaEnabled
    val serviceCenterUpdate: Boolean get() = serviceCenterUpdateEnabled
    /**
     * It reads itemDetailRewriteFormatEnabled and is not a switch of its own.
     */
    val item3Rewrite: Boolean get() = itemDetailRewriteFormatEnabled
    /**
     * The order here differs from the constructor's. ati reads newTrackerATIEnabled, which comes
     * before serviceCenterUpdateEnabled there.
     */
    val ati: Boolean get() = newTrackerATIEnabled
    val purchaseInfoRewrite: Boolean get() = purchaseInformationRewriteEnabled
    /**
     * It reads m18LightsRewriteEnabled, so a false answer and a missing key both make it false.
     */
    val m18LightRewrite: Boolean get() = m18LightsRewriteEnabled

    /** The answer has no switch for this flow: it is off here, and the local policy alone turns it on. */
    val a2iFlow: Boolean get() = false
}
