package places.placedetail.navigation

import dagger.internal.Factory
import javax.inject.Provider
import onekey.places.transfer.createtransfer.CreateTransferFragment
import onekey.places.transfer.createtransfer.TransferCreatorProvider
import renrorio.FragmentFactoryProvider
import renrorio.PlaceFragment

class PlaceDetailNavigationFactory(
    transferCreatorProvider: TransferCreatorProvider,
) : Factory<PlaceDetailNavigationImpl> {

    /**
     * Only the Provider view of the provider is kept. Its get() runs on each build, not at
     * construction.
     */
    private val transferCreatorProvider: Provider<CreateTransferFragment.TransferCreator> = transferCreatorProvider
    private val renroRioSourceProvider: Provider<PlaceFragment.Factory> = FragmentFactoryProvider

    /**
     * Every call builds a new PlaceDetailNavigationImpl.
     */
    public override fun `get`(): PlaceDetailNavigationImpl = PlaceDetailNavigationImpl(
        transferCreator = transferCreatorProvider.get(),
        renroRioSource = renroRioSourceProvider.get()
    )
}
