/*
 * Robolectric tests of the scan screen against a test server restarted before each test, with a
 * login stored so the screen opens as a signed-in user. Helpers type into a field and press Enter
 * as a scanner would, wait until the progress bar hides as the sign that an answer arrived, read
 * sheet rows out of the list and press dialog buttons. The tests walk through a PDS scan, the
 * Kanban, Customer and 007 tags of each item until the sheet is complete, and a rejected tag that
 * locks until a poll sees the server unlocked. They also cover the clear and back buttons and the
 * local format warnings for each tag type.
 */
package com.example.tgtverify

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.tgtverify.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /**
     * PDS barcode with four "|"-separated fields; the tests expect the second as the PO and the
     * fourth as the PDS number.
     */
    private val pds = "TGT|PO24001|20261217|PDS-0001"
    private lateinit var scan: ScanActivity

    @Before
    fun openScreen() {
        TestServer.restart()
        // The session is saved before the activity is built, so the screen starts as a signed-in
        // user.
        PrefsHelper(RuntimeEnvironment.getApplication()).saveLoginData("somchai", "token", 1, "Somchai Jaidee")
        scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
    }

    private fun text(id: Int) = scan.findViewById<TextView>(id).text.toString()

    private fun enabled(id: Int) = scan.findViewById<View>(id).isEnabled

    /** Types [value] into the field and presses Enter (a scanner's line break does both), without waiting for the answer. */
    private fun type(field: Int, value: String) {
        val editText = scan.findViewById<TextView>(field)
        editText.text = value
        // Only a value without a trailing newline gets an explicit Done action; with a newline,
        // the field must submit on the newline alone, which the first test relies on.
        if (!value.endsWith("\n")) editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Types [value], presses Enter and waits until the server's answer is shown. */
    private fun enter(field: Int, value: String) {
        type(field, value)
        // The progress bar returning to GONE is taken as the end of the request.
        TestServer.waitUntil { scan.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    /**
     * Builds a 15-field Kanban with the PO in field 3, the part in field 14 and the quantity in
     * field 15, the rest filler; kanban("P", "10") gives K|1|PO24001|3|4|…|12|P|10.
     */
    private fun kanban(part: String, qty: String, po: String = "PO24001") =
        listOf("K", "1", po, "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", part, qty).joinToString("|")

    private fun row(position: Int): List<String> {
        val list = scan.findViewById<RecyclerView>(R.id.recyclerViewItems)
        // RecyclerView creates no row views until it is measured and laid out, so a full-screen
        // layout is forced before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val view = list.findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.tvItemNo, R.id.tvPartNo, R.id.tvOrder, R.id.tvDel, R.id.tvDiff).map { view.findViewById<TextView>(it).text.toString() }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Presses a dialog's button, which shows only when it has a label. */
    private fun press(button: Int) {
        assertEquals(View.VISIBLE, dialog().getButton(button).visibility)
        dialog().getButton(button).performClick()
        // Idling the main looper lets the click's handler and the dialog's dismissal run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Lets the 2 s lock poll run, then waits until [condition] holds. */
    private fun poll(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestServer.waitUntil(condition)
    }

    @Test
    fun pdsScanShowsTheSheetOrItsAlertOrTheServersMessage() {
        // The trailing newline alone submits the PDS, with no Done action.
        type(R.id.etPDS, "$pds\n")
        TestServer.waitUntil { text(R.id.tvPO) == "PO24001" }
        assertEquals("PDS-0001", text(R.id.tvPdsNo))
        assertEquals("Kanban", text(R.id.tvNextScanTag))
        // Row 1 is the sheet's second item: ordered 10, delivered 0, so the difference is 10 - 0 =
        // 10.
        assertEquals(listOf("2", "71200-TGT-B02", "10", "0", "10"), row(1))
        assertTrue(enabled(R.id.etTAG))

        // A PDS whose sheet is already done shows COMPLETED, keeps the tag field disabled and
        // raises an alert that must be dismissed.
        enter(R.id.etPDS, "TGT|PO24002|20261217|PDS-0002")
        assertEquals("COMPLETED", text(R.id.tvNextScanTag))
        assertFalse(enabled(R.id.etTAG))
        press(AlertDialog.BUTTON_POSITIVE)

        // Fewer than four fields, or a blank fourth, give no PDS number; the 404's message is shown.
        enter(R.id.etPDS, "TGT|PO1|X")
        assertEquals("-", text(R.id.tvPdsNo))
        assertEquals("PDS not found: TGT|PO1|X", text(R.id.tvStatus))
        // A fourth field of only a space counts as blank, so again no PDS number is shown.
        enter(R.id.etPDS, "TGT|PO1|X| ")
        assertEquals("-", text(R.id.tvPdsNo))
    }

    @Test
    fun tagsOfEachItemCompleteTheSheet() {
        enter(R.id.etPDS, pds)
        // Each item takes Kanban, then Customer, then 007, and the next-tag label moves on after
        // each.
        enter(R.id.etTAG, kanban("71200-TGT-B02", "10"))
        assertEquals("Customer", text(R.id.tvNextScanTag))
        assertEquals("71200-TGT-B02", text(R.id.tvLastItem))
        assertEquals("CUSTOMER", text(R.id.tvType))
        enter(R.id.etTAG, "71200-TGT-B02|X|10")
        assertEquals("007", text(R.id.tvNextScanTag))
        enter(R.id.etTAG, "71200-TGT-B02\$S1\$10")
        // After the 007 tag the row shows delivered 10 and difference 10 - 10 = 0, and the cycle
        // starts again at Kanban.
        assertEquals(listOf("2", "71200-TGT-B02", "10", "10", "0"), row(1))
        assertEquals("Kanban", text(R.id.tvNextScanTag))

        enter(R.id.etTAG, kanban("71100-TGT-A01", "20"))
        assertEquals("007", text(R.id.tvNextScanTag))
        // This 007 completes the sheet. The dialog that follows names the PO, and confirming it
        // clears the sheet and reopens only the PDS field.
        type(R.id.etTAG, "71100-TGT-A01\$S2\$20\n")
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogMessage().contains("PO24001"))
        press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(dialog().isShowing)
        assertEquals("-", text(R.id.tvPO))
        assertEquals(0, scan.findViewById<RecyclerView>(R.id.recyclerViewItems).adapter!!.itemCount)
        assertFalse(enabled(R.id.etTAG))
        assertTrue(enabled(R.id.etPDS))
    }

    @Test
    fun rejectedTagLocksUntilTheServerIsUnlocked() {
        enter(R.id.etPDS, pds)
        enter(R.id.etTAG, kanban("99999-XXX-Z99", "10"))
        assertEquals("Part 99999-XXX-Z99 is not on this PDS", dialogMessage())
        assertFalse(enabled(R.id.etTAG))
        assertFalse(enabled(R.id.etPDS))
        press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(dialog().isShowing)

        // Another screen finds the server locked by this user.
        val other = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        TestServer.waitUntil { other.findViewById<TextView>(R.id.tvStatus).text.endsWith("somchai") }
        // The second screen also keeps its PDS field disabled while the lock holds.
        assertFalse(other.findViewById<View>(R.id.etPDS).isEnabled)

        // Runs lock polls for half a second of real time while the server stays locked; the tag
        // field must stay disabled throughout.
        val end = System.currentTimeMillis() + 500
        poll { System.currentTimeMillis() > end }
        assertFalse(enabled(R.id.etTAG))
        // A restarted server is unlocked, so the next poll should re-enable both fields.
        TestServer.restart()
        poll { enabled(R.id.etTAG) && enabled(R.id.etPDS) }
    }

    @Test
    fun clearButtonsAndBackConfirmation() {
        enter(R.id.etPDS, pds)
        scan.findViewById<TextView>(R.id.etTAG).text = "half a tag"
        // Clear tag empties only the tag field; the loaded sheet stays.
        scan.findViewById<View>(R.id.btnClearTag).performClick()
        assertEquals("", text(R.id.etTAG))
        assertEquals("PO24001", text(R.id.tvPO))

        // Clear all drops the sheet, empties the PDS field and disables the tag field.
        scan.findViewById<View>(R.id.btnClearAll).performClick()
        assertEquals("-", text(R.id.tvPO))
        assertEquals("", text(R.id.etPDS))
        assertFalse(enabled(R.id.etTAG))

        enter(R.id.etPDS, pds)
        // Back with a sheet loaded asks for confirmation: the negative button keeps the screen,
        // the positive button finishes it.
        scan.onBackPressedDispatcher.onBackPressed()
        assertFalse(scan.isFinishing)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(scan.isFinishing)
        scan.onBackPressedDispatcher.onBackPressed()
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun localFormatWarningsForEachTagType() {
        enter(R.id.etPDS, pds)
        // Each warning shows as a toast; the server then rejects the tag and locks, and a fresh
        // (unlocked) server lets the poll free the screen for the next case.
        fun warns(tag: String, warning: String) {
            type(R.id.etTAG, tag)
            assertEquals(warning, ShadowToast.getTextOfLatestToast())
            TestServer.waitUntil { !enabled(R.id.etTAG) }
            TestServer.restart()
            poll { enabled(R.id.etTAG) }
        }
        // Kanban cases: too few fields, a blank quantity, and a PO different from the sheet's
        // PO24001.
        warns("K|1|PO24001", "Kanban format ไม่ถูกต้อง (ช่องไม่ครบ)")
        warns(kanban("71200-TGT-B02", " "), "Kanban format ไม่ครบ (PO/Part/QTY)")
        warns(kanban("71200-TGT-B02", "10", po = "PO99999"), "PO ใน Kanban (PO99999) ไม่ตรงกับ PO (PO24001)")

        // A valid Kanban comes first because the Customer checks compare against it: wrong shape,
        // another part, and a quantity of 9 against the Kanban's 10.
        enter(R.id.etTAG, kanban("71200-TGT-B02", "10"))
        warns("71200-TGT-B02", "Customer TAG format ต้องเป็น PART|...|QTY")
        warns("71100-TGT-A01|X|10", "Part Customer TAG ไม่ตรงกับ Kanban")
        warns("71200 TGT B02|X|9", "Qty Customer TAG ไม่ตรงกับ Kanban")

        // A valid Customer tag moves on to the 007 checks: only two "$" fields, another part, and
        // a quantity of 0.
        enter(R.id.etTAG, "71200-TGT-B02|X|10")
        warns("71200-TGT-B02\$10", "TAG007 format ต้องเป็น PART\$SERIAL\$QTY")
        warns("71100-TGT-A01\$S1\$10", "Part TAG007 ไม่ตรงกับ Kanban")
        warns("71200-TGT-B02\$S1\$0", "TAG007 QTY ไม่ถูกต้อง")
    }
}
