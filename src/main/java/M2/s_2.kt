package M2

import androidx.work.Constraints
import androidx.work.Logger

/** The work spec of a periodic request that D2.p_2.a_2 builds: [d] sets its interval and flex, [j] is its constraints. */
class s_2 {
    var intervalDuration: Long = 0L
        private set
    var flexDuration: Long = 0L
        private set

    @JvmField var j: Constraints = Constraints.NONE

    fun d(intervalDuration: Long, flexDuration: Long) {
        this.intervalDuration = intervalDuration
        this.flexDuration = flexDuration
    }

    companion object {
        /** WorkManager's log tag for work specs. */
        @JvmField val u: String = Logger.tagWithPrefix("WorkSpec")
    }
}
