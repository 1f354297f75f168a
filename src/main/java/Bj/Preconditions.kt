package Bj

/** Dagger's null checks, under the name that the service providers call. */
typealias Preconditions = dagger.internal.Preconditions
