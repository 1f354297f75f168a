package education

import dagger.internal.Factory
import education.modal.EducationModalFragment
import education.modal.EducationModalFragmentFactoryProvider

/** [EducationModalFragmentFactoryProvider]'s factory of education modals, as the tracker's navigator takes it. */
object EducationModalFactoryProvider : Factory<EducationModalFragment.Factory> {
    override fun get(): EducationModalFragment.Factory = EducationModalFragmentFactoryProvider.get()
}
