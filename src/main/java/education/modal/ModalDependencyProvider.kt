/*
 * Supplies EducationModalScreen.ScreenFactory by wrapping a new ScreenFactoryImpl in
 * InstanceFactory, creating one per get call.
 */
package education.modal

import dagger.internal.Factory
import dagger.internal.InstanceFactory

object ModalDependencyProvider : Factory<EducationModalScreen.ScreenFactory> {
  override fun get(): EducationModalScreen.ScreenFactory =
    InstanceFactory.create(ScreenFactoryImpl()).get()
}
