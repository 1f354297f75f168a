package onekey.images.view

import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel

/**
 * Navigation is public because the view calls navigation.pop directly.
 */
class ImagesViewModel(
  coroutineScopeStore: CoroutineScope,
  val navigation: ImagesNavigator,
  photoUrl: String,
  topBarTitle: String
) : MviViewModel<ImagesViewViewState>(
  coroutineScopeStore = coroutineScopeStore,
  initial = ImagesViewViewState(
    photoUrl = photoUrl,
    topBarTitle = topBarTitle,
  )
)
