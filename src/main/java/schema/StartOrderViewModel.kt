package schema

/** The schema that a `lookup.LookupKey` names; compared by equality. */
class StartOrderViewModel
