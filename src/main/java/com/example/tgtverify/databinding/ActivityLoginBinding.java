/*
 * Binds the login layout, R.layout.activity_login, to typed references for its eight child views.
 * inflate builds the tree, and bind finds each view by ID before the private constructor stores
 * them. Callers reach the top ConstraintLayout through getRoot and the child views through the
 * final fields.
 */
package com.example.tgtverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {

	/**
	 * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnLogin;

	@NonNull
	public final MaterialCardView cardBrand;

	@NonNull
	public final MaterialCardView cardLogin;

	@NonNull
	public final TextInputEditText etPassword;

	@NonNull
	public final TextInputEditText etUsername;

	@NonNull
	public final FrameLayout loadingOverlay;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView tvVersion;

	/**
	 * Private, so a binding exists only after bind has found every view.
	 */
	private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton btnLogin, @NonNull MaterialCardView cardBrand,
			@NonNull MaterialCardView cardLogin, @NonNull TextInputEditText etPassword,
			@NonNull TextInputEditText etUsername, @NonNull FrameLayout loadingOverlay,
			@NonNull ProgressBar progressBar, @NonNull TextView tvVersion) {
		this.rootView = rootView;
		this.btnLogin = btnLogin;
		this.cardBrand = cardBrand;
		this.cardLogin = cardLogin;
		this.etPassword = etPassword;
		this.etUsername = etUsername;
		this.loadingOverlay = loadingOverlay;
		this.progressBar = progressBar;
		this.tvVersion = tvVersion;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false makes the call return this layout's root, and the
		// parent, if any, still supplies layout params.
		View root = inflater.inflate(R.layout.activity_login, parent, false);
		if (attachToParent) {
			// This runs only when attachToParent is true, and it throws NullPointerException if
			// parent is null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityLoginBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnLogin;
			// Each ID is stored in id before its lookup, so a break leaves the failing ID there.
			MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
			if (btnLogin == null) {
				break missingId;
			}

			id = R.id.cardBrand;
			MaterialCardView cardBrand = ViewBindings.findChildViewById(rootView, id);
			if (cardBrand == null) {
				break missingId;
			}

			id = R.id.cardLogin;
			MaterialCardView cardLogin = ViewBindings.findChildViewById(rootView, id);
			if (cardLogin == null) {
				break missingId;
			}

			id = R.id.etPassword;
			TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = R.id.etUsername;
			TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
			if (etUsername == null) {
				break missingId;
			}

			id = R.id.loadingOverlay;
			FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
			if (loadingOverlay == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.tvVersion;
			TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
			if (tvVersion == null) {
				break missingId;
			}

			// Any root element that is not a ConstraintLayout makes this cast throw
			// ClassCastException.
			return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cardBrand,
					cardLogin, etPassword, etUsername, loadingOverlay, progressBar, tvVersion);
		}
		// The message names the first missing view in lookup order, for example
		// com.example.tgtverify:id/btnLogin.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
