/*
 * Builds ViewEffectHandler instances that share the injected ResourceProvider. The three bind
 * methods differ only in where emitted effects are sent, and all of them go through createHandler.
 */
package dratavo

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effecthandler.PermissionGuardFactory
import effecthandler.ViewEffectHandler
import mvi.MviViewModel
import vieweffect.ViewEffect
import app.viewmodel.BaseViewModel

class ViewEffectHandlerFactory(val resourceProvider: ResourceProvider) :
    PermissionGuardFactory {

    /**
     * Effects are passed to viewEffects.trySend without suspending. The trySend result is dropped
     * by the function-type reference.
     */
    override fun bindViewModelEffects(viewModel: BaseViewModel<*>): ViewEffectHandler =
        createHandler(viewModel.viewEffects::trySend)


    override fun bind(viewEffectSink: (ViewEffect) -> Unit): ViewEffectHandler =
        createHandler(viewEffectSink)

    /**
     * Each effect is forwarded to the MVI view model's effect function.
     */
    override fun bindViewModel(viewModel: MviViewModel<*>): ViewEffectHandler =
        createHandler(viewModel::effect)

    fun createHandler(viewEffectSink: (ViewEffect) -> Unit) =
        ViewEffectHandler(
            resourceProvider = resourceProvider,
            viewEffectSink = viewEffectSink
        )
}
