/*
 * Predicate accepting display values not yet in the view model's displayValues.
 */
package profileedit

class NotInValuesFilter(private val viewModel: ProfileEditViewModel) : (String) -> Boolean {
    override fun invoke(displayValue: String): Boolean = !viewModel.displayValues.value.contains(displayValue)
}
