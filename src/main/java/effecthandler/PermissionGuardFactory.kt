package effecthandler

import app.viewmodel.BaseViewModel
import mvi.MviViewModel
import vieweffect.ViewEffect

/** Makes the handlers that send a screen's effects to its view model, or to any effect sink. */
interface PermissionGuardFactory {
    /** A handler whose effects go to [viewModel]'s effect channel. */
    fun bindViewModelEffects(viewModel: BaseViewModel<*>): ViewEffectHandler

    /** A handler whose effects go to [viewEffectSink]. */
    fun bind(viewEffectSink: (ViewEffect) -> Unit): ViewEffectHandler

    /** A handler whose effects [viewModel] emits. */
    fun bindViewModel(viewModel: MviViewModel<*>): ViewEffectHandler
}
