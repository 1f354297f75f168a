package app.list.ui

import app.nav.core.NavigationEffects
import app.navigation2.MaterialType
import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel

/** The Material palette screen's view model: the Material type that it shows; [navigation]'s pop closes the screen. */
class MaterialTypeViewModel(
    coroutineScope: CoroutineScope,
    val navigation: NavigationEffects,
    materialType: MaterialType,
) : MviViewModel<MaterialType>(coroutineScope, materialType)
