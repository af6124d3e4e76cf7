/*
 * Robolectric tests of the history and lock screens against a test server restarted before each
 * test. Records and locks are created by calling the scan-tag endpoint directly rather than
 * through the scan screen. Each activity is then built and the test waits on its visible text,
 * since both screens load from the network asynchronously. The history test covers today's default
 * range, refresh, a past range with no results and a stopped server. The lock test covers the
 * locked state, unlocking through a confirmation dialog, and locking again after another rejected
 * tag.
 */
package com.example.tgtverify

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.tgtverify.api.RetrofitClient
import com.example.tgtverify.api.models.ScanTAGRequest
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryLockTest {

    /**
     * LocalDate.toString gives the yyyy-MM-dd form, the one the history range label shows and the
     * lock date begins with.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun startServer() = TestServer.restart()

    /** A 007 scan, as ScanActivity sends it, which the server records in its history. */
    private fun record007(serial: String) = runBlocking {
        // The tag joins the part, the given serial and quantity 5 with "$", the same text the
        // list's TAG007 column is later expected to show.
        RetrofitClient.apiService.scanTAG(
            ScanTAGRequest("71100-TGT-A01\$$serial\$5", "007", "PO24001", "somchai", "K", null, "71100-TGT-A01", 5)
        )
    }

    /** A Kanban that is not on the sheet, which the server rejects and locks. */
    private fun rejectTag() = runBlocking {
        RetrofitClient.apiService.scanTAG(ScanTAGRequest("K|1|PO24001", "Kanban", "PO24001", "somchai"))
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun AppCompatActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun AppCompatActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Opens the field's date dialog, sets the date and confirms it. DatePickerDialog months start
     * at zero, hence monthValue - 1: January is 0. Idling the main looper then lets the dialog's
     * listener update the field before the test goes on.
     */
    private fun pickDate(history: AppCompatActivity, field: Int, date: LocalDate) {
        history.click(field)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun historyShowsTodaysRecordsSearchesRangesAndReportsErrors() {
        record007("S1")
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The list loads asynchronously, so the test polls the count label rather than asserting
        // at once.
        TestServer.waitUntil { history.text(R.id.tvResultCount) == "1 records found" }
        assertEquals("$today to $today", history.text(R.id.tvDateRange))
        assertTrue(history.visible(R.id.recycler))
        assertFalse(history.visible(R.id.layoutEmpty))
        val list = history.findViewById<RecyclerView>(R.id.recycler)
        // RecyclerView creates no child rows until it is measured and laid out, so a 1080 by 1920
        // layout is forced before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("71100-TGT-A01\$S1\$5", list.getChildAt(0).findViewById<TextView>(R.id.tvTAG007).text.toString())

        record007("S2")
        history.click(R.id.btnRefresh)
        TestServer.waitUntil { history.text(R.id.tvResultCount) == "2 records found" }

        // A date earlier than any record made in this test, so the search finds none and the empty
        // view replaces the list.
        val past = LocalDate.of(2020, 1, 15)
        pickDate(history, R.id.etDateFrom, past)
        pickDate(history, R.id.etDateTo, past)
        history.click(R.id.btnSearch)
        TestServer.waitUntil { history.text(R.id.tvResultCount) == "0 records found" }
        assertEquals("2020-01-15 to 2020-01-15", history.text(R.id.tvDateRange))
        assertTrue(history.visible(R.id.layoutEmpty))
        assertFalse(history.visible(R.id.recycler))

        pickDate(history, R.id.etDateFrom, LocalDate.now())
        pickDate(history, R.id.etDateTo, LocalDate.now())
        // Stopping the server makes the next search fail; the screen should report it as a toast
        // starting "Error: " and show the empty state with a zero count.
        TestServer.stop()
        history.click(R.id.btnSearch)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error: ") == true }
        assertTrue(history.visible(R.id.layoutEmpty))
        assertEquals("0 records found", history.text(R.id.tvResultCount))
    }

    @Test
    fun lockScreenShowsTheLockAndUnlocksAfterConfirming() {
        // A rejected tag leaves the server locked by the scanning user, which the lock screen
        // should show as soon as it opens.
        rejectTag()
        val lock = Robolectric.buildActivity(LockManageActivity::class.java).setup().get()
        TestServer.waitUntil { lock.text(R.id.tvLockStatus) == "LOCKED" }
        assertEquals("somchai", lock.text(R.id.tvLockUser))
        assertTrue(lock.text(R.id.tvLockDate).startsWith(today))
        assertTrue(lock.findViewById<View>(R.id.btnUnlock).isEnabled)

        lock.click(R.id.btnUnlock)
        // Unlock first asks for confirmation; only the positive button sends the request, after
        // which the button is disabled and the user shows "-".
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitUntil { lock.text(R.id.tvLockStatus) == "UNLOCKED" }
        assertFalse(lock.findViewById<View>(R.id.btnUnlock).isEnabled)
        assertEquals("-", lock.text(R.id.tvLockUser))

        // Locking again and pressing refresh checks that the screen reads the lock anew instead of
        // keeping its unlocked state.
        rejectTag()
        lock.click(R.id.btnRefresh)
        TestServer.waitUntil { lock.text(R.id.tvLockStatus) == "LOCKED" }
    }
}
