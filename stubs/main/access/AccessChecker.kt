package app.access

/**
 * Stand-in for the account's plan, which a billing service that isn't in this build tells: whether the account has
 * full access ([hasFullAccess]), which places of types 0 and 1 need. It answers what it is given, full access unless
 * told otherwise.
 */
class AccessChecker(private val fullAccess: Boolean = true) {
    fun hasFullAccess() = fullAccess
}
