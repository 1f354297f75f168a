package onekey.kits.detail

/** How the kit detail shows the kit's note: a way to add one, none, or the note. */
enum class KitDetailNotesState { Add, Empty, Filled }
