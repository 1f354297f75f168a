package renrorio

import app.education.EducationSettings
import app.filters.FilterOptionsStore
import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope

/** [RenroRioViewModel], under the name that the transfer education's fragment gives its view model. */
typealias StartOrderViewModel = RenroRioViewModel

/**
 * A [RenroRioViewModel], with its arguments under the names that its view model factory gives them; the scope is
 * the main scope ([AppSettingsStore]) that the factory reads.
 */
fun StartOrderViewModel(
    coroutineScope: CoroutineScope,
    resourceProvider: ResourceProvider,
    coaching: EducationSettings,
    filterOptions: FilterOptionsStore,
    navigation: TransferFactory,
    placeId: Int,
    transferFromEnabled: Boolean,
) = RenroRioViewModel(coroutineScope as AppSettingsStore, resourceProvider, coaching, filterOptions, navigation, placeId, transferFromEnabled)
