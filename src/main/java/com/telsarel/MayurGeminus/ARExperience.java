/*
 * Places 46 textured mesh pieces on the tracked target and swaps all their textures between a day
 * set and a night set. loadContents runs in the task the base class queues at startup. It sets the
 * tracking file, then creates every geometry in a fixed order and scales it. Each texture button
 * queues one task on the surface view that calls setTexture on all 46 geometries, then passes the
 * current tracking values to the callback handler. The geometry fields and the two sets of path
 * fields are tied to each other only by their position in parallel lists, not by their names.
 */
package com.telsarel.MayurGeminus;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.metaio.sdk.MetaioDebug;
import com.metaio.sdk.jni.IGeometry;
import com.metaio.sdk.jni.IMetaioSDKCallback;
import com.metaio.sdk.jni.TrackingValuesVector;
import com.metaio.tools.io.AssetsManager;

/**
 * Activity that shows 46 model pieces on the tracking target set up in loadContents. The meshes
 * are loaded once there. The day and night buttons only change the textures on those same meshes.
 */
public class ARExperience extends ARELViewActivity {

	/**
	 * Created in onCreate and handed to the SDK through getMetaioSDKCallbackHandler. It is null
	 * until onCreate has run.
	 */
	private MetaioSDKCallbackHandler mCallbackHandler;
	//buildings
	IGeometry balcony;
	/**
	 * Like every geometry field here, this stays null until loadContents assigns it. balcony02
	 * holds balconybase02.mfbx and balcony03 holds buildingbalcony01.mfbx. Both texture tasks
	 * dereference all 46 fields without a null check.
	 */
	IGeometry balcony02;
	IGeometry balcony03;
	/**
	 * building01 to building16 hold the 4th to the 19th meshes, from buildingbalcony02.mfbx
	 * through daygr.mfbx. To change a piece, find it by its position in the lists, not by its
	 * field name.
	 */
	IGeometry building01;
	IGeometry building02;
	IGeometry building03;
	IGeometry building04;
	IGeometry building05;
	IGeometry building06;
	IGeometry building07;
	IGeometry building08;
	IGeometry building09;
	IGeometry building10;
	IGeometry building11;
	IGeometry building12;
	IGeometry building13;
	IGeometry building14;
	IGeometry building15;
	IGeometry building16;
	// car
	IGeometry car01;
	/**
	 * car01 to car05 hold modelPath19 to modelPath23, the files daygrside.mfbx through
	 * daywindow01.mfbx.
	 */
	IGeometry car02;
	IGeometry car03;
	IGeometry car04;
	IGeometry car05;
	IGeometry clubhouse;
	IGeometry cocotree;
	IGeometry gate;
	IGeometry gate02;
	IGeometry gate03;
	IGeometry gate04;
	IGeometry gate05;
	IGeometry gate06;
	/**
	 * gr holds finalclubhouse.mfbx. grside holds newgate01.mfbx, and light, piller, slider and
	 * terrace hold newgate02.mfbx to newgate05.mfbx.
	 */
	IGeometry gr;
	IGeometry greenbase;
	IGeometry grside;
	IGeometry light;
	IGeometry piller;
	IGeometry slider;
	IGeometry terrace;
	/**
	 * top, top02, tree, window1 and window2 hold plant01.mfbx through plant05.mfbx. plant06 and
	 * tree02 are the last two pieces, with plant06.mfbx and treee.mfbx.
	 */
	IGeometry top;
	IGeometry top02;
	IGeometry tree;
	IGeometry window1;
	IGeometry window2;
	IGeometry plant06;
	IGeometry tree02;

