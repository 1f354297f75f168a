package app.support

/** A card's association with a tool, as the item instances' repository answers an associate request. */
class Association
