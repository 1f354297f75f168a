package brivevex.di

import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.data.AttachAndClaimRequest

/**
 * Makes a tracking tag's claim from its claim's params: the tag (its printed code) for the item of [ClaimOwnershipParams.itemId],
 * with the tag's device and the key that claims it.
 */
class OwnershipClaimFactory {
    fun create(params: ClaimOwnershipParams) =
        AttachAndClaimRequest(params.itemId, params.mpbid?.hexValue, null, params.claimKey, null, null, params.tagId)
}

/** Sends a claim to the backend ([app.inventory.dao.AssociationService.attachAndClaim]). */
typealias OwnershipClaimProcessor = app.inventory.dao.AssociationService
