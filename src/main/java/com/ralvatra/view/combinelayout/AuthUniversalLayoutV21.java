/*
 * Works the same way as AuthUniversalLayout but inflates layout_universal_auth_v21. The
 * constructor inflates that layout into this LinearLayout and then injects the label, the required
 * marker and the EditText. Callers reach and change those three views through the getters.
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
public class AuthUniversalLayoutV21 extends LinearLayout {

	@InjectView(R.id.name) TextView name;
	@InjectView(R.id.required) TextView required;
	@InjectView(R.id.value) EditText value;

	private LayoutInflater inflater;
	private Context context;

	public AuthUniversalLayoutV21(Context context) {
		this(context, null);
	}

	public AuthUniversalLayoutV21(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Runs from the two-argument constructor, which the one-argument constructor also reaches,
		// so the views are injected however the layout is created.
		setUpViews();
	}

	private void setUpViews() {
		inflater.inflate(R.layout.layout_universal_auth_v21, this);
		// Must come after inflating, because the three ids exist only once
		// layout_universal_auth_v21 has been added as children.
		ButterKnife.inject(this);
	}

	@SuppressWarnings("unused") public TextView getNameText() {
		return name;
	}

	/**
	 * Exposes the marker so callers can show, hide or restyle it for each field.
	 */
	public TextView getRequired(){
		return required;
	}

	public EditText getValueText() {
		return value;
	}

}
