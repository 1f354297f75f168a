package options

/** An option that a [runtime.UiComposer] applies to the group it has started. */
interface FieldOption
