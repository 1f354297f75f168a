package content

import runtime.Session
import runtime.UiComposer

/** Content that runs in a [Session] through a [UiComposer], with the flags of what changed. */
fun interface ContentLambda {
    fun invoke(session: Session, composer: UiComposer, changed: Int?)
}
