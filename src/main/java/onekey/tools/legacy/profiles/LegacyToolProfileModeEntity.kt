package onekey.tools.legacy.profiles

import onekey.data.primitive.Mpbid

/** A mode of the legacy tool [mpbid] that holds the saved profile [profileId]. */
class LegacyToolProfileModeEntity(val modeId: String, val mpbid: Mpbid, val profileId: Int?)
