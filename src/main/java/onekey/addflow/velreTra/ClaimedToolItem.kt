package onekey.addflow.velreTra

/** A claimed tool as the add flow hands it to the multi-item add ([VelreTraParams.claimedTools]), under the name its navigation uses. */
typealias ClaimedToolItem = ClaimedToolInfo
