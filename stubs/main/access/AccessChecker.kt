package app.access

/**
 * Stand-in for the account's plan, which a billing service tells: whether the account has
 * full access ([hasFullAccess]), which places of types 0 and 1 need. It answers no full access (an unpaid plan)
 * unless a test gives it otherwise.
 */
class AccessChecker(private val fullAccess: Boolean = false) {
    fun hasFullAccess() = fullAccess
}
