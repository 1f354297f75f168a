/*
 * Supplies the fragment factory by wrapping a new EducationModalFragmentFactoryImpl in
 * InstanceFactory and unwrapping it, so each get call returns a fresh implementation.
 */
package education.modal

import dagger.internal.Factory
import dagger.internal.InstanceFactory

object EducationModalFragmentFactoryProvider : Factory<EducationModalFragment.EducationModalFragmentFactory> {
  override fun get(): EducationModalFragment.EducationModalFragmentFactory =
    InstanceFactory.create(EducationModalFragmentFactoryImpl()).get()
}
