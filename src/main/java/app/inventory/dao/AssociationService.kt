package app.inventory.dao

import app.core.Result
import app.support.Association
import onekey.data.AttachAndClaimRequest
import onekey.openlink.data.AssociateRequest
import onekey.openlink.data.DissociateRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's associations of a card (a tracker) with a tool, and a tracker's attach and claim. */
interface AssociationService {
    @POST("mobile/iteminstances/associate")
    suspend fun associate(@Body request: AssociateRequest): Result<Association>

    @POST("mobile/iteminstances/dissociate")
    suspend fun dissociate(@Body request: DissociateRequest): Result<Unit>

    @POST("mobile/iteminstances/attachandclaim")
    suspend fun attachAndClaim(@Body request: AttachAndClaimRequest): Result<Unit>
}
