package app.transfer.kit

/** Which list a kit's items screen's button adds the kit's items to, or that it shows no button. */
enum class ButtonVisibility { ADD_TO_CHECK_IN_LIST, ADD_TO_CHECK_OUT_LIST, HIDE_BUTTON }
