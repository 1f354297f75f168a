package onekey.addflow.claimownership

import app.results.Results
import brivevex.di.OwnershipClaimFactory
import brivevex.di.OwnershipClaimProcessor
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import firebase.FirebaseLogger
import javax.inject.Provider
import onekey.inventory.dao.InventoryItemDao
import tracking.Tracking

/** What the claim's view model is made of, each by its provider ([brivevex.di.BriveVexViewModelFactory] asks them). */
class ClaimOwnershipFactory(
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<ClaimOwnershipNavigation>,
    val inventoryItems: Provider<InventoryItemDao>,
    val tracking: Provider<Tracking>,
    val ownershipClaimFactory: Provider<OwnershipClaimFactory>,
    val ownershipClaimProcessor: Provider<OwnershipClaimProcessor>,
    val results: Provider<Results>,
    val firebase: Provider<FirebaseLogger>,
    val resourceProvider: Provider<ResourceProvider>,
)
