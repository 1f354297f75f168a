package slider

/** What ChangeItemsActivity takes from the app's object graph. */
interface ChangeItemsModule {
    fun createDeviceState(): DeviceState
}

/** The change-items screen's component. */
interface DeviceState
