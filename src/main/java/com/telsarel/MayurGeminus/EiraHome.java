/*
 * Builds the home screen and sends all six buttons to one click listener, which tells them apart
 * by view id. The news and specifications buttons start their screens and finish this one. The
 * four bottom-bar buttons fall to the default branch, where Enquiry.openBarTarget starts the bar's
 * target and finishes the same way.
 */
package com.telsarel.MayurGeminus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.telsarel.news.MainActivity;

/**
 * The home screen: reaches the news list and the specifications, and has the bottom bar. Like the
 * other screens it finishes when it moves on, since back from those screens starts it again.
 */
public class EiraHome extends Activity implements OnClickListener {

	/**
	 * These references are used only to wire listeners in onCreate. Clicks are matched by view id,
	 * not by these fields.
	 */
	Button news,specifications,home,ar,enquiry,map;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		news=(Button)findViewById(R.id.news);
		specifications=(Button)findViewById(R.id.specifications);
		home=(Button)findViewById(R.id.home_page);
		ar=(Button)findViewById(R.id.ar);
		enquiry=(Button)findViewById(R.id.enquiry);
		map=(Button)findViewById(R.id.location);

		news.setOnClickListener(this);
		specifications.setOnClickListener(this);
		home.setOnClickListener(this);
		ar.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		map.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.news:
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
			break;

		case R.id.specifications:
			startActivity(new Intent(getApplicationContext(), Specsfication2.class));
			finish();
			break;

		default:
			Enquiry.openBarTarget(this, v.getId());
			break;
		}
	}
}
