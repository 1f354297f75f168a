package lookup

/** What a lookup is identified by ([LookupKey]). */
abstract class Lookup
