package net.bravatec.livephish

import android.view.LayoutInflater
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appLayoutInflatesFromItsOwnResources() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.login_activity, null)
        assertNotNull(root.findViewById<EditText>(R.id.email_edit_text))
    }
}
