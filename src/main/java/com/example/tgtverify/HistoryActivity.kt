/*
 * Shows history records for a date range chosen by the user, fetched from a remote API and listed
 * in a RecyclerView. onCreate wires up the list, date pickers and buttons, sets both dates to
 * today, and starts a fetch at once. Each date field holds two forms of its date: readable text
 * for display and a yyyy-MM-dd string in its tag. fetchHistory reads only the tags, so a date
 * setter must run before any fetch can send a request. Results replace the adapter's list, and
 * failures show a toast and the empty-state layout.
 */
package com.example.tgtverify

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.tgtverify.adapters.HistoryAdapter
import com.example.tgtverify.api.RetrofitClient
import com.example.tgtverify.databinding.ActivityHistoryBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class HistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHistoryBinding
    private lateinit var adapter: HistoryAdapter

    /**
     * Locale.US keeps the date string sent to the API in fixed ASCII digits on any device, while
     * displayFormat follows the device locale for what the user reads.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val displayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        setupDatePickers()
        setupButtons()

        // Default: today
        val today = Calendar.getInstance()
        // One Calendar feeds both setters, which format it at once, so the two fields end up on
        // the same day.
        setDateFrom(today)
        setDateTo(today)

        // Load today's history automatically
        fetchHistory()
    }

    private fun setupRecyclerView() {
        adapter = HistoryAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    private fun setupDatePickers() {
        binding.etDateFrom.setOnClickListener { showDatePicker { setDateFrom(it) } }
        binding.etDateTo.setOnClickListener { showDatePicker { setDateTo(it) } }
    }

    private fun setupButtons() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSearch.setOnClickListener { fetchHistory() }
        binding.btnRefresh.setOnClickListener { fetchHistory() }
    }

    /**
     * The picker always opens on the current date, not on the date already in the field.
     */
    private fun showDatePicker(onDateSet: (Calendar) -> Unit) {
        val cal = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, day ->
                cal.set(year, month, day)
                onDateSet(cal)
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun setDateFrom(cal: Calendar) {
        binding.etDateFrom.setText(displayFormat.format(cal.time))
        // This tag, not the visible text, is what fetchHistory sends to the API.
        binding.etDateFrom.tag = dateFormat.format(cal.time)
    }

    private fun setDateTo(cal: Calendar) {
        binding.etDateTo.setText(displayFormat.format(cal.time))
        binding.etDateTo.tag = dateFormat.format(cal.time)
    }

    private fun fetchHistory() {
        // If either tag is unset, the method returns without a request or any message.
        val dateFrom = binding.etDateFrom.tag?.toString() ?: return
        val dateTo = binding.etDateTo.tag?.toString() ?: return

        lifecycleScope.launch {
            try {
                setLoading(true)
                val response = RetrofitClient.apiService.getHistory(dateFrom, dateTo, 100, 0)
                // Loading is cleared before the response checks, so every early return below
                // leaves the buttons enabled again.
                setLoading(false)

                if (!response.isSuccessful) {
                    Toast.makeText(this@HistoryActivity,
                        "Failed: HTTP ${response.code()}", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                val body = response.body()
                if (body == null) {
                    Toast.makeText(this@HistoryActivity,
                        "Empty response", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                // Only the status "success" is taken as data; null data becomes an empty list,
                // which shows "0 records found" and the empty layout.
                if (body.status == "success") {
                    val list = body.data ?: emptyList()
                    adapter.submitList(list)
                    binding.tvResultCount.text = "${list.size} records found"
                    binding.tvDateRange.text = "$dateFrom to $dateTo"

                    if (list.isEmpty()) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                        binding.recycler.visibility = View.GONE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.recycler.visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(this@HistoryActivity,
                        body.message ?: "Error occurred", Toast.LENGTH_SHORT).show()
                    // The adapter keeps its previous list here; it is only hidden by switching
                    // views.
                    showEmptyState()
                }
            } catch (e: Exception) {
                // Clears loading when the request itself throws, because the call above skipped
                // the earlier reset.
                setLoading(false)
                Toast.makeText(this@HistoryActivity,
                    "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                showEmptyState()
            }
        }
    }

    private fun showEmptyState() {
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
        binding.tvResultCount.text = "0 records found"
    }

    private fun setLoading(loading: Boolean) {
        // Disabling search and refresh stops these buttons from starting another request while one
        // runs, but the date fields stay clickable.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnSearch.isEnabled = !loading
        binding.btnRefresh.isEnabled = !loading
    }
}
