package providers

/** javax.inject's Provider under the name that the add flow's navigation factories import. */
typealias Provider<T> = javax.inject.Provider<T>