	// textures
	//Day Textures
	// 1. Buildings
	String balconyImagePathDay;
	/**
	 * Set only when the task queued by setDayModelTextureMethod runs, so these stay null until
	 * then.
	 */
	String balcony02ImagePathDay;
	/**
	 * Each day press assigns every day path field again with the same value, because the queued
	 * task resolves the same asset names each time.
	 */
	String balcony03ImagePathDay;
	String building01ImagePathDay;
	String building02ImagePathDay;
	String building03ImagePathDay;
	String building04ImagePathDay;
	String building05ImagePathDay;
	String building06ImagePathDay;
	String building07ImagePathDay;
	String building08ImagePathDay;
	String building09ImagePathDay;
	String building10ImagePathDay;
	String building11ImagePathDay;
	String building12ImagePathDay;
	String building13ImagePathDay;
	String building14ImagePathDay;
	String building15ImagePathDay;
	String building16ImagePathDay;
	// 2. Cars
	String car01ImagePathDay;
	String car02ImagePathDay;
	String car03ImagePathDay;
	String car04ImagePathDay;
	String car05ImagePathDay;
	String clubhouseImagePathDay;
	String cocotreeImagePathDay;
	String gateImagePathDay;
	String gate02ImagePathDay;
	String gate03ImagePathDay;
	String gate04ImagePathDay;
	String gate05ImagePathDay;
	String gate06ImagePathDay;
	String grImagePathDay;
	String greenbaseImagePathDay;
	String grsideImagePathDay;
	String lightImagePathDay;
	String pillerImagePathDay;
	String sliderImagePathDay;
	String terraceImagePathDay;
	String topImagePathDay;
	String top02ImagePathDay;
	String treeImagePathDay;
	String window1ImagePathDay;
	String window2ImagePathDay;
	String plant06ImagePathDay;
	String tree02ImagePathDay;

