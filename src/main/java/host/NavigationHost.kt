package host

/** A screen host that navigation goes through; it adds no members. */
interface NavigationHost
