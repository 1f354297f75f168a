package onekey.data

import com.ralvalia.onekey.core.CoreApplication
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import location.data.core.locationhistory.LocationHistoryResponse
import onekey.data.dtwevent.DtwEvent
import onekey.data.dtwevent.DtwEventRequest
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.data.servicelogger.ConnectionLog
import onekey.data.servicelogger.ConnectionLog.ConnectedFrom
import onekey.data.servicelogger.AdaptiveFeatureChangedLog
import onekey.data.servicelogger.ServiceLog.EventType
import onekey.data.servicerecordupload.ServiceRecordUploadResponse
import onekey.data.userquestions.UserAnswer
import onekey.preferences.forcelogicevents.UsageHistoryInformation
import onekey.tools.moded.values.featureitem.AlternateSetting
import onekey.tools.moded.values.featureitem.DefaultModeSetup
import onekey.tools.moded.values.featureitem.DefaultModeSetupFeature
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import onekey.tools.moded.values.featureitem.FeatureItemResponse
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationAlternateSetting
import onekey.tools.moded.values.permutation.PermutationBlade
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationKey
import onekey.tools.moded.values.permutation.PermutationMaterial
import onekey.tools.moded.values.permutation.PermutationMaterialCategory
import onekey.tools.moded.values.permutation.PermutationMaterialSize
import onekey.tools.moded.values.permutation.PermutationOptions
import onekey.tools.moded.values.permutation.PermutationSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.Seconds
import time.defaultFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {
    /** The app's own Moshi, as its object graph builds it at the start. */
    private val moshi: Moshi = CoreApplication.instance.appComponent.moshi

    private inline fun <reified T : Any> roundTrip(json: String, expected: T) {
        val adapter = moshi.adapter(T::class.java)
        assertEquals(expected, adapter.fromJson(json))
        assertEquals(json, adapter.toJson(expected))
    }

    @Test
    fun eachAdapterReadsItsModelAndWritesItBack() {
        roundTrip(
            """{"calibrated":true,"lastCalibrated":1700000000,"fastensOutOfCalibration":2,"numberOfToolOverloads":0}""",
            DtwCalibration(true, Seconds(1700000000), 2, 0)
        )
        roundTrip(
            """{"certified":false,"lastCertified":1600000000,"fastensSinceCertification":12,"fastensOutOfCertification":1}""",
            DtwCertification(false, Seconds(1600000000), 12, 1)
        )
        roundTrip("""{"text":"Blade changed","userItemId":42}""", CreateInventoryItemNoteRequest("Blade changed", 42))
        roundTrip(
            """{"email":true,"app":false,"additionalEmails":"boss@example.com","geofenceSummaryEmail":false}""",
            UserSettingsResponse(true, false, "boss@example.com", false)
        )
        roundTrip("""{"result":{"metcoPassword":"p4ss"}}""", MobileAccessResponse(MobileAccess("p4ss")))
        roundTrip(
            """{"mpbid":"00AB000123","totalEvents":2,"variableDefinitions":[{"id":1,"length":4}],"data":[{"applicationId":7,"data":"0A0B"}]}""",
            NextGenDataRequest("00AB000123", 2, listOf(NextGenVariableDefinition(1, 4)), listOf(NextGenData(7, "0A0B")))
        )
        roundTrip(
            """{"email":true,"app":false,"additionalEmails":"a@example.com","geofenceSummaryEmail":true}""",
            NotificationSettingsRequest(true, false, "a@example.com", true)
        )
        roundTrip("""{"ClearLocking":true}""", ReconditionRequest(true))
        roundTrip(
            """{"id":5,"resourceUrl":"https://files.example/5.pdf","resourceTitle":"Invoice","resourceDocType":1,"serviceRecordId":9,"createdOn":"2024-01-02"}""",
            ServiceRecordUploadResponse(5, "https://files.example/5.pdf", "Invoice", 1, 9, "2024-01-02", null)
        )
        roundTrip(
            """{"id":"a1","questionId":"q1","answer":"Yes","additionalComments":"","userId":"u1"}""",
            UserAnswer("a1", "q1", "Yes", "", "u1")
        )
        roundTrip(
            """{"applicationId":3,"pass":true,"groupDesignation":1,"groupGuid":"g-1","lowerBound":10,"upperBound":20,"targetTorque":15,"measuredTorque":16,"unit":0,"recordedOn":1700000000,"calibrated":true,"certified":false,"openGroup":false,"modeName":"Mode 1"}""",
            DtwEventRequest(3, true, 1, "g-1", 10, 20, 15, 16, 0, 1700000000, true, false, false, "Mode 1")
        )
        roundTrip("""{"name":"speed","bytes":[1,2],"value":3}""", FeatureStaticSetting("speed", intArrayOf(1, 2), 3))
        roundTrip(
            """{"applicationId":3,"timestamp":1700000000,"targetTorque":15,"measuredTorque":16,"units":0,"lowerBound":10,"upperBound":20,"group":1,""" +
                """"groupGuid":"g-1","passed":true,"certified":false,"calibrated":true,"openGroup":false,"modeName":"Mode 1"}""",
            DtwEvent(3, Seconds(1700000000), 15, 16, 0, 10, 20, 1, "g-1", true, false, true, false, "Mode 1")
        )
        roundTrip(
            """{"eventType":"adaptiveFeatureChanged","eventId":2,"productId":7,"serialId":16,"modeAddress":113,"fullAdaptiveModeDataSavedToTool":"0A0B",""" +
                """"featureId":"12","settingAtStartOfInteraction":"01","settingAtDisconnection":"02"}""",
            AdaptiveFeatureChangedLog(EventType.ADAPTIVE_FEATURE_CHANGED, 2, ProductId(7), 16, 113, "0A0B", "12", "01", "02")
        )
        // The request nests the log event adapter.
        roundTrip(
            """{"Events":[{"type":"connect","payload":{"mpbid":"00AB000123"}}],"Client":{"app":"mobile","version":"1.0"}}""",
            CreateEventRequest(
                listOf(LogEvent("connect", LogEventPayload("""{"mpbid":"00AB000123"}"""))),
                Client("""{"app":"mobile","version":"1.0"}"""),
            )
        )
        roundTrip(
            """{"message":"OK","error":false,"data":[{"address":"0010","length":4}]}""",
            ToolMemoryMapResponse("OK", false, listOf(MemoryMapDataResponse("""{"address":"0010","length":4}""")))
        )
        // A response nests every feature item adapter: entity, feature, settings, setup and default mode setup.
        roundTrip(
            """{"items":[{"productId":7,"modelNumber":"2853-20","featureSetVersion":2,"isDefault":true,"ixdaVexId":3,"eventsPerServicePeriod":100,""" +
                """"features":[{"featureId":1,"isEnabledByDefault":true,"name":"Speed","wirelessFeatureId":"01","staticSettings":[],""" +
                """"settings":[{"name":"level","bytes":[0,1],"uiLow":"Low","low":0,"high":10,"increment":1,"default":5,"alternateSettings":{"value":"off"}}]}],""" +
                """"setups":[{"name":"Setup","setupId":4,"interfaceId":2,"primarySetupFeatures":[1],"optionalSetupFeatures":[],"supportedMeasures":1,"minimumClientVersion":3}],""" +
                """"defaultModeSetups":[{"modeAddress":"71D1","interfaceId":2,"setupId":4,"name":"Default","setupData":9,"features":[{"featureId":1,"on":true}]}]}]}""",
            FeatureItemResponse(listOf(FeatureItemEntity(
                ProductId(7), "2853-20", 2, true, null, 3, 100,
                listOf(Feature(1, true, "Speed", "01", emptyList(), listOf(
                    FeatureSetting("level", intArrayOf(0, 1), "Low", null, 0, 10, 1, 5, AlternateSetting("off"))
                ))),
                listOf(Setup("Setup", 4, 2, intArrayOf(1), intArrayOf(), 1, null, 3, null)),
                listOf(DefaultModeSetup("71D1", 2, 4, "Default", 9, listOf(DefaultModeSetupFeature("""{"featureId":1,"on":true}""")))),
            )))
        )
        // An entity nests every permutation adapter: permutation, key, options, settings, alternate settings and blade.
        roundTrip(
            """{"id":1,"permutationDataId":2,"featureIds":[3,4],"lastUpdatedOn":"2024-01-02","unitOfMeasure":0,"options":{"gauge":["16","18"],"length":["1"]},""" +
                """"permutations":[{"id":5,"key":{"gauge":"16","length":"1"},"settings":[{"numberValue":2.5},{}],"alternate-settings":{"speed-selector":3,""" +
                """"materialCategory":{"id":1},"material":{"name":"Steel"},"blade":{"description":"Fine","isBest":true,"bladeCodes":["A1"],"name":"Blade","sortOrder":1},""" +
                """"materialSize":{"size":"1/2"}}}]}""",
            PermutationItemEntity(
                1, 2, listOf(3, 4), "2024-01-02", 0, PermutationOptions(gauge = listOf("16", "18"), length = listOf("1")),
                listOf(Permutation(
                    5, PermutationKey(gauge = "16", length = "1"), listOf(PermutationSetting(2.5), PermutationSetting(null)),
                    PermutationAlternateSetting(
                        3, null, PermutationMaterialCategory("""{"id":1}"""), PermutationMaterial("""{"name":"Steel"}"""),
                        PermutationBlade("Fine", true, listOf("A1"), "Blade", 1), PermutationMaterialSize("""{"size":"1/2"}"""),
                    ),
                )),
            )
        )
        roundTrip(
            """{"mpbid":"00AB000123","timestamp":1700000000,"memoryMap":3,"sourceId":3,"clientInfo":{"app":"mobile"},"data":[{"address":"0010"}]}""",
            ToolMemoryMapRequest(Mpbid("00ab000123"), 1700000000, 3, Client("""{"app":"mobile"}"""), listOf(MemoryMapDataResponse("""{"address":"0010"}""")))
        )
        roundTrip(
            """{"eventType":"deviceConnected","eventId":1,"mpbid":"00AB000123","connectedFrom":"nearbyDevicesScreen","isInInventoryOfConnectingUser":true}""",
            ConnectionLog(Mpbid("00AB000123"), ConnectedFrom.NearbyDevicesScreen, true)
        )
        val seen = Date(1_700_000_000_000)
        roundTrip(
            """{"latitude":43.0,"longitude":-88.0,"quality":0.5,"lastSeen":"${defaultFormat().format(seen)}","rssi":-60.0,""" +
                """"status":1,"placeId":4,"placeName":"Shop","userDivisionId":2,"divisionName":"East"}""",
            LocationHistoryResponse(43.0, -88.0, 0.5, seen, -60.0, null, null, 1, 4, "Shop", null, null, null, null, 2, "East")
        )
        // The request nests the location event adapter.
        roundTrip(
            """{"details":[${locationEventJson(seen, ""","background":true""", ""","source":"iOS","synced":true,"id":9""")}]}""",
            LocationEventRequest(listOf(locationEvent(seen).copy(background = true, source = "iOS", synced = true, id = 9)))
        )
    }

    /** An event's JSON in the order that the adapter writes it, with or without the keys that have defaults. */
    private fun locationEventJson(seen: Date, background: String = "", sourceSyncedAndId: String = "") =
        """{"mpbid":"00AB000123","coinCellStatus":2,"rssi":-70,"lastSeen":"${defaultFormat().format(seen)}","lastSeenEpoch":1700000000000,""" +
            """"longitude":-88.0,"latitude":43.0,"gpsTime":"${defaultFormat().format(seen)}","gpsTimeEpoch":1700000000000,"quality":5""" +
            background + ""","speed":1.5,"user_activity":3,"user_activity_confidence":80,"uuid":"u-1","optimized":false,""" +
            """"recentlyUsed":true,"type":1""" + sourceSyncedAndId + "}"

    private fun locationEvent(seen: Date) = LocationEvent(
        Mpbid("00AB000123"), 2, -70, seen, 1_700_000_000_000, -88.0, 43.0, seen, 1_700_000_000_000, 5, bearing = null,
        speed = 1.5f, altitude = null, userActivity = 3, userActivityConfidence = 80, uuid = "u-1", raw = null,
        optimized = false, recentlyUsed = true, alternateId = null, type = 1,
    )

    @Test
    fun keysThatAreMissingTakeTheModelsDefaults() {
        // The default mpbid is built from the default product and (negative) serial ids.
        assertEquals(UsageHistoryInformation(), moshi.adapter(UsageHistoryInformation::class.java).fromJson("{}"))
        val seen = Date(1_700_000_000_000)
        assertEquals(
            locationEvent(seen),
            moshi.adapter(LocationEvent::class.java).fromJson(locationEventJson(seen))
        )
    }

    @Test
    fun optionalFieldsMayBeNullOrMissing() {
        val adapter = moshi.adapter(NotificationSettingsRequest::class.java)
        assertEquals(
            NotificationSettingsRequest(null, true, null, false),
            adapter.fromJson("""{"email":null,"app":true,"additionalEmails":null,"unknown":[1]}""")
        )
    }

    @Test
    fun requiredFieldsThatAreNullOrMissingFailTogether() {
        val answer = assertThrows(JsonDataException::class.java) {
            moshi.adapter(UserAnswer::class.java).fromJson("""{"id":null,"questionId":"q1","answer":null}""")
        }
        assertEquals(
            listOf(
                "Non-null value 'id' was null at \$.id",
                "Non-null value 'answer' was null at \$.answer",
                "Required value 'additionalComments' missing at \$",
                "Required value 'userId' missing at \$",
            ).joinToString("\n"),
            answer.message
        )
        val note = assertThrows(JsonDataException::class.java) {
            moshi.adapter(CreateInventoryItemNoteRequest::class.java).fromJson("""{"text":"x"}""")
        }
        assertEquals("Required value 'itemId' (JSON name 'userItemId') missing at \$", note.message)
        val event = assertThrows(JsonDataException::class.java) {
            moshi.adapter(DtwEventRequest::class.java).fromJson("""{"groupGuid":"g"}""")
        }
        assertEquals(13, event.message!!.lines().size)
        val log = assertThrows(JsonDataException::class.java) {
            moshi.adapter(ConnectionLog::class.java).fromJson("""{"eventType":"deviceConnected","eventId":1,"mpbid":null,"isInInventoryOfConnectingUser":true}""")
        }
        assertEquals(
            "Non-null value 'mpbid' was null at \$.mpbid\nRequired value 'connectedFrom' missing at \$",
            log.message
        )
        val memoryMap = assertThrows(JsonDataException::class.java) {
            moshi.adapter(ToolMemoryMapRequest::class.java).fromJson("""{"mpbid":null,"timestamp":1,"memoryMap":3,"sourceId":3,"clientInfo":null}""")
        }
        assertEquals(
            "Non-null value 'mpbid' was null at \$.mpbid\nNon-null value 'clientInfo' was null at \$.clientInfo\nRequired value 'data_' (JSON name 'data') missing at \$",
            memoryMap.message
        )
        // An mpbid of another length fails with Mpbid's own check.
        val mpbid = assertThrows(JsonDataException::class.java) { moshi.adapter(Mpbid::class.java).fromJson("\"00AB\"") }
        assertEquals("java.lang.IllegalArgumentException: hexValue must be of length 10 but is of length 4: 00AB at \$", mpbid.message)
        val history = assertThrows(JsonDataException::class.java) {
            moshi.adapter(LocationHistoryResponse::class.java).fromJson("""{"latitude":1.0,"lastSeen":null}""")
        }
        assertEquals(5, history.message!!.lines().size)
    }

    @Test
    fun adaptersThatGatherExceptionsFailWithEachOneOnItsLine() {
        val setting = assertThrows(JsonDataException::class.java) {
            moshi.adapter(FeatureSetting::class.java).fromJson(
                """{"name":null,"bytes":[],"low":0,"increment":1,"default":0,"alternateSettings":{}}"""
            )
        }
        assertEquals(
            listOf(
                "com.squareup.moshi.JsonDataException: Non-null value 'name' was null at \$.name",
                "com.squareup.moshi.JsonDataException: Required value 'high' missing at \$",
            ).joinToString("\n"),
            setting.message
        )
        val request = assertThrows(JsonDataException::class.java) {
            moshi.adapter(LocationEventRequest::class.java).fromJson("""{"details":null}""")
        }
        assertEquals("com.squareup.moshi.JsonDataException: Non-null value 'details' was null at \$.details", request.message)
        val event = assertThrows(JsonDataException::class.java) {
            moshi.adapter(LocationEvent::class.java).fromJson("""{"lastSeen":null,"source":null}""")
        }
        assertEquals(
            listOf(
                "com.squareup.moshi.JsonDataException: Non-null value 'lastSeen' was null at \$.lastSeen",
                "com.squareup.moshi.JsonDataException: Non-null value 'source' was null at \$.source",
                "com.squareup.moshi.JsonDataException: Required value 'coinCellStatus' missing at \$",
            ),
            event.message!!.lines().take(3)
        )
        assertEquals(13, event.message!!.lines().size)
    }

    @Test
    fun writingNullFailsUnlessWrappedNullSafe() {
        assertThrows(NullPointerException::class.java) { DtwCalibrationJsonAdapter(moshi).toJson(null) }
        assertEquals("null", moshi.adapter(DtwCalibration::class.java).toJson(null))
    }
}
