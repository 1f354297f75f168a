/*
 * Retrofit endpoints for the current account's places: list them, create one, fetch or replace one
 * by id, and upload an image for one. Each call suspends and returns its response wrapped in
 * Result.
 */
package app.places.local

import app.core.Result
import okhttp3.MultipartBody
import onekey.images.data.core.ImageUploadResponse
import onekey.places.data.PlaceRequest
import onekey.places.data.PlaceResponse
import onekey.places.data.PlacesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaceApi {
    /**
     * includeUnspecified is sent in the query string as true or false.
     */
    @GET("/accounts/me/places")
    suspend fun getPlaces(
        @Query("includeUnspecified") includeUnspecified: Boolean
    ): Result<PlacesResponse>

    @POST("/accounts/me/places")
    suspend fun createPlace(
        @Body placeRequest: PlaceRequest
    ): Result<PlaceResponse>

    @GET("/accounts/me/places/{placeId}")
    suspend fun getPlace(
        @Path("placeId") placeId: Int
    ): Result<PlaceResponse>

    @PUT("/accounts/me/places/{placeId}")
    suspend fun updatePlace(
        @Path("placeId") placeId: Int,
        @Body placeRequest: PlaceRequest
    ): Result<PlaceResponse>

    /**
     * With Multipart the body goes as multipart form parts, so the file must already be a
     * MultipartBody.Part, while placeId fills the path.
     */
    @Multipart
    @POST("/accounts/me/images/place/{placeId}")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Path("placeId") placeId: Int
    ): Result<ImageUploadResponse>

}
