/*
 * Maps TransferStatus to and from its integer code for Moshi.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import logging.Logger2
import onekey.data.moshi.MoshiAdapter
import transfer.signoff.model.TransferStatus

class TransferStatusMoshiAdapter : MoshiAdapter {
  @FromJson
  fun fromJson(value: Int): TransferStatus? {
    // This is a linear search over all enum values. If codes are duplicated, the first declared
    // value wins, and an unknown code returns null after logging rather than throwing.
    val status = enumValues<TransferStatus>().find { it.code == value }
    if (status == null) {
      if (Logger2.isLoggable(6, null)) {
        Logger2.log(6, "Transfer status does not contain value $value", null)
      }
    }
    return status
  }

  @ToJson
  fun toJson(transferStatus: TransferStatus): Int = transferStatus.code
}
