/*
 * Shows a fixed list of specification rows and a row of navigation buttons, each of which opens
 * another screen and closes this one. onCreate binds the buttons, builds the rows with
 * getSpecificationItems and hands them to a SpecificationAdapter on the list view. The home, ar,
 * enquiry and location buttons share the activity's own onClick switch, while Amen and Spec use
 * their own anonymous listeners. Each navigation path calls finish() after startActivity, so this
 * screen is not kept on the back stack behind the one it opens.
 */
package com.telsarel.MayurGeminus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Implements OnClickListener so one switch in onClick can serve the four shared navigation buttons
 * registered in onCreate.
 */
public class Specsfication2  extends Activity implements OnClickListener{
	/** Called when the activity is first created. */
	Button Amen,Spec,home,ar,enquiry,map;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.specifecation_layout);
		home=(Button)findViewById(R.id.home_page);
		ar=(Button)findViewById(R.id.ar);
		enquiry=(Button)findViewById(R.id.enquiry);
		map=(Button)findViewById(R.id.location);
		Amen=(Button)findViewById(R.id.ame_b);
		Spec=(Button)findViewById(R.id.spec_b);

		// Only these four buttons are routed to onClick; Amen and Spec get separate listeners
		// further down, so their ids need no case in the switch.
		home.setOnClickListener(this);
		ar.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		map.setOnClickListener(this);

		// The rows come only from the hard-coded list in getSpecificationItems, so this screen
		// needs no network or storage.
		ArrayList<SpecificationItem> specificationItems = getSpecificationItems();

		final ListView lv1 = (ListView) findViewById(R.id.list);
		lv1.setAdapter(new SpecificationAdapter(this, specificationItems));
		// Amen opens the Specification activity and finishes this one, so only one of the two
		// screens is kept.
		Amen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i=new Intent(Specsfication2.this, Specification.class);
				startActivity(i);
				finish();

			}
		});
		Spec.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Spec starts a fresh instance of this same activity and finishes the current one,
				// so pressing it rebuilds the screen and its list from scratch.
				Intent i=new Intent(Specsfication2.this, Specsfication2.class);
				startActivity(i);
				finish();

			}
		});
	}
	/**
	 * Dispatches on the clicked view's id; an id with no matching case does nothing, and only the
	 * four buttons above are registered to reach this method.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.home_page:
			// The application context only supplies the package for this explicit intent;
			// startActivity is still called on this activity, which is then finished so the next
			// screen replaces it.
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
	//////////////////////////////BACK PRESS////////////////////////////////////////////////////////
	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity; the intent below then brings up
		// EiraHome, so back always leads to the home screen.
		super.onBackPressed();
		Intent home=new Intent(getApplicationContext(), EiraHome.class);
		startActivity(home);
		finish();
	}
	
	/**
	 * Builds the rows in a fixed order, one SpecificationItem per text with only its name set; the
	 * result has 26 entries, and item_detailsN sits at index N, with the unsuffixed item_details
	 * at index 0.
	 */
	private ArrayList < SpecificationItem > getSpecificationItems() {

		ArrayList < SpecificationItem > results = new ArrayList < SpecificationItem > ();

		// Each row gets its own object; reusing one instance would make every row show the last
		// name set.
		SpecificationItem item_details = new SpecificationItem();
		item_details.setSpecName("24x24 vitrified flooring");
		results.add(item_details);

		SpecificationItem item_details1 = new SpecificationItem();
		item_details1.setSpecName("Anti skid ceramin tiles in terraces");
		results.add(item_details1);

		SpecificationItem item_details2 = new SpecificationItem();
		item_details2.setSpecName("Glazed tiles Dado upto 8ft. Height in toilets");
		results.add(item_details2);

		SpecificationItem item_details3 = new SpecificationItem();
		// Trailing spaces in some names, as here, are kept in the stored text.
		item_details3.setSpecName("Quarter turn foam-flow plumbing fittings ");
		results.add(item_details3);

		SpecificationItem item_details4 = new SpecificationItem();
		item_details4.setSpecName("Marble/Granite door frames for toilet,bathrooms and bedrooms");
		results.add(item_details4);

		SpecificationItem item_details5 = new SpecificationItem();
		item_details5.setSpecName("Light weight PVC doors in toilets and bathrooms");
		results.add(item_details5);

		//////////////////////////////////////6

		SpecificationItem item_details6 = new SpecificationItem();
		item_details6.setSpecName("Concealed electrical wiring in FRP cables");
		results.add(item_details6);

		////////////////////////////////////7

		SpecificationItem item_details7 = new SpecificationItem();
		item_details7.setSpecName("Modular Switches ");
		results.add(item_details7);

		//////////////////////////////////////8

		SpecificationItem item_details8 = new SpecificationItem();
		item_details8.setSpecName("RCCB for each flat");
		results.add(item_details8);

		//////////////////////////////////////9 

		SpecificationItem item_details9 = new SpecificationItem();
		item_details9.setSpecName("'L' shaped Granite kitchen platform with SS sink");
		results.add(item_details9);
		//////////////////////////////////////10 

		SpecificationItem item_details10 = new SpecificationItem();
		item_details10.setSpecName("'L' shaped Granite kitchen platform with SS sink");
		results.add(item_details10);
		//////////////////////////////////////Wash baisn

		SpecificationItem item_details11 = new SpecificationItem();
		item_details11.setSpecName("Designer glass basin (with bottle trap)");
		results.add(item_details11);

		//////////////////////////////////////12

		SpecificationItem item_details12 = new SpecificationItem();
		item_details12.setSpecName("Gas leak detector in kitchen");
		results.add(item_details12);

		//////////////////////////////////////13

		SpecificationItem item_details13 = new SpecificationItem();
		item_details13.setSpecName("Provision for Inverter, Exhaust Fan");
		results.add(item_details13);

		//////////////////////////////////////////////14

		SpecificationItem item_details14 = new SpecificationItem();
		item_details14.setSpecName("Powder coated Aluminium window with safety grills");
		results.add(item_details14);

		//////////////////////////////////////////////15

		SpecificationItem item_details15 = new SpecificationItem();
		item_details15.setSpecName("Mosquito Net on Aluminium windows");
		results.add(item_details15);

		////////////////////////////////////////////16

		SpecificationItem item_details16 = new SpecificationItem();
		item_details16.setSpecName("Grilled MS French door in hall to terrace only");
		results.add(item_details16);
		
		//////////////////////////////////////////////17

		SpecificationItem item_details17 = new SpecificationItem();
		item_details17.setSpecName("Name plate on main door");
		results.add(item_details17);
		//////////////////////////////////////////////18

		SpecificationItem item_details18 = new SpecificationItem();
		item_details18.setSpecName("Veneered main door with premium quality fittings");
		results.add(item_details18);
		//////////////////////////////////////////////19

		SpecificationItem item_details19 = new SpecificationItem();
		item_details19.setSpecName("Ultra key night latch for main doors");
		results.add(item_details19);
		//////////////////////////////////////////////20

		SpecificationItem item_details20 = new SpecificationItem();
		item_details20.setSpecName("Laminated doors for bedrooms and terraces");
		results.add(item_details20);
		//////////////////////////////////////////////21

		SpecificationItem item_details21 = new SpecificationItem();
		item_details21.setSpecName("Provision for water purifier in kitchen");
		results.add(item_details21);
		//////////////////////////////////////////////22

		SpecificationItem item_details22 = new SpecificationItem();
		item_details22.setSpecName("Oil bound distemper in entire flat");
		results.add(item_details22);
		//////////////////////////////////////////////23

		SpecificationItem item_details23 = new SpecificationItem();
		item_details23.setSpecName("Full height window in all rooms");
		results.add(item_details23);
		//////////////////////////////////////////////24

		SpecificationItem item_details24 = new SpecificationItem();
		item_details24.setSpecName("Wooden/RCC door frames for all bedroom and terrace doors ");
		results.add(item_details24);
		//////////////////////////////////////////////25

		SpecificationItem item_details25 = new SpecificationItem();
		item_details25.setSpecName("SS railings in terrace with glass panels");
		results.add(item_details25);


		// The caller gets a fresh list on every call; nothing else in this class keeps a reference
		// to it.
		return results;
	}

}
