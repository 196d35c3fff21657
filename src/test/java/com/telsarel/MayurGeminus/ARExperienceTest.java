/*
 * Runs the AR screen under Robolectric and checks how its models are loaded, how the night and day
 * buttons swap textures, and that close finishes the screen.
 */
package com.telsarel.MayurGeminus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.metaio.sdk.jni.IGeometry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARExperienceTest {

	/** The models in the order ARExperience declares them, which is the order it loads them. */
	private static List<IGeometry> models(ARExperience ar) throws Exception {
		List<IGeometry> models = new ArrayList<IGeometry>();
		// Only fields whose declared type is exactly IGeometry are collected, and they are read
		// from the given activity instance.
		for (Field f : ARExperience.class.getDeclaredFields())
			if (f.getType() == IGeometry.class)
				models.add((IGeometry) f.get(ar));
		return models;
	}

	@Test
	public void loadsModelsShowsButtonsAndSwapsDayAndNightTextures() throws Exception {
		ARExperience ar = Robolectric.buildActivity(ARExperience.class).setup().get();
		// Idling the main looper runs any work the activity posted during setup before the models
		// are inspected.
		shadowOf(Looper.getMainLooper()).idle();

		List<IGeometry> models = models(ar);
		assertEquals(46, models.size());
		for (IGeometry model : models)
			assertEquals(22f, model.getScale(), 0f);
		assertEquals(View.VISIBLE, ar.mGUIView.getVisibility());

		// After the night button, every collected model's texture path must contain the
		// night-model prefix. gr and tree02 are also checked by exact file name.
		ar.findViewById(R.id.night).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (IGeometry model : models)
			assertTrue(model.getTexture().contains("/Model3D/Assets1/NightModel/n"));
		assertTrue(ar.gr.getTexture().endsWith("/NightModel/nfinalclubhouse.png"));
		assertTrue(ar.tree02.getTexture().endsWith("/NightModel/ntreee.png"));

		ar.findViewById(R.id.day).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After switching back to day, only the first model and the two named ones are checked.
		assertTrue(models.get(0).getTexture().endsWith("/DayModel/balconybase01.png"));
		assertTrue(ar.gr.getTexture().endsWith("/DayModel/finalclubhouse.png"));
		assertTrue(ar.tree02.getTexture().endsWith("/DayModel/treee.png"));

		// Finishing is checked straight after the click with no looper idling, so close must
		// finish synchronously.
		ar.findViewById(R.id.close).performClick();
		assertTrue(ar.isFinishing());
	}
}
