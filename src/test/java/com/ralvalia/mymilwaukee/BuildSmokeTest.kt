package com.ralvalia.mymilwaukee

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        assertEquals("My Milwaukee", RuntimeEnvironment.getApplication().getString(R.string.app_name))
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }
}
