package schema

/** The source type that a `lookup.LookupKey` names; compared by identity. */
class LookupType
