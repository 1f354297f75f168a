package onekey.addflow.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The add flow's activity, which the getting-started steps start. Its screens (adding tools and
 * trackers) are of another part, none in the build yet: it shows nothing until they come in.
 */
class AddFlowActivity : AppCompatActivity()
