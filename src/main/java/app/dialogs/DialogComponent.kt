package app.dialogs

/** The activity's dialogs, made by the [Factory] that the activity component gives. */
interface DialogComponent {
    interface Factory
}
