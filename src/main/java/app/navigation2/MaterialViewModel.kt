package app.navigation2

import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel
import onekey.compose.controls.EducationModalData

/**
 * The navigation components' catalog: its Material 2 and Material 3 tabs, the rows that each tab lists, the
 * Material version that it shows and the style that was picked last. Each row's request goes out through
 * [navigationActions]; [educationSource] is the page that the guide's modal shows.
 */
class MaterialViewModel(
    coroutineScope: CoroutineScope,
    val navigationActions: NavigationActions,
    val educationSource: EducationModalData,
) : MviViewModel<NavigationState>(coroutineScope, NavigationState()) {

    /** The catalog's ways out (its back button pops it). */
    val navigation: NavigationActions get() = navigationActions

    var materialVersion: NavigationEffectOne = NavigationEffectOne.TWO

    fun onTabSelected(index: Int) = setState { copy(selectedTab = index) }

    fun selectStyle(style: ButtonStyle) = setState { copy(selectedStyle = style) }
}

/** [MaterialViewModel] under the name that the catalog's screen and its row actions take it. */
typealias CameraFilter = MaterialViewModel

/** The Material version that the catalog shows, [MaterialType] under the name that its layout switch sets. */
typealias NavigationEffectOne = MaterialType
