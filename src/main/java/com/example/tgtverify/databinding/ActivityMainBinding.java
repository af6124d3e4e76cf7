/*
 * Gives typed access to the views of the main menu layout. inflate builds the view tree, adds it
 * to a parent when asked, and passes it to bind. bind finds each required view by id and either
 * builds the binding or throws NullPointerException naming the id it could not find. getRoot
 * returns the layout's root as a ConstraintLayout.
 */
package com.example.tgtverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tgtverify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handles for the views of R.layout.activity_main; an instance exists only once bind has
 * found all of them.
 */
public final class ActivityMainBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnLogout;

	@NonNull
	public final MaterialCardView cardHistory;

	@NonNull
	public final MaterialCardView cardLock;

	@NonNull
	public final MaterialCardView cardScan;

	@NonNull
	public final TextView tvUser;

	/**
	 * Private, so instances come only from bind, which has already checked every view for null.
	 */
	private ActivityMainBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton btnLogout, @NonNull MaterialCardView cardHistory,
			@NonNull MaterialCardView cardLock, @NonNull MaterialCardView cardScan,
			@NonNull TextView tvUser) {
		this.rootView = rootView;
		this.btnLogout = btnLogout;
		this.cardHistory = cardHistory;
		this.cardLock = cardLock;
		this.cardScan = cardScan;
		this.tvUser = tvUser;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout parameters are not resolved against any
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// inflate would return the parent if asked to attach, so the root is inflated detached and
		// added by hand, which keeps the root itself as the view passed to bind.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		// attachToParent true needs a non-null parent; with null, addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its resource name.
		int id;
		// The labelled block lets any failed lookup jump past the return with id still holding the
		// id that failed; the return runs only when all five views are found.
		missingId: {
			id = R.id.btnLogout;
			MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
			if (btnLogout == null) {
				break missingId;
			}

			id = R.id.cardHistory;
			MaterialCardView cardHistory = ViewBindings.findChildViewById(rootView, id);
			if (cardHistory == null) {
				break missingId;
			}

			id = R.id.cardLock;
			MaterialCardView cardLock = ViewBindings.findChildViewById(rootView, id);
			if (cardLock == null) {
				break missingId;
			}

			id = R.id.cardScan;
			MaterialCardView cardScan = ViewBindings.findChildViewById(rootView, id);
			if (cardScan == null) {
				break missingId;
			}

			id = R.id.tvUser;
			TextView tvUser = ViewBindings.findChildViewById(rootView, id);
			if (tvUser == null) {
				break missingId;
			}

			// The cast needs the layout's root to be a ConstraintLayout; any other root type
			// throws ClassCastException here.
			return new ActivityMainBinding((ConstraintLayout) rootView, btnLogout, cardHistory,
					cardLock, cardScan, tvUser);
		}
		// getResourceName gives the package:type/name form, such as
		// com.example.tgtverify:id/tvUser, so the message names the view and not a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
