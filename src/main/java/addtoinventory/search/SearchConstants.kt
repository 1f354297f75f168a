/*
 * Holds a shared integer constant of zero for the search package.
 */
package addtoinventory.search

object SearchConstants {
    const val ZERO = 0
}
