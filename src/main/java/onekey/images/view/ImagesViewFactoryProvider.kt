/*
 * Returns a newly built ImagesViewFragmentFactory on each get call, passed through
 * InstanceFactory.
 */
package onekey.images.view

import dagger.internal.Factory
import dagger.internal.InstanceFactory

object ImagesViewFactoryProvider : Factory<ImagesViewFragment.Factory> {
  override fun get(): ImagesViewFragment.Factory {
    return InstanceFactory.create(ImagesViewFragmentFactory()).get()
  }
}
