/*
 * Draws one lazy-list entry by index, handing the group at that position and both callback sets to
 * GroupContent.
 */
package velreTra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GroupItemRenderer(val groupItems: List<ItemGroup>, val groupCallbacks: ItemGroupCallbacks, val uniqueInformationCallbacks: UniqueInformationCallbacks) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // An index outside groupItems throws IndexOutOfBoundsException.
        val group = groupItems[itemIndex]

        GroupContent(
            scope = scope,
            group = group,
            groupCallbacks = groupCallbacks,
            uniqueInformationCallbacks = uniqueInformationCallbacks
        )
    }
}
