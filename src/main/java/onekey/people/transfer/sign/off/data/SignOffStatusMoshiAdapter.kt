/*
 * Converts SignOffStatus to and from its Int code for Moshi. fromJson searches the enum's values
 * for a matching code and returns the first match. When none matches, it logs at level 6 and
 * returns null. toJson writes the code back.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import logging.Logger2
import transfer.signoff.model.SignOffStatus
import onekey.data.moshi.MoshiAdapter

class SignOffStatusMoshiAdapter : MoshiAdapter {
    @FromJson
    fun fromJson(value: Int): SignOffStatus? {
        val signOffStatus = SignOffStatus.values().find { it.code == value }
        if (signOffStatus == null) {
            if (Logger2.isLoggable(6, null)) {
                Logger2.log(6, "sign off status does not contain value $value", null)
            }
        }
        return signOffStatus
    }

    @ToJson
    fun toJson(signOffStatus: SignOffStatus): Int {
        return signOffStatus.code
    }
}
