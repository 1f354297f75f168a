/*
 * Immutable state for the image screen; both fields are nullable, and the view shows a null title
 * as empty text.
 */
package onekey.images.view

data class ImagesViewViewState(
  val photoUrl: String?,
  val topBarTitle: String?
)
