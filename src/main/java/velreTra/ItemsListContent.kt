/*
 * Renders a single position of the flattened item group list, using itemKind to choose the
 * section. Unlike ItemGroupContent, each assignment's unique info is its own list entry, and
 * general info is drawn at the "assignments" position that follows them.
 */
package velreTra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemsListContent(
    private val itemGroup: ItemGroup,
    private val callbacks: ItemGroupCallbacks,
    private val uniqueCallbacks: UniqueInformationCallbacks
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        val type = itemGroup.itemKind(index)

        // String keys never match the Int branch. An Int key is always a valid index, because
        // itemKind yields one only below the assignment count.
        when {
            type == "quantity" ->
                renderItemsHeader(
                    column = ItemLayouts.columnFor(items),
                    itemGroup = itemGroup,
                    callbacks = callbacks
                )
            type == "item-header" ->
                renderOwnershipSection(
                    column = ItemLayouts.columnFor(items),
                    itemGroup = itemGroup,
                    callbacks = callbacks
                )
            type == "general-info" ->
                renderDetailsSection(
                    column = ItemLayouts.columnFor(items),
                    itemGroup = itemGroup,
                    callbacks = callbacks
                )
            // isOnly is always true here, and itemNo is one-based, so key 0 draws item 1.
            type is Int -> renderUniqueInfoSection(
                column = ItemLayouts.columnFor(items),
                itemNo = type + 1,
                isOnly = true,
                item = itemGroup.assignments[type],
                kind = itemGroup.kindInfo,
                callbacks = uniqueCallbacks
            )
            // Every position after the assignments, and any negative position, renders general
            // info.
            type == "assignments" ->
                renderGeneralInfo(
                    column = ItemLayouts.columnFor(items),
                    itemGroup = itemGroup,
                    callbacks = callbacks
                )
        }
    }
}
