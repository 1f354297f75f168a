package onekey.inventory.orphantools.data

/** The body of `PUT mobile/bratenor`; no file of the first commit makes one or names its fields. */
class RemovePersonRequest
