package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import address.ModeAddress
import kotlinx.coroutines.delay

// Tries up to five times to sync the dirty modes. On success the summaries are
// refreshed if a persistent slot was dirty; otherwise the dirty marks are dropped.
internal suspend fun onModeChanged(impl: ToolModesManagerImpl) {
    // Snapshot taken before any delay; marks added during the retries are not in this set.
    val dirtyAddresses: Set<ModeAddress> = impl.modeStore.dirty
    val dirtySlots = dirtyAddresses.mapNotNull { address ->
        impl.modeAddresses.indexOf(address).takeIf { it >= 0 }?.let { impl.allSlots[it] }
    }

    var did = false
    var index = 0
    while (index < 5) {
        // Waits before every try, the first included.
        delay(ToolModesManagerImpl.DIRTY_DEBOUNCE)
        if (impl.syncModes()) { did = true; break }
        impl.timber.e { "Could not sync modes on try ${index + 1} / 5" }
        index++
    }

    if (!did) {
        impl.modeStore.clearDirty()
    } else if (dirtySlots.any { it.isPersistent }) {
        impl.updateSummaries()
    }
}
