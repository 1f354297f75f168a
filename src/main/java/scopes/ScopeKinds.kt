package scopes

import coroutines.CoroutineScope2
import coroutines.MainImmediateCoroutineScope
import coroutines.UnconfinedCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** The dispatcher of the scopes that DivisionMapper makes: the main thread's, at once. */
object DispatcherSource {
    fun provider(): CoroutineDispatcher = Dispatchers.Main.immediate
}

/** The app's scope kinds, each made of a job and a dispatcher. */
typealias ScopeA = CoroutineScope2
typealias ScopeB = MainImmediateCoroutineScope
typealias ScopeC = coroutines.ToolCoroutineScope
typealias ScopeD = UnconfinedCoroutineScope

fun ScopeA(job: Job, dispatcher: CoroutineDispatcher): ScopeA = CoroutineScope2(job + dispatcher)
fun ScopeB(job: Job, dispatcher: CoroutineDispatcher): ScopeB = MainImmediateCoroutineScope(job + dispatcher)
fun ScopeC(job: Job, dispatcher: CoroutineDispatcher): ScopeC = coroutines.ToolCoroutineScope(job + dispatcher)
fun ScopeD(job: Job, dispatcher: CoroutineDispatcher): ScopeD = UnconfinedCoroutineScope(job + dispatcher)
