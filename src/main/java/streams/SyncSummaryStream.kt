package streams

import androidx.lifecycle.LiveData
import onekey.data.dtwevent.DtwEventSyncSummary

/** A tool's DTW events' sync summary as it changes, as `lanrilin.DtwEventRepository.observeSummary` hands it on. */
typealias SyncSummaryStream = LiveData<DtwEventSyncSummary>
