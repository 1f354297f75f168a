package onekey.tracker.data

/** A tracker attached to an item; nothing in the build makes one. */
class TickAttachRequest
