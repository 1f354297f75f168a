package kits

import kitmodel.KitDetail
import kotlinx.coroutines.flow.Flow

/** One kit's record, again after each change; null while the table doesn't hold it. */
interface KitDetailRepository {
    fun observeKitDetail(kitId: Long): Flow<KitDetail?>
}
