/*
 * Assembles an ItemDetailNavigator from fifteen sources. Seven arrive through the constructor, as
 * injected factories or Provider wrappers. Eight are provider objects referenced by name with no
 * constructor call, so every instance shares them. Each get() call invokes get() on every source
 * and passes the results into a new navigator, which means one navigator per call. The companion
 * create offers a static entry point with the same arguments as the constructor.
 */
package app.itemdetail.nav2

import app.addflow.nav.ClaimFlowNavigatorFactory
import app.addtracker.addflow.CreateTransferViewModel
import app.dorsaro.FirmwareFactoryProvider
import app.di.Factory
import app.edititem.ui.EditItemFactory
import app.featureflags.FeatureFlagStoreFactory
import app.inventory.ui.InventoryItemScreenFactoryProvider
import app.itemscan.ui.ItemScanBarcodeFactoryProvider
import app.service.ui.WarrantyScreenFactoryProvider
import app.servicelog.ui.ServiceLogFactoryProvider
import app.vehicle.ui.VehicleFactoryProvider
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoFragmentFactoryProvider
import education.modal.EducationModalFragmentFactoryProvider
import onekey.common.di.Provider
import onekey.images.view.ImagesViewFactoryProvider

class ItemDetailFragmentProvider(
    featureToggleLocal: FeatureFlagStoreFactory,
    addTrackerNavigation: ClaimFlowNavigatorFactory,
    uploadsFragmentFactory: Provider<UploadsFragment.Factory>,
    editItemFactory: Provider<EditItemFactory>,
    purchaseInformationFragmentFactory: PurchaseInfoFragmentFactoryProvider,
    serviceDateFragmentFactory: Provider<ServiceDateFragment.Factory>,
    chooseTrackableItemFragmentFactory: Provider<CreateTransferViewModel.Factory>,
) : Factory<ItemDetailNavigator> {
    /**
     * Dependencies passed to the constructor are stored as fields, and only these can differ from
     * one instance to another.
     */
    private val featureToggleLocal = featureToggleLocal
    private val addTrackerNavigation = addTrackerNavigation
    /**
     * This field and the others set from a provider object use a reference rather than a
     * parameter. Field names don't always match the provider they hold, so go by the right-hand
     * side.
     */
    private val serviceLogProvider = ServiceLogFactoryProvider
    private val vehicleProvider = VehicleFactoryProvider
    private val navigationProvider = EducationModalFragmentFactoryProvider
    private val trackerProvider = InventoryItemScreenFactoryProvider
    private val uploadsFragmentFactory = uploadsFragmentFactory
    private val reminderProvider = ItemScanBarcodeFactoryProvider
    private val editItemFactory = editItemFactory
    private val purchaseInformationFragmentFactory = purchaseInformationFragmentFactory
    private val serviceDateFragmentFactory = serviceDateFragmentFactory
    private val documentProvider = FirmwareFactoryProvider
    private val mediaProvider = WarrantyScreenFactoryProvider
    private val chooseTrackableItemFragmentFactory = chooseTrackableItemFragmentFactory
    private val warrantyProvider = ImagesViewFactoryProvider

    /**
     * Every call builds a fresh navigator and calls get() on all fifteen sources, so any failure
     * in a source surfaces here, when navigation happens, rather than at construction. The order
     * of the field declarations has no effect; only the order of this argument list counts.
     */
    override fun get(): ItemDetailNavigator {
        // The values bind to the navigator's parameters by position, in its order.
        return ItemDetailNavigator(
            featureToggleLocal.get(),
            addTrackerNavigation.get(),
            serviceLogProvider.get(),
            vehicleProvider.get(),
            navigationProvider.get(),
            trackerProvider.get(),
            uploadsFragmentFactory.get(),
            reminderProvider.get(),
            editItemFactory.get(),
            purchaseInformationFragmentFactory.get(),
            serviceDateFragmentFactory.get(),
            documentProvider.get(),
            mediaProvider.get(),
            chooseTrackableItemFragmentFactory.get(),
            warrantyProvider.get(),
        )
    }

    companion object {
        /**
         * Takes the same seven arguments in the constructor's order and forwards them unchanged,
         * so a new dependency has to go into both parameter lists at the same position.
         */
        fun create(
            featureToggleLocal: FeatureFlagStoreFactory,
            addTrackerNavigation: ClaimFlowNavigatorFactory,
            uploadsFragmentFactory: Provider<UploadsFragment.Factory>,
            editItemFactory: Provider<EditItemFactory>,
            purchaseInformationFragmentFactory: PurchaseInfoFragmentFactoryProvider,
            serviceDateFragmentFactory: Provider<ServiceDateFragment.Factory>,
            chooseTrackableItemFragmentFactory: Provider<CreateTransferViewModel.Factory>,
        ): ItemDetailFragmentProvider {
            return ItemDetailFragmentProvider(
                featureToggleLocal,
                addTrackerNavigation,
                uploadsFragmentFactory,
                editItemFactory,
                purchaseInformationFragmentFactory,
                serviceDateFragmentFactory,
                chooseTrackableItemFragmentFactory,
            )
        }
    }
}
