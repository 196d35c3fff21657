package com.telsarel.MayurGeminus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The enquiry screen: its title and the bottom bar, with the same navigation rules as the other
 * screens.
 */
public class Enquiry extends Activity implements OnClickListener {

	Button home,ar,enquiry,map;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		home=(Button)findViewById(R.id.home_page);
		ar=(Button)findViewById(R.id.ar);
		enquiry=(Button)findViewById(R.id.enquiry);
		map=(Button)findViewById(R.id.location);

		home.setOnClickListener(this);
		ar.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		map.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.home_page:
			Intent home = new Intent(getApplicationContext(), EiraHome.class);
			startActivity(home);
			finish();
			break;

		case R.id.ar:
			Intent ar = new Intent(getApplicationContext(), ARExperience.class);
			startActivity(ar);
			finish();
			break;

		case R.id.enquiry:
			Intent enq = new Intent(getApplicationContext(), Enquiry.class);
			startActivity(enq);
			finish();
			break;

		case R.id.location:
			Intent map = new Intent(getApplicationContext(), MapLoaction.class);
			startActivity(map);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent home=new Intent(getApplicationContext(), EiraHome.class);
		startActivity(home);
		finish();
	}
}
