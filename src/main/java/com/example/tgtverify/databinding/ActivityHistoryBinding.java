/*
 * Turns the history screen layout, R.layout.activity_history, into a view tree and gives typed
 * access to it. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * twelve child views by ID and hands them, with the root, to the private constructor. The
 * references are fixed from then on, and getRoot returns the top ConstraintLayout for the caller
 * to show or attach.
 */
package com.example.tgtverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityHistoryBinding implements ViewBinding {

	/**
	 * Kept private so the root is reached only through getRoot, which returns it already typed as
	 * ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton btnBack;

	@NonNull
	public final MaterialButton btnRefresh;

	@NonNull
	public final MaterialButton btnSearch;

	@NonNull
	public final MaterialCardView cardTop;

	@NonNull
	public final TextInputEditText etDateFrom;

	@NonNull
	public final TextInputEditText etDateTo;

	@NonNull
	public final LinearLayout layoutEmpty;

	@NonNull
	public final LinearLayout layoutInfo;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recycler;

	@NonNull
	public final TextView tvDateRange;

	@NonNull
	public final TextView tvResultCount;

	/**
	 * Private, so every instance comes from bind, which has already found each argument and
	 * rejected any that is null.
	 */
	private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
			@NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnSearch,
			@NonNull MaterialCardView cardTop, @NonNull TextInputEditText etDateFrom,
			@NonNull TextInputEditText etDateTo, @NonNull LinearLayout layoutEmpty,
			@NonNull LinearLayout layoutInfo, @NonNull ProgressBar progressBar,
			@NonNull RecyclerView recycler, @NonNull TextView tvDateRange,
			@NonNull TextView tvResultCount) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.btnRefresh = btnRefresh;
		this.btnSearch = btnSearch;
		this.cardTop = cardTop;
		this.etDateFrom = etDateFrom;
		this.etDateTo = etDateTo;
		this.layoutEmpty = layoutEmpty;
		this.layoutInfo = layoutInfo;
		this.progressBar = progressBar;
		this.recycler = recycler;
		this.tvDateRange = tvDateRange;
		this.tvResultCount = tvResultCount;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater ignores the root element's layout_ attributes, so a
		// caller that attaches this root later must give it its own layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps inflate returning the layout's own root rather than the parent,
		// while a non-null parent still supplies matching layout params; attaching is then done by
		// hand below.
		View root = inflater.inflate(R.layout.activity_history, parent, false);
		if (attachToParent) {
			// Reached only when attachToParent is true, so that case needs a non-null parent or
			// this call throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityHistoryBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnBack;
			// The id is set before each lookup so that, after a break, it names the view that
			// failed. A view that is found but has a different type fails this assignment with
			// ClassCastException instead.
			ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) {
				break missingId;
			}

			id = R.id.btnRefresh;
			MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
			if (btnRefresh == null) {
				break missingId;
			}

			id = R.id.btnSearch;
			MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
			if (btnSearch == null) {
				break missingId;
			}

			id = R.id.cardTop;
			MaterialCardView cardTop = ViewBindings.findChildViewById(rootView, id);
			if (cardTop == null) {
				break missingId;
			}

			id = R.id.etDateFrom;
			TextInputEditText etDateFrom = ViewBindings.findChildViewById(rootView, id);
			if (etDateFrom == null) {
				break missingId;
			}

			id = R.id.etDateTo;
			TextInputEditText etDateTo = ViewBindings.findChildViewById(rootView, id);
			if (etDateTo == null) {
				break missingId;
			}

			id = R.id.layoutEmpty;
			LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
			if (layoutEmpty == null) {
				break missingId;
			}

			id = R.id.layoutInfo;
			LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutInfo == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recycler;
			RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			id = R.id.tvDateRange;
			TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
			if (tvDateRange == null) {
				break missingId;
			}

			id = R.id.tvResultCount;
			TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
			if (tvResultCount == null) {
				break missingId;
			}

			// The cast requires the layout's top element to be a ConstraintLayout; any other root
			// type throws ClassCastException here.
			return new ActivityHistoryBinding((ConstraintLayout) rootView, btnBack, btnRefresh,
					btnSearch, cardTop, etDateFrom, etDateTo, layoutEmpty, layoutInfo, progressBar,
					recycler, tvDateRange, tvResultCount);
		}
		// Reached only through a break, so id holds the first missing view in lookup order. A
		// layout without btnBack, for example, yields a name of the form
		// com.example.tgtverify:id/btnBack in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
