package onekey.inventory

import com.ralvalia.onekey.core.CoreApplication
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import onekey.divisions.data.DivisionResponse
import onekey.inventory.bulk.SimilarModelNumberUpdate
import onekey.inventory.notes.data.core.InventoryItemNote
import onekey.inventory.notes.data.core.InventoryItemNoteRequest
import onekey.rentalrates.data.RentalRate
import onekey.rentalrates.data.RentalRatesRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryJsonTest {
    /** The app's own Moshi, as its object graph builds it at the start. */
    private val moshi: Moshi = CoreApplication.instance.appComponent.moshi

    private inline fun <reified T : Any> roundTrip(json: String, expected: T) {
        val adapter = moshi.adapter(T::class.java)
        assertEquals(expected, adapter.fromJson(json))
        assertEquals(json, adapter.toJson(expected))
    }

    @Test
    fun divisionsRentalRatesAndNotesReadAndWriteTheirJsonNames() {
        roundTrip(
            """{"rateSheetId":7,"RentalRates":[{"userManufacturerId":3,"modelNumber":"HD-100","isCharged":true,"toolValue":"199","dailyRate":"12","weeklyRate":"40"}]}""",
            RentalRatesRequest(7, listOf(RentalRate(3, "HD-100", true, "199", "12", "40")))
        )
        roundTrip("""{"divisionId":5,"isDeleted":false,"divisionName":"North"}""", DivisionResponse(5, false, "North"))
        roundTrip("""{"text":"Blade changed","userItemId":42}""", InventoryItemNoteRequest("Blade changed", 42))
    }

    @Test
    fun everyMissingOrNullRequiredValueIsReportedAtOnce() {
        val rate = assertThrows(JsonDataException::class.java) {
            moshi.adapter(RentalRate::class.java).fromJson("""{"isCharged":false}""")
        }
        assertEquals(
            "Required value 'userManufacturerId' missing at \$\nRequired value 'modelNumber' missing at \$",
            rate.message
        )
        val note = assertThrows(JsonDataException::class.java) {
            moshi.adapter(InventoryItemNote::class.java).fromJson("""{"id":null}""")
        }
        assertEquals("Non-null value 'id' was null at \$.id\nRequired value 'text' missing at \$", note.message)
        val update = assertThrows(JsonDataException::class.java) {
            moshi.adapter(SimilarModelNumberUpdate::class.java).fromJson("""{"manufacturerId":5,"modelNumber":null}""")
        }
        assertEquals(
            "Non-null value 'modelNumber' was null at \$.modelNumber\nRequired value 'existingUserItemId' missing at \$",
            update.message
        )
    }
}
