/*
 * Parcelable screen input: claimed tools, tool descriptions, and the allowExit and popOnSave
 * flags.
 */
package onekey.addflow.velreTra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VelreTraParams(
  val claimedTools: List<ClaimedToolInfo>,
  val milwaukeeTools: List<RalvaLiaDescription>,
  val allowExit: Boolean,
  val popOnSave: Boolean,
) : Parcelable
