package inject

/** javax.inject's [javax.inject.Provider], under the name its users import. */
typealias Provider<T> = javax.inject.Provider<T>
