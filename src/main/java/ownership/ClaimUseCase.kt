package ownership

import app.core.Result
import app.inventory.dao.AssociationService
import onekey.data.AttachAndClaimRequest

/** A tracking tag's claim at the backend: the tag of its code, with the key that claims it. */
class ClaimUseCase(private val associations: AssociationService) {
    suspend fun claim(claimKey: Int, toolId: String): Result<Unit> =
        associations.attachAndClaim(AttachAndClaimRequest(null, null, null, claimKey.toString(), null, null, toolId))
}
