package onekey.shared.ui

import android.view.ContextThemeWrapper
import android.view.View
import com.ralvalia.mymilwaukee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun arrowButtonTakesItsTextAndHeightFromTheLayoutAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hab4ButtonLabel, "Serial number")
            .addAttribute(R.attr.hab5ButtonValue, "A123")
            .addAttribute(R.attr.hab2ButtonHeight, "64px")
            .build()
        val button = HorizontalArrowButton(context, attrs)
        assertEquals("Serial number", button.binding.buttonLabelTextView.text.toString())
        assertEquals("A123", button.binding.buttonValueTextView.text.toString())
        assertEquals(64, button.binding.container.layoutParams.height)
        assertEquals(View.GONE, button.binding.ivRightArrow.visibility)
    }
}
