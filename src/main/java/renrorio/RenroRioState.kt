/*
 * Holds the education pages and the current do-not-show-again checkbox value.
 */
package renrorio

import model.TransferEducationPageData

data class RenroRioState(
    val renroRioPageList: List<TransferEducationPageData>,
    val doNotShowAgainEnabled: Boolean,
)