	//Night Textures
// 1. Buildings
	String balconyImagePath;
	/**
	 * Set on the calling thread by setNightModelTextureMethod before its task is queued.
	 */
	String balcony02ImagePath;
	/**
	 * Each night field holds the path from the latest night press. The queued task reads these
	 * fields when it runs, not when it is queued.
	 */
	String balcony03ImagePath;
	String building01ImagePath;
	String building02ImagePath;
	String building03ImagePath;
	String building04ImagePath;
	String building05ImagePath;
	String building06ImagePath;
	String building07ImagePath;
	String building08ImagePath;
	String building09ImagePath;
	String building10ImagePath;
	String building11ImagePath;
	String building12ImagePath;
	String building13ImagePath;
	String building14ImagePath;
	String building15ImagePath;
	String building16ImagePath;
	// 2. Cars
	String car01ImagePath;
	String car02ImagePath;
	String car03ImagePath;
	String car04ImagePath;
	String car05ImagePath;
	String clubhouseImagePath;
	String cocotreeImagePath;
	String gateImagePath;
	String gate02ImagePath;
	String gate03ImagePath;
	String gate04ImagePath;
	String gate05ImagePath;
	String gate06ImagePath;
	String grImagePath;
	String greenbaseImagePath;
	String grsideImagePath;
	String lightImagePath;
	String pillerImagePath;
	String sliderImagePath;
	String terraceImagePath;
	String topImagePath;
	String top02ImagePath;
	String treeImagePath;
	String window1ImagePath;
	String window2ImagePath;
	String plant06ImagePath;
	String tree02ImagePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate has already queued the task that calls getMetaioSDKCallbackHandler. That
		// call happens only when the task runs, not during super.onCreate, so the handler has to
		// be assigned here in onCreate.
		mCallbackHandler = new MetaioSDKCallbackHandler();
	}

	@Override
	protected int getGUILayout() {
		// The base class inflates this layout over the surface view and keeps it INVISIBLE until
		// the handler's onSDKReady runs.
		return R.layout.tutorial2;
	}

	@Override
	public void onButtonClick(View v) {
		// Closes the activity. No texture mode or other state is kept.
		finish();
	}

	/**
	 * Switches every piece to its day texture. The swap itself is only queued, so the tracking
	 * event passed on below can reach the handler before the new textures are applied.
	 */
	public void onDayModelButtonClick(View v)
	{
		//call day textures method to change all textures
		setDayModelTextureMethod();

		// Trigger tracking manually after the textures have been changed
		mCallbackHandler.onTrackingEvent(metaioSDK.getTrackingValues());
		// Logged with Log.ERROR priority. The message names only the button and carries no
		// tracking data.
		MetaioDebug.log(Log.ERROR,"Day Model");
	}

	/**
	 * Switches every piece to its night texture. As with the day button, the textures are applied
	 * by a queued task, so the tracking event below can arrive first.
	 */
	public void onNightModelButtonClick(View v)
	{
		//call night textures method to change all textures
		setNightModelTextureMethod();

		// Trigger tracking manually after the textures have been changed
		mCallbackHandler.onTrackingEvent(metaioSDK.getTrackingValues());
		// Same order as the day handler: first the texture task is queued, then the tracking
		// values are passed on, then this line is logged.
		MetaioDebug.log(Log.ERROR,"Night Model");
	}

	/**
	 * Runs inside the base class's queued task, before registerCallback. So every geometry has
	 * been created, or the failure logged, before the SDK holds the handler.
	 */
	@Override
	protected void loadContents() {

		// The base version is empty. Calling it first keeps any setup later added to the base
		// ahead of this content.
		super.loadContents();
		try {

			// A false result from setTrackingConfiguration is only logged. Geometry loading goes
			// on either way.
			String trackingConfigFile = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/TrackingData_MarkerlessFast.xml");
			// The tracking file also comes from the DayModel folder. The night mode never calls
			// setTrackingConfiguration, so it uses this same target.
			boolean result = metaioSDK.setTrackingConfiguration(trackingConfigFile);
			MetaioDebug.log("Tracking data loaded: " + result);

			// Every mesh, for both modes, comes from the DayModel folder. These paths are used in
			// this exact order by the createGeometry calls below: modelPath feeds the first
			// geometry and modelPathN feeds the (N+1)th. For example, modelPath3
			// (buildingbalcony02.mfbx) becomes building01.
			String modelPath=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/balconybase01.mfbx");
			String modelPath1=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/balconybase02.mfbx");
			String modelPath2=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony01.mfbx");
			String modelPath3=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony02.mfbx");
			String modelPath4=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony03.mfbx");
			String modelPath5=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing01.mfbx");
			String modelPath6=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing02.mfbx");
			String modelPath7=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing03.mfbx");
			String modelPath8=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing04.mfbx");
			String modelPath9=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing05.mfbx");
			String modelPath10=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing06.mfbx");
			String modelPath11=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing07.mfbx");
			String modelPath12=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing08.mfbx");
			String modelPath13=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing09.mfbx");
			String modelPath14=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing10.mfbx");
			String modelPath15=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing11.mfbx");
			String modelPath16=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builingtarace.mfbx");
			// modelPath17 (cococtreee.mfbx) feeds the 18th geometry, building15. The cocotree
			// field instead gets modelPath25, dbalconyglass01.mfbx.
			String modelPath17=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/cococtreee.mfbx");
			String modelPath18=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daygr.mfbx");
			String modelPath19=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daygrside.mfbx");
			String modelPath20=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daylight.mfbx");
			String modelPath21=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daypiller.mfbx");
			String modelPath22=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dayslider.mfbx");
			String modelPath23=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daywindow01.mfbx");
			String modelPath24=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daywindow02.mfbx");
			// modelPath25 and modelPath26, the two dbalconyglass meshes, go to cocotree and gate,
			// the 26th and 27th geometries.
			String modelPath25=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dbalconyglass01.mfbx");
			String modelPath26=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dbalconyglass02.mfbx");
			String modelPath27=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar01.mfbx");
			String modelPath28=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar02.mfbx");
			String modelPath29=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar03.mfbx");
			String modelPath30=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar04.mfbx");
			String modelPath31=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar05.mfbx");
			// modelPath32 feeds gr, the 33rd geometry. The clubhouse field holds modelPath24,
			// daywindow02.mfbx.
			String modelPath32=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/finalclubhouse.mfbx");
			String modelPath33=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/greenbase.mfbx");
			String modelPath34=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate01.mfbx");
			String modelPath35=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate02.mfbx");
			String modelPath36=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate03.mfbx");
			String modelPath37=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate04.mfbx");
			String modelPath38=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate05.mfbx");
			String modelPath39=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant01.mfbx");
			String modelPath40=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant02.mfbx");
			String modelPath41=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant03.mfbx");
			String modelPath42=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant04.mfbx");
			String modelPath43=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant05.mfbx");
			String modelPath44=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant06.mfbx");
			// modelPath45 is the 46th and last path. A new piece needs a geometry field, a day
			// path field and a night path field. It also needs a line at the same position in
			// createGeometry, setScale, both path lists and both setTexture lists.
			String modelPath45=AssetsManager.getAssetPath("Model3D/Assets1/DayModel/treee.mfbx");

			// Pieces are paired with assets by list position, not by field name. The same order is
			// used by both texture methods, so a piece added or removed here must go in or out at
			// the same position in all three lists. If any call in this try block throws, the rest
			// of the block is skipped. The geometry fields after that point stay null, and a later
			// texture task throws a NullPointerException when it reaches one of them.
			balcony = metaioSDK.createGeometry(modelPath);
			balcony02 = metaioSDK.createGeometry(modelPath1);
			balcony03 = metaioSDK.createGeometry(modelPath2);
			building01 = metaioSDK.createGeometry(modelPath3);
			building02 = metaioSDK.createGeometry(modelPath4);
			building03 = metaioSDK.createGeometry(modelPath5);
			building04 = metaioSDK.createGeometry(modelPath6);
			building05 = metaioSDK.createGeometry(modelPath7);
			building06 = metaioSDK.createGeometry(modelPath8);
			building07 = metaioSDK.createGeometry(modelPath9);
			building08 = metaioSDK.createGeometry(modelPath10);
			building09 = metaioSDK.createGeometry(modelPath11);
			building10 = metaioSDK.createGeometry(modelPath12);
			building11 = metaioSDK.createGeometry(modelPath13);
			building12 = metaioSDK.createGeometry(modelPath14);
			building13 = metaioSDK.createGeometry(modelPath15);
			building14 = metaioSDK.createGeometry(modelPath16);
			building15 = metaioSDK.createGeometry(modelPath17);
			building16 = metaioSDK.createGeometry(modelPath18);
			// car01 gets modelPath19, daygrside.mfbx, the 20th path. It is followed by daylight,
			// daypiller, dayslider and daywindow01 for car02 to car05.
			car01 = metaioSDK.createGeometry(modelPath19);
			car02 = metaioSDK.createGeometry(modelPath20);
			car03 = metaioSDK.createGeometry(modelPath21);
			car04 = metaioSDK.createGeometry(modelPath22);
			car05 = metaioSDK.createGeometry(modelPath23);
			clubhouse = metaioSDK.createGeometry(modelPath24);
			cocotree = metaioSDK.createGeometry(modelPath25);
			gate = metaioSDK.createGeometry(modelPath26);
			gate02 = metaioSDK.createGeometry(modelPath27);
			gate03 = metaioSDK.createGeometry(modelPath28);
			gate04 = metaioSDK.createGeometry(modelPath29);
			gate05 = metaioSDK.createGeometry(modelPath30);
			gate06 = metaioSDK.createGeometry(modelPath31);
			// gr is created from finalclubhouse.mfbx. greenbase, from modelPath33, is one of the
			// few pieces whose field and file names agree.
			gr = metaioSDK.createGeometry(modelPath32);
			greenbase = metaioSDK.createGeometry(modelPath33);
			grside = metaioSDK.createGeometry(modelPath34);
			light = metaioSDK.createGeometry(modelPath35);
			piller = metaioSDK.createGeometry(modelPath36);
			slider = metaioSDK.createGeometry(modelPath37);
			terrace = metaioSDK.createGeometry(modelPath38);
			top = metaioSDK.createGeometry(modelPath39);
			top02 = metaioSDK.createGeometry(modelPath40);
			tree = metaioSDK.createGeometry(modelPath41);
			window1 = metaioSDK.createGeometry(modelPath42);
			window2 = metaioSDK.createGeometry(modelPath43);
			plant06 = metaioSDK.createGeometry(modelPath44);
			// Reaching this point means no createGeometry call threw. If one returned null, its
			// setScale call below throws, and the remaining pieces are left unscaled.
			tree02 = metaioSDK.createGeometry(modelPath45);


			// All 46 pieces share one scale factor, which keeps their sizes in proportion to each
			// other. Changing the factor for a single piece would make it larger or smaller than
			// the rest.
			balcony.setScale(22f);
			balcony02.setScale(22f);
			balcony03.setScale(22f);
			building01.setScale(22f);
			building02.setScale(22f);
			building03.setScale(22f);
			building04.setScale(22f);
			building05.setScale(22f);
			building06.setScale(22f);
			building07.setScale(22f);
			building08.setScale(22f);
			building09.setScale(22f);
			building10.setScale(22f);
			building11.setScale(22f);
			building12.setScale(22f);
			building13.setScale(22f);
			building14.setScale(22f);
			building15.setScale(22f);
			building16.setScale(22f);
			// The scale is set only here. Neither texture task touches it, so a piece keeps this
			// size through every day and night swap.
			car01.setScale(22f);
			car02.setScale(22f);
			car03.setScale(22f);
			car04.setScale(22f);
			car05.setScale(22f);
			clubhouse.setScale(22f);
			cocotree.setScale(22f);
			gate.setScale(22f);
			gate02.setScale(22f);
			gate03.setScale(22f);
			gate04.setScale(22f);
			gate05.setScale(22f);
			gate06.setScale(22f);
			gr.setScale(22f);
			greenbase.setScale(22f);
			grside.setScale(22f);
			light.setScale(22f);
			piller.setScale(22f);
			slider.setScale(22f);
			terrace.setScale(22f);
			top.setScale(22f);
			top02.setScale(22f);
			tree.setScale(22f);
			window1.setScale(22f);
			window2.setScale(22f);
			plant06.setScale(22f);
			// This is the last statement in the try. If it completes, all 46 fields are non-null,
			// which both texture tasks need.
			tree02.setScale(22f);

		} catch (Exception e) {
			// The failure is only logged. The activity keeps running with whatever geometries were
			// created before the exception.
			e.printStackTrace();
			// The exception text reaches the log only through printStackTrace. This line carries
			// no detail from e.
			MetaioDebug.log(Log.ERROR, "loadContents failed, see stack trace");
		}

	}

	/**
	 * Custom callback handler
	 */
	final private class MetaioSDKCallbackHandler extends IMetaioSDKCallback {

		/**
		 * The view change is posted with runOnUiThread because Android views may only be changed
		 * on the UI thread, and this callback does not assume it is running there.
		 */
		@Override
		public void onSDKReady() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Shows the view inflated from getGUILayout, which the base onCreate set
					// INVISIBLE. Its controls stay hidden until the SDK calls onSDKReady.
					mGUIView.setVisibility(View.VISIBLE);
				}
			});
		}

		/**
		 * Only forwards to the base callback. Both texture buttons also call this directly with
		 * the current tracking values.
		 */
		@Override
		public void onTrackingEvent(final TrackingValuesVector trackingValues) {
			super.onTrackingEvent(trackingValues);
		}

	}

	/**
	 * Returns the handler created in onCreate, or null if the SDK asks for it before then.
	 */
	@Override
	protected IMetaioSDKCallback getMetaioSDKCallbackHandler() {
		return mCallbackHandler;
	}

	/**
	 * Both resolving the day paths and applying them happen inside one task queued on
	 * mSurfaceView. Neither runs on the caller's thread or before this method returns. The try
	 * block covers only the queueEvent call. Anything thrown later inside run() is not caught
	 * here.
	 */
	public void setDayModelTextureMethod()
	{
		try {
			// Each call queues a new task. Pressing the day button three times queues three full
			// passes, and each one resolves all 46 paths again.
			mSurfaceView.queueEvent(new Runnable(){
				@Override
				public void run() {
					// This list follows the geometry order in loadContents, so the Nth path here
					// goes to the Nth setTexture call below.
					balconyImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/balconybase01.png");
					balcony02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/balconybase02.png");
					balcony03ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony01.png");
					building01ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony02.png");
					building02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/buildingbalcony03.png");
					building03ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing01.png");
					building04ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing02.png");
					building05ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing03.png");
					building06ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing04.png");
					building07ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing05.png");
					building08ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing06.png");
					building09ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing07.png");
					building10ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing08.png");
					building11ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing09.png");
					building12ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing10.png");
					building13ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builing11.png");
					building14ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/builingtarace.png");
					building15ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/cococtreee.png");
					// building16ImagePathDay gets daygr.png, the 19th path. This matches
					// building16's mesh, daygr.mfbx from modelPath18.
					building16ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daygr.png");
					// car01 through car05 get daygrside.png through daywindow01.png, matching
					// their meshes from modelPath19 to modelPath23.
					car01ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daygrside.png");
					car02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daylight.png");
					car03ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daypiller.png");
					car04ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dayslider.png");
					car05ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daywindow01.png");
					clubhouseImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/daywindow02.png");
					cocotreeImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dbalconyglass01.png");
					gateImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dbalconyglass02.png");
					gate02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar01.png");
					gate03ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar02.png");
					gate04ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar03.png");
					gate05ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar04.png");
					gate06ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/dcar05.png");
					grImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/finalclubhouse.png");
					// greenbase.png goes to greenbaseImagePathDay. newgate01.png through
					// newgate05.png go to grside, light, piller, slider and terrace, in that
					// order.
					greenbaseImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/greenbase.png");
					grsideImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate01.png");
					lightImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate02.png");
					pillerImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate03.png");
					sliderImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate04.png");
					terraceImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/newgate05.png");
					topImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant01.png");
					top02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant02.png");
					treeImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant03.png");
					window1ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant04.png");
					window2ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant05.png");
					plant06ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/plant06.png");
					// The 46th and last day path. No setTexture call runs until every path is
					// assigned, so a getAssetPath failure in this task leaves every texture on
					// screen unchanged.
					tree02ImagePathDay = AssetsManager.getAssetPath("Model3D/Assets1/DayModel/treee.png");

					// Each piece gets the PNG with the same base name as its mesh. For example,
					// building01 was created from buildingbalcony02.mfbx and gets
					// buildingbalcony02.png, and gr was created from finalclubhouse.mfbx and gets
					// finalclubhouse.png.
					balcony.setTexture(balconyImagePathDay);
					balcony02.setTexture(balcony02ImagePathDay);
					balcony03.setTexture(balcony03ImagePathDay);
					building01.setTexture(building01ImagePathDay);
					building02.setTexture(building02ImagePathDay);
					building03.setTexture(building03ImagePathDay);
					building04.setTexture(building04ImagePathDay);
					building05.setTexture(building05ImagePathDay);
					building06.setTexture(building06ImagePathDay);
					building07.setTexture(building07ImagePathDay);
					building08.setTexture(building08ImagePathDay);
					building09.setTexture(building09ImagePathDay);
					building10.setTexture(building10ImagePathDay);
					building11.setTexture(building11ImagePathDay);
					building12.setTexture(building12ImagePathDay);
					building13.setTexture(building13ImagePathDay);
					building14.setTexture(building14ImagePathDay);
					building15.setTexture(building15ImagePathDay);
					building16.setTexture(building16ImagePathDay);
					// If a geometry field is null, its setTexture throws a NullPointerException
					// inside the queued task. Pieces earlier in this list already show the day
					// texture, and later ones keep whatever texture they had.
					car01.setTexture(car01ImagePathDay);
					car02.setTexture(car02ImagePathDay);
					car03.setTexture(car03ImagePathDay);
					car04.setTexture(car04ImagePathDay);
					car05.setTexture(car05ImagePathDay);
					clubhouse.setTexture(clubhouseImagePathDay);
					cocotree.setTexture(cocotreeImagePathDay);
					gate.setTexture(gateImagePathDay);
					gate02.setTexture(gate02ImagePathDay);
					gate03.setTexture(gate03ImagePathDay);
					gate04.setTexture(gate04ImagePathDay);
					gate05.setTexture(gate05ImagePathDay);
					gate06.setTexture(gate06ImagePathDay);
					gr.setTexture(grImagePathDay);
					greenbase.setTexture(greenbaseImagePathDay);
					grside.setTexture(grsideImagePathDay);
					light.setTexture(lightImagePathDay);
					piller.setTexture(pillerImagePathDay);
					slider.setTexture(sliderImagePathDay);
					terrace.setTexture(terraceImagePathDay);
					top.setTexture(topImagePathDay);
					top02.setTexture(top02ImagePathDay);
					tree.setTexture(treeImagePathDay);
					window1.setTexture(window1ImagePathDay);
					window2.setTexture(window2ImagePathDay);
					plant06.setTexture(plant06ImagePathDay);
					// Last piece. Once this pass completes, every geometry shows a DayModel
					// texture until the next swap.
					tree02.setTexture(tree02ImagePathDay);
				}
			});
		} catch (Exception e) {
			// Only a failure of the queueEvent call itself lands here. Failures inside the task
			// surface on the thread that runs it.
			e.printStackTrace();
			MetaioDebug.log(Log.ERROR, "loadContents failed, see stack trace");
		}
	}

	/**
	 * Unlike the day method, the night paths are resolved here on the calling thread and stored in
	 * fields before the task is queued. Only the setTexture calls run in the queued task. As in
	 * the day method, anything thrown inside run() is not caught by this try block.
	 */
	public void setNightModelTextureMethod()
	{
		// Unlike the day method, this try also covers the 46 getAssetPath calls. A failure while
		// resolving a night path is caught here and no task is queued, so the textures on screen
		// stay as they were.
		try {
			// Each night path is the day file name with an n prefix, read from NightModel, in the
			// same order as the day list. Position N here must stay matched to position N in the
			// geometry list in loadContents.
			balconyImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbalconybase01.png");
			balcony02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbalconybase02.png");
			balcony03ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuildingbalcony01.png");
			building01ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuildingbalcony02.png");
			building02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuildingbalcony03.png");
			building03ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling01.png");
			building04ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling02.png");
			building05ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling03.png");
			building06ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling04.png");
			building07ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling05.png");
			building08ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling06.png");
			building09ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling07.png");
			building10ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling08.png");
			building11ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling09.png");
			building12ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling10.png");
			building13ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuiling11.png");
			building14ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nbuilingtarace.png");
			building15ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ncococtreee.png");
			// building16 gets ndaygr.png, the night match for its mesh daygr.mfbx.
			building16ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaygr.png");
			car01ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaygrside.png");
			car02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaylight.png");
			car03ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaypiller.png");
			car04ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndayslider.png");
			car05ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaywindow01.png");
			clubhouseImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndaywindow02.png");
			cocotreeImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndbalconyglass01.png");
			gateImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndbalconyglass02.png");
			gate02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndcar01.png");
			gate03ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndcar02.png");
			gate04ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndcar03.png");
			gate05ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndcar04.png");
			gate06ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ndcar05.png");
			grImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nfinalclubhouse.png");
			greenbaseImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ngreenbase.png");
			// grside gets nnewgate01.png, the 35th path. It matches its mesh newgate01.mfbx from
			// modelPath34.
			grsideImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nnewgate01.png");
			lightImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nnewgate02.png");
			pillerImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nnewgate03.png");
			sliderImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nnewgate04.png");
			terraceImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nnewgate05.png");
			topImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant01.png");
			top02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant02.png");
			treeImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant03.png");
			window1ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant04.png");
			window2ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant05.png");
			plant06ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/nplant06.png");
			// The last night path. All 46 fields are filled before queueEvent is called, so the
			// task sees a complete set unless a later press changes the fields first.
			tree02ImagePath = AssetsManager.getAssetPath("Model3D/Assets1/NightModel/ntreee.png");

			// Queued on mSurfaceView like the day swap, so the textures change on the thread that
			// runs that view's queued events.
			mSurfaceView.queueEvent(new Runnable(){
				@Override
				public void run() {
					// Pairing is by position, as in the day method. For example, gr was created
					// from finalclubhouse.mfbx and gets nfinalclubhouse.png, and tree02 was
					// created from treee.mfbx and gets ntreee.png.
					balcony.setTexture(balconyImagePath);
					balcony02.setTexture(balcony02ImagePath);
					balcony03.setTexture(balcony03ImagePath);
					building01.setTexture(building01ImagePath);
					building02.setTexture(building02ImagePath);
					building03.setTexture(building03ImagePath);
					building04.setTexture(building04ImagePath);
					building05.setTexture(building05ImagePath);
					building06.setTexture(building06ImagePath);
					building07.setTexture(building07ImagePath);
					building08.setTexture(building08ImagePath);
					building09.setTexture(building09ImagePath);
					building10.setTexture(building10ImagePath);
					building11.setTexture(building11ImagePath);
					building12.setTexture(building12ImagePath);
					building13.setTexture(building13ImagePath);
					building14.setTexture(building14ImagePath);
					building15.setTexture(building15ImagePath);
					building16.setTexture(building16ImagePath);
					// A null geometry here throws inside the task, as in the day pass. Pieces
					// before it show night textures and the pieces after it keep their old ones.
					car01.setTexture(car01ImagePath);
					car02.setTexture(car02ImagePath);
					car03.setTexture(car03ImagePath);
					car04.setTexture(car04ImagePath);
					car05.setTexture(car05ImagePath);
					clubhouse.setTexture(clubhouseImagePath);
					cocotree.setTexture(cocotreeImagePath);
					gate.setTexture(gateImagePath);
					gate02.setTexture(gate02ImagePath);
					gate03.setTexture(gate03ImagePath);
					gate04.setTexture(gate04ImagePath);
					gate05.setTexture(gate05ImagePath);
					gate06.setTexture(gate06ImagePath);
					gr.setTexture(grImagePath);
					greenbase.setTexture(greenbaseImagePath);
					grside.setTexture(grsideImagePath);
					light.setTexture(lightImagePath);
					piller.setTexture(pillerImagePath);
					slider.setTexture(sliderImagePath);
					terrace.setTexture(terraceImagePath);
					top.setTexture(topImagePath);
					top02.setTexture(top02ImagePath);
					tree.setTexture(treeImagePath);
					window1.setTexture(window1ImagePath);
					window2.setTexture(window2ImagePath);
					plant06.setTexture(plant06ImagePath);
					// After this pass every geometry shows a NightModel texture. The next day
					// press replaces all of them again.
					tree02.setTexture(tree02ImagePath);


				}
			});

		} catch (Exception e) {
			// Reached for a failing getAssetPath above as well as for a failing queueEvent. The
			// message text is the same one that loadContents logs.
			e.printStackTrace();
			MetaioDebug.log(Log.ERROR, "loadContents failed, see stack trace");
		}
	}

}
