/*
 * Dagger Factory that returns a newly built EducationModalFragment with no arguments on each get
 * call.
 */
package education.modal

import dagger.internal.Factory

object EducationModalFragmentCreatorProvider : Factory<EducationModalFragment> {
  override fun get(): EducationModalFragment = EducationModalFragment()
}
