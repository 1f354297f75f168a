package onekey.settings.troubleshooting.view

import android.widget.TextView
import com.ralvalia.mymilwaukee.R
import onekey.main.legacy.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalTroubleShootingArrowButtonTest {

    @Test
    fun buttonShowsItsLabelFromTheLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.itab2ButtonLabel, "Bluetooth").build()
        val button = HorizontalTroubleShootingArrowButton(activity, attrs)
        val label = button.findViewById<TextView>(R.id.label)!!
        assertEquals("Bluetooth", label.text.toString())
    }
}
