package workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Makes one kind of the app's background workers with what it depends on. */
interface WorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): Worker
}
