package places

/** What the transfer list's kit sheet does with the kit of a tapped item, by the option picked. */
enum class KitAction { View, Transfer, Remove }
