package onekey.unauthenticated.country.selector

/** A country to pick: its name as shown and its ISO code. */
data class Country(val name: String, val code: String)
