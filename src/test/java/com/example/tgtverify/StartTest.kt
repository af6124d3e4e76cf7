/*
 * Drives the login and menu screens under Robolectric against a local server that is restarted
 * before every test. Each step fills the fields and clicks, then polls with TestServer.waitUntil
 * because the reply arrives off the main thread. It then builds the next screen from the intent
 * the finished activity started, and checks the stored login through PrefsHelper.
 */
package com.example.tgtverify

import android.view.View
import android.widget.TextView
import com.example.tgtverify.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * A fresh, newly seeded server for each test keeps state from one test out of the next.
     */
    @Before
    fun startServer() = TestServer.restart()

    private fun LoginActivity.submit(username: String, password: String) {
        findViewById<TextView>(R.id.etUsername).text = username
        findViewById<TextView>(R.id.etPassword).text = password
        findViewById<View>(R.id.btnLogin).performClick()
    }

    /**
     * Precondition: the seeded server must accept these credentials. The menu is built from the
     * login screen's own intent, so any extras it carries reach MainActivity.
     */
    private fun logIn(): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.submit("somchai", "pass1234")
        // The login screen finishes only after the asynchronous reply is handled, so the test
        // polls instead of asserting at once.
        TestServer.waitUntil { login.isFinishing }
        val menu = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, menu.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, menu).setup().get()
    }

    @Test
    fun loginChecksFieldsAndPasswordThenOpensTheMenuAndIsRemembered() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("v1.0", login.findViewById<TextView>(R.id.tvVersion).text.toString())

        // An empty field is rejected before any request, so the toast is already shown and the
        // overlay stays hidden.
        login.submit("somchai", "")
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, login.findViewById<View>(R.id.loadingOverlay).visibility)

        login.submit("somchai", "wrong")
        // A wrong password needs a round trip, so the test waits for the toast and then checks
        // that the screen stays open.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid username or password" }
        assertFalse(login.isFinishing)
        assertEquals(View.GONE, login.findViewById<View>(R.id.loadingOverlay).visibility)

        logIn()
        assertEquals("Somchai Jaidee", PrefsHelper(login).getFullname())
        // A new login screen that finishes at once and opens the menu shows that the login was
        // stored.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun menuShowsTheUserOpensEachScreenAndLogsOut() {
        val menu = logIn()
        assertEquals("Somchai Jaidee", menu.findViewById<TextView>(R.id.tvUser).text.toString())
        mapOf(
            R.id.cardScan to ScanActivity::class.java,
            R.id.cardHistory to HistoryActivity::class.java,
            R.id.cardLock to LockManageActivity::class.java
        ).forEach { (card, screen) ->
            menu.findViewById<View>(card).performClick()
            // nextStartedActivity removes the intent it returns, so each check sees only the
            // intent started by that card's click.
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component?.className)
        }

        menu.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
        assertTrue(menu.isFinishing)
        assertFalse(PrefsHelper(menu).isLoggedIn())
    }
}
