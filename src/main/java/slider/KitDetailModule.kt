package slider

/** What KitDetailActivity takes from the app's object graph. */
interface KitDetailModule {
    fun createDetailComponent(): DetailComponent
}

/** The kit detail's component; its screen's view model is made by the app's fragment factory. */
interface DetailComponent
