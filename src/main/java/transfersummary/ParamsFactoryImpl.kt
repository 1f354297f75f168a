/*
 * Turns transfer summary params into a ready fragment by taking a new one from FragmentSupplier
 * and putting the params into its arguments.
 */
package transfersummary

import androidx.core.os.bundleOf

@Suppress("UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DEPRECATION",
		"DEPRECATED_IDENTITY_EQUALS", "LocalVariableName", "MemberVisibilityCanBePrivate", "CanBeVal")
/**
 * This class is an implementation of the [TransferSummaryFragment.ParamsFactory] factory
 *
 * @see TransferSummaryFragment.ParamsFactory
 */
class ParamsFactoryImpl : TransferSummaryFragment.ParamsFactory {

    private val fragmentProvider = FragmentSupplier
    override fun create(paramsInstance: TransferSummaryParams) =
            (fragmentProvider.get() as TransferSummaryFragment).apply {
                // This key must equal the one ViewModelFactory reads from the SavedStateHandle, or
                // building the view model throws.
                arguments = bundleOf(Pair<String, Any?>("transferSummaryParams", paramsInstance))
            }
}
