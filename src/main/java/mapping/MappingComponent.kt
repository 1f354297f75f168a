/*
 * Gives the item detail a map component whose state never moves from its first value. Every
 * constructor dependency is taken and ignored, and the component starts from the companion's
 * initialState, which marks the map as not visible.
 */
package mapping

import app.devicedetail.FirstStateComponent
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import mappingdata.MappingRepository
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope

/** The item's place on the map, on the item detail: no job maps items, so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class MappingComponent(
    rolePermissions: RolePermissions,
    featureFlagSource: FeatureFlagSource,
    featureFlags: FeatureFlags,
    resources: ResourceProvider,
    scope: AppCoroutineScope,
    selectedItem: StateFlow<ItemDetail?>,
    mappingRepository: MappingRepository,
    eventBus: ItemDetailEventBus,
    navigation: ItemDetailRewriteNavigation,
) : FirstStateComponent<MappingState>(initialState) {
    companion object {
        /**
         * It lives in the companion because the supertype's constructor call can reference
         * companion members but not instance members.
         */
        val initialState = MappingState(visible = false)
    }
}

data class MappingState(val visible: Boolean)
