package onekey.common.di

/** javax.inject's provider under the name that the delete-account navigation imports. */
typealias Provider<T> = javax.inject.Provider<T>
