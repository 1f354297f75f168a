package velreTra

import onekey.data.PurchaseInfo

/**
 * For its caller ([PurchaseInfoClickFunction]), as the kit row's `KitClickedContinuation` beside it: remembers
 * the group whose purchase information row was tapped and opens the purchase information screen with the group's own;
 * the group itself is returned unchanged (the screen's result comes back through `ResultsKey.PurchaseInfoResult`).
 */
class PurchaseInfoCoroutine(
    private val viewModel: VelreTraViewModel,
    private val groupKey: VelreTraViewModel.GroupKey,
) : suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        viewModel.setPendingKey(groupKey)
        viewModel.effect(viewModel.navigation.navigateToPurchaseInfo(group.purchaseInfo ?: PurchaseInfo()))
        return group
    }
}
