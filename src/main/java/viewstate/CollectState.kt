package viewstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import component.BaseComponent
import kotlinx.coroutines.launch

/** The state of [component] as the screen shows it; its source flows are collected while it shows. */
@Composable
fun <S> collectState(component: BaseComponent<S>): S {
    LaunchedEffect(component) {
        component.sourceFlows.forEach { flow -> launch { flow.collect {} } }
    }
    return component.state.collectAsState().value
}
