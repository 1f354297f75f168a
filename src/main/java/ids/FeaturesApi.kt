/*
 * Declares two Retrofit suspend GET calls, each sending the client version as the clientVersion
 * query parameter and returning the raw Response around its parsed body.
 */
package ids

import onekey.tools.moded.values.featureitem.FeatureItemResponse
import onekey.tools.moded.values.permutation.PermutationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeaturesApi {

    @GET("/items/features")
    suspend fun getFeatures(@Query("clientVersion") clientVersion: Int): Response<FeatureItemResponse>

    @GET("/items/features/permutations")
    suspend fun getPermutations(@Query("clientVersion") clientVersion: Int): Response<PermutationResponse>
}
