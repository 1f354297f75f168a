package slider

/** The screens' registry of the app's components, under the name some activities import. */
typealias NearbyDevicesRegistry = ComponentHolder
