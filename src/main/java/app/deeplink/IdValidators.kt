package app.deeplink

import addflow.trackingtag.ShortCodePattern
import onekey.data.primitive.MPBID_LENGTH

/** What a tracking tag's link may carry: an MPBID (ten hex digits) under "m", the tag's asset code under "a". */
internal object IdValidators {
    @JvmField
    val mpbidValidator = Regex("^[0-9a-fA-F]{$MPBID_LENGTH}$")

    @JvmField
    val assetIdValidator = ShortCodePattern
}
