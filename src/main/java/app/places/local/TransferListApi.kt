/*
 * Retrofit calls for transfers: list the people and places involved, and fetch the pending kit
 * transfers for given kit ids.
 */
package app.places.local

import app.core.Result
import onekey.places.data.KitsInvolvedInTransferResponse
import onekey.places.data.PeoplesAndPlacesInvolvedInTransferResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TransferListApi {
    @GET("useritems/transfers/list")
    suspend fun listTransfers() : Result<List<PeoplesAndPlacesInvolvedInTransferResponse>>

    /**
     * Retrofit leaves a null kitIds out of the query string.
     */
    @GET("useritems/transfers/pending/kits")
    suspend fun getPendingKitTransfers(
        @Query("kitIds") pairs: String?
    ): Result<KitsInvolvedInTransferResponse>
}
