package role.selection

/**
 * The activity that hosts the people list (onekey.main.legacy.MainActivity); the new-features dialog's
 * close hands the way back to it.
 */
interface DrawerActivity {
    /** [prevScreenExit]: what was shown over the active screen closes; [activeScreenEntrance]: that screen shows again. */
    fun navigate(prevScreenExit: Boolean, activeScreenEntrance: Boolean)
}
