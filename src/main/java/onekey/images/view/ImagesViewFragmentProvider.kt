/*
 * Returns a new ImagesViewFragment with no arguments on every get call.
 */
package onekey.images.view

import dagger.internal.Factory

object ImagesViewFragmentProvider : Factory<ImagesViewFragment> {
  override fun get(): ImagesViewFragment {
    return ImagesViewFragment()
  }
}
