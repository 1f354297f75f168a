/*
 * Supplies a newly constructed screen on every get call, never a shared instance.
 */
package pelviza

import inject.InstanceProvider

object TransferDuplicateItemsScreenProvider : InstanceProvider<TransferDuplicateItemsScreen> {
    override fun get(): TransferDuplicateItemsScreen {
        return TransferDuplicateItemsScreen()
    }
}
