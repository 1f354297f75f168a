/*
 * Dagger Factory whose get builds a new EducationModalFragment with no arguments on each call.
 */
package education.modal

import dagger.internal.Factory

object EducationModalFragmentCreator : Factory<EducationModalFragment> {
  override fun get(): EducationModalFragment = EducationModalFragment()
}
