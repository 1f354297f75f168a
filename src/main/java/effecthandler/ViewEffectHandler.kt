package effecthandler

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import vieweffect.ViewEffect

/** Hands a screen's effects to [viewEffectSink]; [resourceProvider] gives the texts that they show. */
class ViewEffectHandler(val resourceProvider: ResourceProvider, val viewEffectSink: (ViewEffect) -> Unit)
