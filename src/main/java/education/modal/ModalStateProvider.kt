/*
 * Dagger Factory that returns a newly constructed EducationModalScreen on every get call.
 */
package education.modal

import dagger.internal.Factory

object ModalStateProvider : Factory<EducationModalScreen> {
  override fun get(): EducationModalScreen = EducationModalScreen()
}
