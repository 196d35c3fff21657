/*
 * Shows a screen with only the bottom bar, and every click goes to openBarTarget. That static
 * handler is shared: EiraHome and Specification call it for their bar ids. Back is overridden so
 * that leaving the screen starts EiraHome after the usual finish, and MapLoaction inherits all of
 * this.
 */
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
		// Tapping the enquiry button here restarts Enquiry itself as a new instance that replaces
		// this one.
		openBarTarget(this, v.getId());
	}

	/**
	 * Opens the bottom bar's target for id and finishes from, as every screen does; other ids do
	 * nothing. EiraHome and Specification hand their bar buttons here too.
	 */
	static void openBarTarget(Activity from, int id) {
		Class<?> target;
		switch (id) {
		case R.id.home_page: target = EiraHome.class; break;
		case R.id.ar: target = ARExperience.class; break;
		case R.id.enquiry: target = Enquiry.class; break;
		case R.id.location: target = MapLoaction.class; break;
		// Returning before startActivity means an unknown id neither opens anything nor finishes
		// the caller.
		default: return;
		}
		from.startActivity(new Intent(from.getApplicationContext(), target));
		from.finish();
	}

	@Override
	public void onBackPressed() {
		// The default handling finishes this screen, and EiraHome is started afterwards, so back
		// always lands on home.
		super.onBackPressed();
		Intent home=new Intent(getApplicationContext(), EiraHome.class);
		startActivity(home);
		finish();
	}
}
