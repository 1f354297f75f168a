package onekey.inventory.event.game

import androidx.appcompat.app.AppCompatActivity

/** An event's check-in, which the inventory list's navigator opens (EventCheckInAction): only the activity it starts. */
class EventActivity : AppCompatActivity()
