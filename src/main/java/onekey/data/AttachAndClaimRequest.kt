package onekey.data

/** Attaches a tool to a tracker card (or a cellular tracker by its muid) and claims it, as `app.api.DeviceApi.attachAndClaim` posts it. */
data class AttachAndClaimRequest(
    val ownershipQuantity: Int?,
    val cardMpbid: String?,
    val toolMpbid: String?,
    val claimKey: String?,
    val refreshRate: CellularRefreshRate?,
    val name: String?,
    val muid: String?,
)
