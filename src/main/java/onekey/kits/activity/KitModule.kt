package onekey.kits.activity

/** What KitActivity takes from the app's object graph: the component of its view model. */
interface KitModule {
    fun createKitComponent(): KitViewModel.KitComponent
}
