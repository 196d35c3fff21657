/*
 * Shows the amenities layout with two tabs and the bottom bar. The amenities tab starts a fresh
 * Specification and the specifications tab starts Specsfication2, and each finishes this instance.
 * Bar ids go to Enquiry.openBarTarget, and back starts EiraHome.
 */
package com.telsarel.MayurGeminus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The amenities screen. It and Specsfication2 replace each other: every navigation action
 * finishes this screen.
 */
public class Specification extends Activity implements OnClickListener {

	Button Amen,Spec,home,ar,enquiry,map;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specifecation_layout);
		home=(Button)findViewById(R.id.home_page);
		ar=(Button)findViewById(R.id.ar);
		enquiry=(Button)findViewById(R.id.enquiry);
		map=(Button)findViewById(R.id.location);
		Amen=(Button)findViewById(R.id.ame_b);
		Spec=(Button)findViewById(R.id.spec_b);

		home.setOnClickListener(this);
		ar.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		map.setOnClickListener(this);
		Amen.setOnClickListener(this);
		Spec.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ame_b:
			// Tapping the tab already shown does not do nothing: it reloads this screen as a new
			// instance.
			Intent i = new Intent(Specification.this, Specification.class);
			startActivity(i);
			finish();
			break;

		case R.id.spec_b:
			Intent spec = new Intent(Specification.this, Specsfication2.class);
			startActivity(spec);
			finish();
			break;

		default:
			Enquiry.openBarTarget(this, v.getId());
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// After the default finish, starting EiraHome makes back lead home, as it does on Enquiry.
		super.onBackPressed();
		Intent home=new Intent(getApplicationContext(), EiraHome.class);
		startActivity(home);
		finish();
	}
}
