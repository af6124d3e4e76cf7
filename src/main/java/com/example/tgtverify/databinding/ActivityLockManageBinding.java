/*
 * Inflates the lock management layout, R.layout.activity_lock_manage, and exposes its controls as
 * typed fields. The inflate overloads produce the tree and pass its root to bind. bind checks
 * eleven child views in a fixed order and passes them to the private constructor. All references
 * are assigned once, and getRoot hands back the ConstraintLayout at the top of the tree.
 */
package com.example.tgtverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tgtverify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLockManageBinding implements ViewBinding {

	/**
	 * Private and typed as ConstraintLayout, so callers get the root only through getRoot and need
	 * no cast.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton btnBack;

	@NonNull
	public final MaterialButton btnRefresh;

	@NonNull
	public final MaterialButton btnUnlock;

	@NonNull
	public final MaterialCardView cardActions;

	@NonNull
	public final MaterialCardView cardHeader;

	@NonNull
	public final MaterialCardView cardStatus;

	@NonNull
	public final ImageView iconLock;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView tvLockDate;

	@NonNull
	public final TextView tvLockStatus;

	@NonNull
	public final TextView tvLockUser;

	/**
	 * Only bind calls this, after every view has been found, so no field of an instance is ever
	 * null.
	 */
	private ActivityLockManageBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageButton btnBack, @NonNull MaterialButton btnRefresh,
			@NonNull MaterialButton btnUnlock, @NonNull MaterialCardView cardActions,
			@NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardStatus,
			@NonNull ImageView iconLock, @NonNull ProgressBar progressBar,
			@NonNull TextView tvLockDate, @NonNull TextView tvLockStatus,
			@NonNull TextView tvLockUser) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.btnRefresh = btnRefresh;
		this.btnUnlock = btnUnlock;
		this.cardActions = cardActions;
		this.cardHeader = cardHeader;
		this.cardStatus = cardStatus;
		this.iconLock = iconLock;
		this.progressBar = progressBar;
		this.tvLockDate = tvLockDate;
		this.tvLockStatus = tvLockStatus;
		this.tvLockUser = tvLockUser;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityLockManageBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form never attaches, and the root gets no layout params from a
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityLockManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the call returns the inflated root instead of the parent; bind
		// needs that root to search under.
		View root = inflater.inflate(R.layout.activity_lock_manage, parent, false);
		if (attachToParent) {
			// Attaching is a separate step here, and it requires parent to be non-null whenever
			// attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityLockManageBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnBack;
			// Each lookup runs only if the ones before it succeeded, so at most one missing view
			// is ever reported, the earliest in this order.
			ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) {
				break missingId;
			}

			id = R.id.btnRefresh;
			MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
			if (btnRefresh == null) {
				break missingId;
			}

			id = R.id.btnUnlock;
			MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
			if (btnUnlock == null) {
				break missingId;
			}

			id = R.id.cardActions;
			MaterialCardView cardActions = ViewBindings.findChildViewById(rootView, id);
			if (cardActions == null) {
				break missingId;
			}

			id = R.id.cardHeader;
			MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
			if (cardHeader == null) {
				break missingId;
			}

			id = R.id.cardStatus;
			MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
			if (cardStatus == null) {
				break missingId;
			}

			id = R.id.iconLock;
			ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
			if (iconLock == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.tvLockDate;
			TextView tvLockDate = ViewBindings.findChildViewById(rootView, id);
			if (tvLockDate == null) {
				break missingId;
			}

			id = R.id.tvLockStatus;
			TextView tvLockStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvLockStatus == null) {
				break missingId;
			}

			id = R.id.tvLockUser;
			TextView tvLockUser = ViewBindings.findChildViewById(rootView, id);
			if (tvLockUser == null) {
				break missingId;
			}

			// The cast requires the layout's outermost element to be a ConstraintLayout; otherwise
			// ClassCastException is thrown instead of the NullPointerException below.
			return new ActivityLockManageBinding((ConstraintLayout) rootView, btnBack, btnRefresh,
					btnUnlock, cardActions, cardHeader, cardStatus, iconLock, progressBar,
					tvLockDate, tvLockStatus, tvLockUser);
		}
		// id still holds the view whose lookup returned null. getResourceName turns it into a
		// package:type/entry name such as com.example.tgtverify:id/tvLockUser for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
