/*
 * Turns a fragment's dismiss call into a no-argument function that can be passed around as a
 * callback.
 */
package education.modal

class DismissAction constructor(
        private val fragment: EducationModalFragment
    ) : Function0<Unit> {
  override fun invoke() {
    return fragment.dismiss()
  }
}
