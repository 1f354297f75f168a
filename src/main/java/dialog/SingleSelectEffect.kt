package dialog

import app.dialog.singleselect.SingleSelectConfig
import app.util.NotificationMapper

/** A bottom sheet that offers [config]'s options. */
fun singleSelectEffect(config: SingleSelectConfig) = NotificationMapper.bottomSheet(config)
