/*
 * A horizontal label and amount-input pair that inflates its own layout into itself in the
 * constructor and then injects the two child views. Callers then reach the label and the input
 * through the getters.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

@SuppressWarnings("unused")
public class AmountEditLayout extends LinearLayout {

	@InjectView(R.id.name) TextView name;
	@InjectView(R.id.value) EditText value;

	private LayoutInflater inflater;
	private Context context;

	public AmountEditLayout(Context context) {
		this(context, null);
	}

	public AmountEditLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Runs during construction, so both injected fields are set before any getter can be
		// called.
		setUpViews();
	}

	private void setUpViews() {
		inflater.inflate(R.layout.layout_amount, this);
		// Must follow the inflate call, because injection searches this view's children for the
		// ids the inflate has just added.
		ButterKnife.inject(this);
	}

	@SuppressWarnings("unused") public TextView getNameText() {
		return name;
	}

	/**
	 * Returns the live EditText, so callers read and write the amount on the view itself.
	 */
	public EditText getValueText() {
		return value;
	}

}
