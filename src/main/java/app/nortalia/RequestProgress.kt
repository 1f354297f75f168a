package app.nortalia

import effects.ProgressEffect
import mvi.MviViewModel
import requests.Request

/** Shows the screen's progress indicator while [request] runs. */
internal fun <T> MviViewModel<*>.withProgress(request: Request<T>): Request<T> = request.apply {
    onStart.add { effect(ProgressEffect.Show(null)) }
    onFinish.add { effect(ProgressEffect.Hide) }
}
