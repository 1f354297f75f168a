/*
 * View model that only seeds MviViewModel with an initial state built from the photo URL and
 * title, and exposes the navigator used for pop effects.
 */
package onekey.images.view

import scopes.ViewModelCoroutineScope
import mvi.MviViewModel

class ImagesViewModel(
  coroutineScopeStore: ViewModelCoroutineScope,
  val navigation: ImagesNavigator,
  photoUrl: String,
  topBarTitle: String
) : MviViewModel<ImagesViewViewState>(
  coroutineScopeStore,
  ImagesViewViewState(
    photoUrl = photoUrl,
    topBarTitle = topBarTitle,
  )
)
