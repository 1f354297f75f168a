package app.manufacturer

import app.core.Result
import onekey.manufacturers.data.Manufacturer
import onekey.manufacturers.data.ManufacturerRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The account's manufacturers API that ManufacturersImpl writes through; each answer is the manufacturer as stored. */
interface ManufacturerApi {
    @POST("manufacturers")
    suspend fun createManufacturer(@Body request: ManufacturerRequest): Result<Manufacturer>

    @PUT("manufacturers/{id}")
    suspend fun updateManufacturer(@Path("id") id: Long, @Body request: ManufacturerRequest): Result<Manufacturer>
}
