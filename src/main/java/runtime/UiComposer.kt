package runtime

import options.FieldOption

/** A composer of keyed groups (app.util3's OidFieldWriter and TextUtil): starts a group, applies an option, marks it. */
interface UiComposer {
    fun startGroup(key: Int)

    fun applyOption(changed: Int, option: FieldOption)

    fun markGroup(key: Int)
}

/** The session that composed content runs in. */
interface Session
