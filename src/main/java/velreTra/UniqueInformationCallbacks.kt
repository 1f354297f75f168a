/*
 * Bundles the seven handlers that unique-information content calls, each taking an item key, text,
 * or nothing; the Null instance is built entirely from no-op objects.
 */
package velreTra

class UniqueInformationCallbacks(
    val saveKey: (VelreTraViewModel.ItemKey) -> Unit,
    val editSerialNumber: (VelreTraViewModel.ItemKey, String) -> Unit,
    val serialNumberScanner: (String) -> Unit,
    val editToolNumber: (VelreTraViewModel.ItemKey, String) -> Unit,
    val editBarcode: (VelreTraViewModel.ItemKey) -> Unit,
    val editUniqueInformation: (VelreTraViewModel.ItemKey) -> Unit,
    val navigateToSettings: () -> Unit
) {
    companion object {
        /**
         * A shared instance whose every handler does nothing, for callers that need the type but
         * no reactions.
         */
        val Null = UniqueInformationCallbacks(OnSaveKeyAction,
            OnEditSerialNumberAction,
            OnSerialNumberScannedAction,
            OnEditToolNumberAction,
            OnEditBarcodeAction,
            OnEditUniqueInformationAction,
            OnNavigateToSettingsAction
        )
    }

    /**
     * Each of these objects ignores its arguments and returns Unit, so calling any handler of Null
     * has no effect.
     */
    object OnSaveKeyAction : (VelreTraViewModel.ItemKey) -> Unit {
        override fun invoke(p1: VelreTraViewModel.ItemKey) { }
    }

    object OnEditSerialNumberAction : (VelreTraViewModel.ItemKey, String) -> Unit {
        override fun invoke(p1: VelreTraViewModel.ItemKey, p2: String) { }
    }

    /**
     * The scanner handler takes only a String, with no item key.
     */
    object OnSerialNumberScannedAction : (String) -> Unit {
        override fun invoke(p1: String) { }
    }

    object OnEditToolNumberAction : (VelreTraViewModel.ItemKey, String) -> Unit {
        override fun invoke(p1: VelreTraViewModel.ItemKey, p2: String) { }
    }

    object OnEditBarcodeAction : (VelreTraViewModel.ItemKey) -> Unit {
        override fun invoke(p1: VelreTraViewModel.ItemKey) { }
    }

    object OnEditUniqueInformationAction : (VelreTraViewModel.ItemKey) -> Unit {
        override fun invoke(p1: VelreTraViewModel.ItemKey) { }
    }

    object OnNavigateToSettingsAction : () -> Unit {
        override fun invoke() { }
    }
}
