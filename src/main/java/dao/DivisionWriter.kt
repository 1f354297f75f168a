package dao

/**
 * The base of the app's Room data access objects, each of which keeps rows of type T; the
 * queries of each one are declared on its own subclass.
 */
abstract class DivisionWriter<T>
