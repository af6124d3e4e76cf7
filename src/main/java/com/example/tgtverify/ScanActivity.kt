package com.example.tgtverify

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.tgtverify.api.RetrofitClient
import com.example.tgtverify.api.models.ScanPDSRequest
import com.example.tgtverify.api.models.ScanTAGRequest
import com.example.tgtverify.databinding.ActivityScanBinding
import com.example.tgtverify.utils.PrefsHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class ScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScanBinding
    private lateinit var prefsHelper: PrefsHelper
    private lateinit var adapter: ScanItemAdapter

    private val items = mutableListOf<ScanItem>()

    private var username = ""
    private var currentPO = ""

    private var currentTagType = "Kanban"
    private var currentPdsBarcode = ""
    private var currentPdsNo = ""

    private var tagKanban = ""
    private var tagCustomer = ""
    private var tag007 = ""

    private var flowPartNo = ""
    private var flowQtyKanban = 0
    private var flowGroupType = ""

    private var isSystemLocked = false
    private val lockCheckHandler = Handler(Looper.getMainLooper())
    private val lockCheckInterval = 2000L

    // Polls the server lock state periodically while the activity is alive
    private val lockCheckRunnable = object : Runnable {
        override fun run() {
            checkLockStatus()
            lockCheckHandler.postDelayed(this, lockCheckInterval)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefsHelper = PrefsHelper(this)
        username = prefsHelper.getUsername()
        binding.tvSystem.text = username

        setupRecycler()
        setupInputs()
        setupButtons()
        setupBackPress()

        resetAllUi()
        setTagEnabled(false)
        updateTableState()
        binding.etPDS.requestFocus()
        startLockChecker()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLockChecker()
    }

    private fun startLockChecker() = lockCheckHandler.post(lockCheckRunnable)

    private fun stopLockChecker() {
        lockCheckHandler.removeCallbacks(lockCheckRunnable)
    }

    private fun checkLockStatus() {
        lifecycleScope.launch {
            try {
                val res = RetrofitClient.apiService.checkLock()
                if (!res.isSuccessful) return@launch

                val body = res.body() ?: return@launch
                if (body.status != "success") return@launch

                if (body.isLocked == true && !isSystemLocked) {
                    isSystemLocked = true
                    lockInputs()
                    val lockUser = body.lockData?.userSys ?: "Unknown"
                    showStatus("ระบบถูกล็อคโดย: $lockUser", color(R.color.error))
                } else if (body.isLocked != true && isSystemLocked) {
                    isSystemLocked = false
                    unlockInputsByFlow()
                    Toast.makeText(this@ScanActivity, "", Toast.LENGTH_SHORT).show()
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun lockInputs() {
        binding.etPDS.isEnabled = false
        binding.etTAG.isEnabled = false
        binding.etPDS.setBackgroundColor("#FFEBEE".toColorInt())
        binding.etTAG.setBackgroundColor("#FFEBEE".toColorInt())
        binding.tvStatus.text = "🔒 SYSTEM LOCKED"
        binding.tvStatus.setTextColor(color(R.color.error))
    }

    private fun unlockInputsByFlow() {
        binding.etPDS.isEnabled = true
        binding.etPDS.setBackgroundColor(Color.WHITE)
        val tagShouldBeEnabled = currentPO.isNotBlank() && !isPdsCompleteUiState()
        binding.etTAG.isEnabled = tagShouldBeEnabled
        binding.etTAG.setBackgroundColor(Color.WHITE)
        showStatus("-", Color.BLACK)
        if (tagShouldBeEnabled) focusTag() else focusPds()
    }

    private fun setupRecycler() {
        adapter = ScanItemAdapter(items)
        binding.recyclerViewItems.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewItems.adapter = adapter
        binding.recyclerViewItems.itemAnimator = null
    }

    private fun setupInputs() {
        binding.etPDS.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                handlePdsScanned(binding.etPDS.text?.toString().orEmpty())
                true
            } else false
        }

        binding.etTAG.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                handleTagScanned(binding.etTAG.text?.toString().orEmpty())
                true
            } else false
        }

        // Scanners that append a line break trigger the scan directly
        binding.etPDS.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s?.toString().orEmpty()
                if (value.contains("\n") || value.contains("\r")) {
                    val pds = cleanInput(value)
                    if (pds.isNotEmpty()) handlePdsScanned(pds)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etTAG.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s?.toString().orEmpty()
                if (value.contains("\n") || value.contains("\r")) {
                    val tag = cleanInput(value)
                    if (tag.isNotEmpty()) handleTagScanned(tag)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupButtons() {
        binding.btnClearTag.setOnClickListener { clearTagOnly() }
        binding.btnClearAll.setOnClickListener { clearAll() }
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentPO.isNotEmpty()) {
                    MaterialAlertDialogBuilder(this@ScanActivity)
                        .setTitle("")
                        .setMessage("")
                        .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else finish()
            }
        })
    }

    private fun handlePdsScanned(pds: String) {
        val cleanPds = cleanInput(pds)
        if (cleanPds.isEmpty()) return

        if (isSystemLocked) {
            showToast("")
            return
        }

        currentPdsBarcode = cleanPds
        currentPdsNo = extractPdsNoFromBarcode(cleanPds).orEmpty()
        binding.tvPdsNo.text = if (currentPdsNo.isBlank()) "-" else currentPdsNo
        setLoading(true)
        updateBarcodeInfo("", cleanPds)

        lifecycleScope.launch {
            try {
                val res = RetrofitClient.apiService.scanPDS(
                    ScanPDSRequest(cleanPds, username)
                )
                println("DEBUG PDS Response Code: ${res.code()}")
                println("DEBUG PDS Response Success: ${res.isSuccessful}")
                setLoading(false)
                if (!res.isSuccessful) {
                    val errorBody = res.errorBody()?.string()
                    println("DEBUG PDS Error Body: $errorBody")
                    showStatus(parseHttpError(res.code(), errorBody, "PDS Error"), color(R.color.error))
                    return@launch
                }
                val body = res.body()
                println("DEBUG PDS Body: $body")
                if (body == null) {
                    showStatus("PDS Error: Response body is null", color(R.color.error))
                    return@launch
                }
                if (body.status != "success") {
                    showStatus(body.message ?: "PDS Error", color(R.color.error))
                    return@launch
                }
                val data = body.data
                if (data == null) {
                    showStatus("PDS Error: data=null", color(R.color.error))
                    return@launch
                }
                currentPO = data.po
                binding.tvPO.text = currentPO.ifBlank { "-" }
                items.clear()
                data.items.forEach { part ->
                    items.add(
                        ScanItem(
                            part.itemNo,
                            part.partNo,
                            part.qty,
                            part.delQty,
                            part.diff
                        )
                    )
                }
                adapter.notifyDataSetChanged()
                updateTableState()
                resetFlowState()
                if (data.isComplete) {
                    currentTagType = "Kanban"
                    binding.tvNextScanTag.text = "COMPLETED"
                    setTagEnabled(false)
                    focusPds()
                    showStatus("", color(R.color.success))
                    showPdsAlreadyCompletedAlert(currentPO, currentPdsNo)
                } else {
                    currentTagType = "Kanban"
                    binding.tvNextScanTag.text = currentTagType
                    setTagEnabled(true)
                    focusTag()
                    showStatus(body.message ?: "PDS สำเร็จ", color(R.color.success))
                }
                binding.etPDS.setText(currentPdsBarcode)
                binding.etPDS.setSelection(currentPdsBarcode.length)
            } catch (e: Exception) {
                setLoading(false)
                e.printStackTrace()
                println("DEBUG PDS Exception: ${e.message}")
                showStatus("Error: ${e.message}", color(R.color.error))
            }
        }
    }

    private fun handleTagScanned(tag: String) {
        val cleanTag = cleanInput(tag)
        if (cleanTag.isEmpty()) return

        if (isSystemLocked) {
            showToast("")
            binding.etTAG.setText("")
            return
        }
        if (currentPO.isBlank()) {
            showToast("กรุณาสแกน PDS ก่อน")
            binding.etTAG.setText("")
            focusPds()
            return
        }
        if (isPdsCompleteUiState()) {
            binding.etTAG.setText("")
            showPdsAlreadyCompletedAlert(currentPO, currentPdsNo)
            return
        }

        binding.etTAG.setText("")
        setLoading(true)
        updateBarcodeInfo("TAG: $currentTagType", cleanTag)

        val localWarn = validateLocal(currentTagType, cleanTag)
        if (localWarn != null) {
            showStatus(localWarn, color(R.color.warning))
            showToast(localWarn)
        }

        lifecycleScope.launch {
            try {
                val qtyForRequest = if (currentTagType == "007") {
                    extractQtyFrom007(cleanTag)
                } else {
                    if (flowQtyKanban > 0) flowQtyKanban else null
                }
                val req = ScanTAGRequest(
                    cleanTag,
                    currentTagType,
                    currentPO,
                    username,
                    tagKanban.ifBlank { null },
                    tagCustomer.ifBlank { null },
                    flowPartNo.ifBlank { null },
                    qtyForRequest
                )
                val res = RetrofitClient.apiService.scanTAG(req)
                println("DEBUG TAG Response Code: ${res.code()}")
                println("DEBUG TAG Response Success: ${res.isSuccessful}")
                setLoading(false)
                if (!res.isSuccessful) {
                    val errorBody = res.errorBody()?.string()
                    println("DEBUG TAG Error Body: $errorBody")
                    lockByClient(parseHttpError(res.code(), errorBody, "TAG Error"))
                    return@launch
                }
                val body = res.body()
                println("DEBUG TAG Body: $body")
                if (body == null) {
                    lockByClient("TAG Error: Response body is null")
                    return@launch
                }
                if (body.status != "success") {
                    lockByClient(body.message ?: "TAG Error")
                    return@launch
                }
                val data = body.data
                val msg = body.message ?: ""
                // Scan sequence per item: Kanban, then the tag named by the server, ending with 007
                when (currentTagType) {
                    "Kanban" -> {
                        tagKanban = cleanTag
                        flowPartNo = data?.partNo ?: ""
                        flowQtyKanban = data?.qty ?: 0
                        flowGroupType = data?.groupType ?: ""
                        binding.tvLastItem.text = flowPartNo.ifBlank { "-" }
                        binding.tvQty.text = if (flowQtyKanban > 0) "$flowQtyKanban" else "-"
                        binding.tvType.text = flowGroupType.ifBlank { "-" }
                        currentTagType = data?.nextTag ?: "007"
                        binding.tvNextScanTag.text = currentTagType
                        focusTag()
                    }

                    "007" -> {
                        tag007 = cleanTag
                        data?.items?.let { updatedItems ->
                            items.clear()
                            updatedItems.forEach { part ->
                                items.add(
                                    ScanItem(
                                        part.itemNo,
                                        part.partNo,
                                        part.qty,
                                        part.delQty,
                                        part.diff
                                    )
                                )
                            }
                            adapter.notifyDataSetChanged()
                            updateTableState()
                        }
                        val isComplete = data?.isComplete == true

                        if (isComplete) {
                            showStatus("", color(R.color.success))
                            showCompletedAlert(currentPO, currentPdsNo)
                            clearAll()
                            return@launch
                        }
                        resetFlowState()
                        currentTagType = "Kanban"
                        binding.tvNextScanTag.text = currentTagType
                        focusTag()
                    }

                    "Customer" -> {
                        tagCustomer = cleanTag
                        currentTagType = data?.nextTag ?: "007"
                        binding.tvNextScanTag.text = currentTagType
                        focusTag()
                    }
                }

                showStatus(msg, color(R.color.success))
            } catch (e: Exception) {
                setLoading(false)
                e.printStackTrace()
                println("DEBUG TAG Exception: ${e.message}")
                showStatus("Error: ${e.message}", color(R.color.error))
                showToast("Error: ${e.message}")
                focusTag()
            }
        }
    }

    private fun normalizePart(s: String): String =
        s.replace("-", "").replace(" ", "").trim().uppercase(Locale.ROOT)

    private fun extractQtyFrom007(barcode: String): Int? {
        val p = barcode.split('$')
        if (p.size != 3) return null
        return p[2].trim().toIntOrNull()
    }

    private fun validateLocal(step: String, barcode: String): String? {
        return when (step) {
            "Kanban" -> {
                val p = barcode.split("|")
                if (p.size < 15) return "Kanban format ไม่ถูกต้อง (ช่องไม่ครบ)"
                val poInTag = p[2].trim()
                val partInTag = p[13].trim()
                val qtyInTag = p[14].trim()
                if (poInTag.isBlank() || partInTag.isBlank() || qtyInTag.isBlank()) return "Kanban format ไม่ครบ (PO/Part/QTY)"
                if (poInTag != currentPO) return "PO ใน Kanban ($poInTag) ไม่ตรงกับ PO ($currentPO)"
                null
            }

            "007" -> {
                val p = barcode.split('$')
                if (p.size != 3) return "TAG007 format ต้องเป็น PART\$SERIAL\$QTY"
                val part007 = p[0].trim()
                val qty007 = p[2].trim().toIntOrNull()
                if (flowPartNo.isBlank()) return "ยังไม่มีข้อมูล Part จาก Kanban"
                if (normalizePart(part007) != normalizePart(flowPartNo)) return "Part TAG007 ไม่ตรงกับ Kanban"
                if (qty007 == null || qty007 <= 0) return "TAG007 QTY ไม่ถูกต้อง"
                null
            }

            "Customer" -> {
                val p = barcode.split("|")
                if (p.size < 3) return "Customer TAG format ต้องเป็น PART|...|QTY"
                val partCust = p[0].trim()
                val qtyCust = p[2].trim().toIntOrNull() ?: 0
                if (flowPartNo.isBlank() || flowQtyKanban <= 0) return ""
                if (normalizePart(partCust) != normalizePart(flowPartNo)) return "Part Customer TAG ไม่ตรงกับ Kanban"
                if (qtyCust != flowQtyKanban) return "Qty Customer TAG ไม่ตรงกับ Kanban"
                null
            }

            else -> null
        }
    }

    private fun cleanInput(s: String): String = s.replace("\r", "").replace("\n", "").trim()

    private fun extractPdsNoFromBarcode(pds: String): String? {
        val firstLine = pds.split("\r\n", "\n", "\r").firstOrNull() ?: pds
        val parts = firstLine.split("|")
        if (parts.size < 4) return null
        return parts[3].trim().ifBlank { null }
    }

    private fun updateBarcodeInfo(scanType: String, barcode: String) {
        binding.tvScanType.text = scanType
        binding.tvBarcode.text = barcode
        binding.tvScanType.setTextColor(
            when (scanType) {
                "PDS" -> color(R.color.primary)
                "TAG: Kanban" -> color(R.color.accent)
                "TAG: 007" -> color(R.color.success)
                "TAG: Customer" -> color(R.color.warning)
                else -> Color.BLACK
            }
        )
    }

    private fun updateTableState() {
        val hasItems = items.isNotEmpty()
        binding.recyclerViewItems.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.emptyState.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    private fun setTagEnabled(enabled: Boolean) {
        binding.etTAG.isEnabled = enabled
    }

    private fun setLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun color(id: Int) = ContextCompat.getColor(this, id)

    private fun showStatus(message: String, color: Int) {
        binding.tvStatus.text = message
        binding.tvStatus.setTextColor(color)
    }

    private fun parseHttpError(httpCode: Int, rawError: String?, fallback: String): String {
        if (rawError.isNullOrBlank()) return "$fallback (HTTP $httpCode)"
        return try {
            val json = JSONObject(rawError)
            val m = json.optString("message", "")
            if (m.isNotBlank()) m else "$fallback (HTTP $httpCode)"
        } catch (_: Exception) {
            "$fallback (HTTP $httpCode)"
        }
    }

    private fun lockByClient(message: String) {
        isSystemLocked = true
        lockInputs()
        MaterialAlertDialogBuilder(this)
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { d, _ ->
                d.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showCompletedAlert(po: String, pdsNo: String) {
        val title = "✅ ตรวจครบเรียบร้อย"
        val msg = buildString {
            append("")
            append(po.ifBlank { "-" })
            if (pdsNo.isNotBlank()) append("").append(pdsNo)
            append("\n\nระบบได้บันทึกการตรวจเรียบร้อยแล้ว")
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(false)
            .show()
    }

    private fun showPdsAlreadyCompletedAlert(po: String, pdsNo: String) {
        val title = "ℹ️ PDS ตรวจครบแล้ว"
        val msg = buildString {
            append("")
            append(po.ifBlank { "-" })
            if (pdsNo.isNotBlank()) append("").append(pdsNo)
            append("")
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun resetFlowState() {
        tagKanban = ""
        tagCustomer = ""
        tag007 = ""
        flowPartNo = ""
        flowQtyKanban = 0
        flowGroupType = ""
        binding.tvLastItem.text = "-"
        binding.tvQty.text = "-"
        binding.tvType.text = "-"
    }

    private fun resetAllUi() {
        currentPO = ""
        currentTagType = "Kanban"
        currentPdsBarcode = ""
        currentPdsNo = ""
        binding.tvPO.text = "-"
        binding.tvPdsNo.text = "-"
        binding.tvNextScanTag.text = "Kanban"
        binding.tvStatus.text = "-"
        binding.tvScanType.text = "-"
        binding.tvBarcode.text = "-"
        resetFlowState()
    }

    private fun clearTagOnly() {
        binding.etTAG.setText("")
        showStatus("-", Color.BLACK)
        focusTag()
    }

    private fun clearAll() {
        resetAllUi()
        binding.etPDS.setText("")
        binding.etTAG.setText("")
        items.clear()
        adapter.notifyDataSetChanged()
        updateTableState()
        setTagEnabled(false)
        if (!isSystemLocked) {
            binding.etPDS.isEnabled = true
            binding.etTAG.isEnabled = false
            binding.etPDS.setBackgroundColor(Color.WHITE)
            binding.etTAG.setBackgroundColor(Color.WHITE)
        }
        focusPds()
    }

    private fun focusPds() {
        if (binding.etPDS.isEnabled) binding.etPDS.requestFocus()
    }

    private fun focusTag() {
        if (binding.etTAG.isEnabled) binding.etTAG.requestFocus()
    }

    private fun isPdsCompleteUiState(): Boolean {
        val status = binding.tvNextScanTag.text?.toString()?.trim()
        return status == "COMPLETED"
    }
}
