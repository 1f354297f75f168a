/*
 * Builds a fresh TransferSummaryFragment with no arguments each time get runs.
 */
package transfersummary

import dagger.internal.Factory

object FragmentSupplier : Factory<TransferSummaryFragment> {
    override fun `get`(): TransferSummaryFragment = TransferSummaryFragment()
}
