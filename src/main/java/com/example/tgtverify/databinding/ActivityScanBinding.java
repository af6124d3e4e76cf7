/*
 * Gives typed access to the eighteen views of the scan screen layout and to its root. inflate
 * creates the view tree and passes it to bind. bind looks each view up by id in field order and
 * builds the binding only when all of them exist; otherwise it throws NullPointerException naming
 * the id that failed. Every public field is final and set once in the private constructor, so the
 * handles stay the same for the life of the binding.
 */
package com.example.tgtverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tgtverify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed handles for the views of R.layout.activity_scan; an instance exists only once bind has
 * found all of them.
 */
public final class ActivityScanBinding implements ViewBinding {

	/**
	 * Reachable only through getRoot; typed as ConstraintLayout because bind casts the inflated
	 * root to that type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton btnBack;

	@NonNull
	public final MaterialButton btnClearAll;

	@NonNull
	public final MaterialButton btnClearTag;

	@NonNull
	public final TextView emptyState;

	/**
	 * The lookup result is cast to the field's type, so a view of another class under this id
	 * fails in bind with ClassCastException rather than null.
	 */
	@NonNull
	public final TextInputEditText etPDS;

	@NonNull
	public final TextInputEditText etTAG;

	/**
	 * The scan tests wait for this view to become GONE as the sign that a request has finished.
	 */
	@NonNull
	public final ProgressBar progressBar;

	/**
	 * The scan tests read sheet rows from this list by adapter position.
	 */
	@NonNull
	public final RecyclerView recyclerViewItems;

	@NonNull
	public final TextView tvBarcode;

	@NonNull
	public final TextView tvLastItem;

	@NonNull
	public final TextView tvNextScanTag;

	@NonNull
	public final TextView tvPO;

	@NonNull
	public final TextView tvPdsNo;

	@NonNull
	public final TextView tvQty;

	@NonNull
	public final TextView tvScanType;

	@NonNull
	public final TextView tvStatus;

	@NonNull
	public final TextView tvSystem;

	@NonNull
	public final TextView tvType;

	/**
	 * Private, so instances come only from bind, which passes views it has already checked for
	 * null.
	 */
	private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
			@NonNull MaterialButton btnClearAll, @NonNull MaterialButton btnClearTag,
			@NonNull TextView emptyState, @NonNull TextInputEditText etPDS,
			@NonNull TextInputEditText etTAG, @NonNull ProgressBar progressBar,
			@NonNull RecyclerView recyclerViewItems, @NonNull TextView tvBarcode,
			@NonNull TextView tvLastItem, @NonNull TextView tvNextScanTag, @NonNull TextView tvPO,
			@NonNull TextView tvPdsNo, @NonNull TextView tvQty, @NonNull TextView tvScanType,
			@NonNull TextView tvStatus, @NonNull TextView tvSystem, @NonNull TextView tvType) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.btnClearAll = btnClearAll;
		this.btnClearTag = btnClearTag;
		this.emptyState = emptyState;
		this.etPDS = etPDS;
		this.etTAG = etTAG;
		this.progressBar = progressBar;
		this.recyclerViewItems = recyclerViewItems;
		this.tvBarcode = tvBarcode;
		this.tvLastItem = tvLastItem;
		this.tvNextScanTag = tvNextScanTag;
		this.tvPO = tvPO;
		this.tvPdsNo = tvPdsNo;
		this.tvQty = tvQty;
		this.tvScanType = tvScanType;
		this.tvStatus = tvStatus;
		this.tvSystem = tvSystem;
		this.tvType = tvType;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout parameters are not resolved against any
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated detached even when attaching, because inflate would otherwise return the
		// parent; the root is added by hand so bind still gets the root.
		View root = inflater.inflate(R.layout.activity_scan, parent, false);
		// attachToParent true needs a non-null parent; with null, addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityScanBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its resource name.
		int id;
		// Each failed lookup breaks out of this block with id set to the failing id. The lookups
		// run in field order, so with both btnBack and etTAG absent the error names btnBack.
		missingId: {
			id = R.id.btnBack;
			ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) {
				break missingId;
			}

			id = R.id.btnClearAll;
			MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
			if (btnClearAll == null) {
				break missingId;
			}

			id = R.id.btnClearTag;
			MaterialButton btnClearTag = ViewBindings.findChildViewById(rootView, id);
			if (btnClearTag == null) {
				break missingId;
			}

			id = R.id.emptyState;
			TextView emptyState = ViewBindings.findChildViewById(rootView, id);
			if (emptyState == null) {
				break missingId;
			}

			id = R.id.etPDS;
			TextInputEditText etPDS = ViewBindings.findChildViewById(rootView, id);
			if (etPDS == null) {
				break missingId;
			}

			id = R.id.etTAG;
			TextInputEditText etTAG = ViewBindings.findChildViewById(rootView, id);
			if (etTAG == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerViewItems;
			RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
			if (recyclerViewItems == null) {
				break missingId;
			}

			id = R.id.tvBarcode;
			TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
			if (tvBarcode == null) {
				break missingId;
			}

			id = R.id.tvLastItem;
			TextView tvLastItem = ViewBindings.findChildViewById(rootView, id);
			if (tvLastItem == null) {
				break missingId;
			}

			id = R.id.tvNextScanTag;
			TextView tvNextScanTag = ViewBindings.findChildViewById(rootView, id);
			if (tvNextScanTag == null) {
				break missingId;
			}

			id = R.id.tvPO;
			TextView tvPO = ViewBindings.findChildViewById(rootView, id);
			if (tvPO == null) {
				break missingId;
			}

			id = R.id.tvPdsNo;
			TextView tvPdsNo = ViewBindings.findChildViewById(rootView, id);
			if (tvPdsNo == null) {
				break missingId;
			}

			id = R.id.tvQty;
			TextView tvQty = ViewBindings.findChildViewById(rootView, id);
			if (tvQty == null) {
				break missingId;
			}

			id = R.id.tvScanType;
			TextView tvScanType = ViewBindings.findChildViewById(rootView, id);
			if (tvScanType == null) {
				break missingId;
			}

			id = R.id.tvStatus;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}

			id = R.id.tvSystem;
			TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
			if (tvSystem == null) {
				break missingId;
			}

			id = R.id.tvType;
			TextView tvType = ViewBindings.findChildViewById(rootView, id);
			if (tvType == null) {
				break missingId;
			}

			// The cast needs the layout's root to be a ConstraintLayout; any other root type
			// throws ClassCastException here.
			return new ActivityScanBinding((ConstraintLayout) rootView, btnBack, btnClearAll,
					btnClearTag, emptyState, etPDS, etTAG, progressBar, recyclerViewItems,
					tvBarcode, tvLastItem, tvNextScanTag, tvPO, tvPdsNo, tvQty, tvScanType,
					tvStatus, tvSystem, tvType);
		}
		// getResourceName gives the package:type/name form, so the message names the view and not
		// a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
