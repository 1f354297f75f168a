/*
 * Function object that dismisses the given modal screen whenever it is invoked.
 */
package education.modal

class DismissHandler(
    private val screen: EducationModalScreen
) : () -> Unit {
    override fun invoke() {
        screen.dismiss()
    }
}
