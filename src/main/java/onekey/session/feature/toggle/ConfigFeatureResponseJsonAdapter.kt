/*
 * Converts between a JSON object of 26 boolean feature flags and ConfigFeatureResponse using
 * Moshi's streaming reader and writer. fromJson matches each key against the options table and
 * reads its value with the shared booleanAdapter. It records every null value for one combined
 * error and clears a bit in a mask for each key it sees; that mask decides which constructor
 * builds the result. toJson writes every flag back under the same keys in the same order. The keys
 * in options, the when branches and the names in toJson have to stay aligned by position.
 */
package onekey.session.feature.toggle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import exceptions.NullValueException
import json.StringResolver

/**
 * Besides the two vals set at construction it keeps nothing between calls, so each fromJson or
 * toJson call works only with its own locals.
 */
class ConfigFeatureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigFeatureResponse>() {
    /**
     * A key's position in this list is the index selectName returns and also the bit cleared in
     * mask0: key n clears 1 shl n, so packs at index 8 clears 0x100. Inserting or reordering a key
     * shifts every later index, so the when branches and their bit constants must shift with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("barcodescan", "placestransfer", "geofence", "places", "people", "multiuser", "covideducation", "qrscan", "packs", "locationhistory", "tracker", "rentalrates", "tso", "tool_mac_address", "scan_serial_android", "toolid", "cellulartracker", "reworktransfers", "usersegmentation", "mtckflowsearch", "qa", "androidtrackerati24", "supportcenter", "itemdetailrewriteandroid", "purchaseinformation", "m18lightsrewrite")
    /**
     * One adapter serves all 26 flags, although the name passed here is that of the first property
     * only.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "barcodeScan")

    /**
     * Every flag starts false, so a key that never appears leaves false in its local and its bit
     * set in mask0. Reading runs through endObject before any null error is raised, so every null
     * key in one object is reported together.
     */
    override fun fromJson(reader: JsonReader): ConfigFeatureResponse {
        var barcodeScan = false
        var placesTransfer = false
        var geofence = false
        var places = false
        var people = false
        var multiuser = false
        var covideduction = false
        var qrscan = false
        var packs = false
        var locationHistory = false
        var tracker = false
        var rentalRates = false
        var tso = false
        var tool_mac_address = false
        var scan_serial_android = false
        var toolId = false
        var cellulartracker = false
        var reworktransfers = false
        var userSegmentation = false
        var mtckFlowSearch = false
        var qa = false
        var androidtrackerati24 = false
        var supportcenter = false
        var itemDetailRewriteAndroid = false
        var purchaseInformation = false
        var m18LightsRewrite = false
        // -1 has all 32 bits set and each recognised key clears its own bit, so afterwards a set
        // bit among the low 26 marks an absent key. A duplicate key overwrites the earlier value
        // and clears a bit that is already clear.
        var mask0 = -1
        reader.beginObject()
        // Replaced by the result of each addUnexpectedNull call and examined only after the whole
        // object has been read.
        var setterException: Set<Any> = emptySet()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // none matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both it and its value, however
                    // nested, are skipped to reach the next key; continue leaves mask0 untouched.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // If the adapter yields null, the elvis branch keeps the current value and,
                    // through also, records property barcodeScan with JSON key barcodescan; the
                    // bit is cleared either way because the key was present.
                    barcodeScan = booleanAdapter.fromJson(reader) ?: barcodeScan.also { setterException = StringResolver.addUnexpectedNull("barcodeScan", "barcodescan", reader, setterException) }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    placesTransfer = booleanAdapter.fromJson(reader) ?: placesTransfer.also { setterException = StringResolver.addUnexpectedNull("placesTransfer", "placestransfer", reader, setterException) }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    geofence = booleanAdapter.fromJson(reader) ?: geofence.also { setterException = StringResolver.addUnexpectedNull("geofence", "geofence", reader, setterException) }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    places = booleanAdapter.fromJson(reader) ?: places.also { setterException = StringResolver.addUnexpectedNull("places", "places", reader, setterException) }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    people = booleanAdapter.fromJson(reader) ?: people.also { setterException = StringResolver.addUnexpectedNull("people", "people", reader, setterException) }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    multiuser = booleanAdapter.fromJson(reader) ?: multiuser.also { setterException = StringResolver.addUnexpectedNull("multiuser", "multiuser", reader, setterException) }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    covideduction = booleanAdapter.fromJson(reader) ?: covideduction.also { setterException = StringResolver.addUnexpectedNull("covidEducation", "covideducation", reader, setterException) }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    qrscan = booleanAdapter.fromJson(reader) ?: qrscan.also { setterException = StringResolver.addUnexpectedNull("qrScan", "qrscan", reader, setterException) }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // Property and key differ here: the value read under packs is reported as
                    // kitsEnabled, the same property toJson later writes under packs.
                    packs = booleanAdapter.fromJson(reader) ?: packs.also { setterException = StringResolver.addUnexpectedNull("kitsEnabled", "packs", reader, setterException) }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    locationHistory = booleanAdapter.fromJson(reader) ?: locationHistory.also { setterException = StringResolver.addUnexpectedNull("locationHistoryEnabled", "locationhistory", reader, setterException) }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tracker = booleanAdapter.fromJson(reader) ?: tracker.also { setterException = StringResolver.addUnexpectedNull("trackerEnabled", "tracker", reader, setterException) }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    rentalRates = booleanAdapter.fromJson(reader) ?: rentalRates.also { setterException = StringResolver.addUnexpectedNull("rentalRatesEnabled", "rentalrates", reader, setterException) }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    tso = booleanAdapter.fromJson(reader) ?: tso.also { setterException = StringResolver.addUnexpectedNull("transferSignOffEnabled", "tso", reader, setterException) }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    tool_mac_address = booleanAdapter.fromJson(reader) ?: tool_mac_address.also { setterException = StringResolver.addUnexpectedNull("readToolMacAddressEnabled", "tool_mac_address", reader, setterException) }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    scan_serial_android = booleanAdapter.fromJson(reader) ?: scan_serial_android.also { setterException = StringResolver.addUnexpectedNull("scanSerialEnabled", "scan_serial_android", reader, setterException) }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    toolId = booleanAdapter.fromJson(reader) ?: toolId.also { setterException = StringResolver.addUnexpectedNull("toolIdEnabled", "toolid", reader, setterException) }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    cellulartracker = booleanAdapter.fromJson(reader) ?: cellulartracker.also { setterException = StringResolver.addUnexpectedNull("cellularTrackerEnabled", "cellulartracker", reader, setterException) }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    reworktransfers = booleanAdapter.fromJson(reader) ?: reworktransfers.also { setterException = StringResolver.addUnexpectedNull("transferReworkEnabled", "reworktransfers", reader, setterException) }
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    userSegmentation = booleanAdapter.fromJson(reader) ?: userSegmentation.also { setterException = StringResolver.addUnexpectedNull("userSegmentationEnabled", "usersegmentation", reader, setterException) }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    mtckFlowSearch = booleanAdapter.fromJson(reader) ?: mtckFlowSearch.also { setterException = StringResolver.addUnexpectedNull("mtckFlowEnabled", "mtckflowsearch", reader, setterException) }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    qa = booleanAdapter.fromJson(reader) ?: qa.also { setterException = StringResolver.addUnexpectedNull("qaEnabled", "qa", reader, setterException) }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    androidtrackerati24 = booleanAdapter.fromJson(reader) ?: androidtrackerati24.also { setterException = StringResolver.addUnexpectedNull("newTrackerATIEnabled", "androidtrackerati24", reader, setterException) }
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    supportcenter = booleanAdapter.fromJson(reader) ?: supportcenter.also { setterException = StringResolver.addUnexpectedNull("serviceCenterUpdateEnabled", "supportcenter", reader, setterException) }
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    itemDetailRewriteAndroid = booleanAdapter.fromJson(reader) ?: itemDetailRewriteAndroid.also { setterException = StringResolver.addUnexpectedNull("itemDetailRewriteFormatEnabled", "itemdetailrewriteandroid", reader, setterException) }
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    purchaseInformation = booleanAdapter.fromJson(reader) ?: purchaseInformation.also { setterException = StringResolver.addUnexpectedNull("purchaseInformationRewriteEnabled", "purchaseinformation", reader, setterException) }
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    m18LightsRewrite = booleanAdapter.fromJson(reader) ?: m18LightsRewrite.also { setterException = StringResolver.addUnexpectedNull("m18LightsRewriteEnabled", "m18lightsrewrite", reader, setterException) }
                    // 0x2000000 is 1 shl 25, the last flag; with bits 0 to 25 all cleared, mask0
                    // ends up as 0xFC000000.
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader continues at the following token.
        reader.endObject()
        // One or more nulls abort the read: the collected entries are joined one per line into a
        // single JsonDataException, and no object is returned.
        if (setterException.size != 0) {
            throw JsonDataException(setterException.joinToString("\n"))
        }
        // Every one of the 26 fields was read: no defaults needed
        return if (mask0 == -67108864) {
            ConfigFeatureResponse(
                barcodeScan,
                placesTransfer,
                geofence,
                places,
                people,
                multiuser,
                covideduction,
                qrscan,
                packs,
                locationHistory,
                tracker,
                rentalRates,
                tso,
                tool_mac_address,
                scan_serial_android,
                toolId,
                cellulartracker,
                reworktransfers,
                userSegmentation,
                mtckFlowSearch,
                qa,
                androidtrackerati24,
                supportcenter,
                itemDetailRewriteAndroid,
                purchaseInformation,
                m18LightsRewrite
            )
        } else {
            // This constructor also receives mask0 unchanged, whose set bits mark the positions
            // that had no key; the locals at those positions still hold false.
            ConfigFeatureResponse(
                barcodeScan,
                placesTransfer,
                geofence,
                places,
                people,
                multiuser,
                covideduction,
                qrscan,
                packs,
                locationHistory,
                tracker,
                rentalRates,
                tso,
                tool_mac_address,
                scan_serial_android,
                toolId,
                cellulartracker,
                reworktransfers,
                userSegmentation,
                mtckFlowSearch,
                qa,
                androidtrackerati24,
                supportcenter,
                itemDetailRewriteAndroid,
                purchaseInformation,
                m18LightsRewrite, mask0
            )
        }
    }

