package effects

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect

/** Opens [intent] as it stands. */
fun intentEffect(intent: Intent): NavigationEffect = IntentNavigationEffect(intent)
