package places.placedetail.navigation

import dagger.internal.Factory
import L9.a_2
import onekey.places.transfer.createtransfer.CreateTransferFragment
import onekey.places.transfer.createtransfer.TransferCreatorProvider
import renrorio.FragmentFactoryProvider
import renrorio.PlaceFragment

class PlaceDetailNavigationFactory(
    transferCreatorProvider: TransferCreatorProvider,
) : Factory<PlaceDetailNavigationImpl> {

    /**
     * Only the a_2 view of the provider is kept. Its get() runs on each build, not at
     * construction.
     */
    private val transferCreatorProvider: a_2<CreateTransferFragment.TransferCreator> = transferCreatorProvider
    private val renroRioSourceProvider: a_2<PlaceFragment.Factory> = FragmentFactoryProvider

    /**
     * Every call builds a new PlaceDetailNavigationImpl.
     */
    public override fun `get`(): PlaceDetailNavigationImpl = PlaceDetailNavigationImpl(
        transferCreator = transferCreatorProvider.get(),
        renroRioSource = renroRioSourceProvider.get()
    )
}