    /**
     * Writes all 26 keys unconditionally, false ones included, in options order, so reading this
     * output back clears every low bit and takes the first constructor.
     */
    override fun toJson(writer: JsonWriter, value: ConfigFeatureResponse?) {
        // A null value is rejected rather than written as JSON null; nullable use needs a nullSafe
        // wrapper around this adapter.
        if (value == null) {
            throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcodescan")
        booleanAdapter.toJson(writer, value.barcodeScan)
        writer.name("placestransfer")
        booleanAdapter.toJson(writer, value.placesTransfer)
        writer.name("geofence")
        booleanAdapter.toJson(writer, value.geofence)
        writer.name("places")
        booleanAdapter.toJson(writer, value.places)
        writer.name("people")
        booleanAdapter.toJson(writer, value.people)
        writer.name("multiuser")
        booleanAdapter.toJson(writer, value.multiuser)
        writer.name("covideducation")
        // From here the names diverge, as with covideducation coming from covidEducation; each
        // pair matches the names passed to addUnexpectedNull in fromJson.
        booleanAdapter.toJson(writer, value.covidEducation)
        writer.name("qrscan")
        booleanAdapter.toJson(writer, value.qrScan)
        writer.name("packs")
        booleanAdapter.toJson(writer, value.kitsEnabled)
        writer.name("locationhistory")
        booleanAdapter.toJson(writer, value.locationHistoryEnabled)
        writer.name("tracker")
        booleanAdapter.toJson(writer, value.trackerEnabled)
        writer.name("rentalrates")
        booleanAdapter.toJson(writer, value.rentalRatesEnabled)
        writer.name("tso")
        booleanAdapter.toJson(writer, value.transferSignOffEnabled)
        writer.name("tool_mac_address")
        booleanAdapter.toJson(writer, value.readToolMacAddressEnabled)
        writer.name("scan_serial_android")
        booleanAdapter.toJson(writer, value.scanSerialEnabled)
        writer.name("toolid")
        booleanAdapter.toJson(writer, value.toolIdEnabled)
        writer.name("cellulartracker")
        booleanAdapter.toJson(writer, value.cellularTrackerEnabled)
        writer.name("reworktransfers")
        booleanAdapter.toJson(writer, value.transferReworkEnabled)
        writer.name("usersegmentation")
        booleanAdapter.toJson(writer, value.userSegmentationEnabled)
        writer.name("mtckflowsearch")
        booleanAdapter.toJson(writer, value.mtckFlowEnabled)
        writer.name("qa")
        booleanAdapter.toJson(writer, value.qaEnabled)
        writer.name("androidtrackerati24")
        booleanAdapter.toJson(writer, value.newTrackerATIEnabled)
        writer.name("supportcenter")
        booleanAdapter.toJson(writer, value.serviceCenterUpdateEnabled)
        writer.name("itemdetailrewriteandroid")
        booleanAdapter.toJson(writer, value.itemDetailRewriteFormatEnabled)
        writer.name("purchaseinformation")
        booleanAdapter.toJson(writer, value.purchaseInformationRewriteEnabled)
        writer.name("m18lightsrewrite")
        booleanAdapter.toJson(writer, value.m18LightsRewriteEnabled)
        // Pairs with beginObject; leaving either out would leave the writer's nesting unbalanced.
        writer.endObject()
    }

    /**
     * A fixed label naming the target type, shown whenever the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigFeatureResponse)"
    }
}
