/*
 * Hands out a new, argument-free TransferSummaryFragment on every get call.
 */
package transfersummary

import dagger.internal.Factory

object FragmentProvider : Factory<TransferSummaryFragment> {
    override fun `get`(): TransferSummaryFragment = TransferSummaryFragment()
}
