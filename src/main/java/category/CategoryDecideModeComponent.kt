package category

import app.featureflags.FeatureFlagSource
import items.ItemDetail
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope

/** Whether the item detail asks the user to choose the item's category: an editor, for an item without one. */
@Suppress("UNUSED_PARAMETER")
class CategoryDecideModeComponent(
    scope: AppCoroutineScope,
    selectedItem: StateFlow<ItemDetail?>,
    featureFlagSource: FeatureFlagSource,
    rolePermissions: RolePermissions,
) {
    val state: StateFlow<CategoryDecideModeState> = selectedItem.map { item ->
        CategoryDecideModeState(item != null && item.categoryName == null && rolePermissions.canEdit())
    }.stateIn(scope, SharingStarted.Eagerly, initialState)

    companion object {
        val initialState = CategoryDecideModeState(false)
    }
}

data class CategoryDecideModeState(val askForCategory: Boolean)
