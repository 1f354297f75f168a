package onekey.inventory.orphantools.data

/** The body of `PUT mobile/bratenor`; no file makes one or names its fields. */
class RemovePersonRequest
