/*
 * Returns a copy of the group with one blank item assignment added when the group's type allows
 * adding items. Otherwise it returns the group unchanged.
 */
package velreTra

import velreTra.VelreTraViewModel.ItemKey

class AddNewClickedCoroutine(
    private val viewModel: VelreTraViewModel,
) : Function1<ItemGroup, ItemGroup> {
    override fun invoke(
        itemGroup: ItemGroup,
    ): ItemGroup = when {
        itemGroup.itemType.canAddItems() -> {
            // Ids come from the shared nextKeyId counter via incrementAndGet, so a counter at 3
            // gives this item id 4.
            val key = ItemKey(
                groupKey = itemGroup.key,
                id = viewModel.nextKeyId.incrementAndGet(),
            )

            // Appends a blank item to the group.
            itemGroup.copy(
                uniqueInformation = itemGroup.uniqueInformation.plus(
                    element = ItemAssignment(
                        key,
                        null,
                        "",
                        "",
                        null,
                    ),
                ),
            )
        }

        else -> itemGroup
    }
}
