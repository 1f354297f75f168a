package slider

/** javax.inject's [javax.inject.Provider], under the name that the invite screen's factory imports. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
