package onekey.tracker.data

/** A tracker attached to an item; nothing makes one. */
class TickAttachRequest
