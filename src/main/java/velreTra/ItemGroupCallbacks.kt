package velreTra

import onekey.data.Status

/** What a group's rows of the multi-item add call back: the status picked for the group. */
class ItemGroupCallbacks(val statusCallback: (VelreTraViewModel.GroupKey, Status) -> Unit)
