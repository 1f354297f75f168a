package onekey.education.newfeatures.inventory

import androidx.appcompat.app.AppCompatActivity

/** The service centers' new-feature page, which the inventory list's navigator opens: only the activity it starts. */
class NewFeatureServiceCenterActivity : AppCompatActivity()
