// Stand-in for a metaio AR SDK model (no renderer here): it keeps the scale and texture it is given.
package com.metaio.sdk.jni;

public class IGeometry {

	private float scale = 1f;
	private String texturePath;

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setTexture(String texturePath) {
		this.texturePath = texturePath;
	}

	public float getScale() {
		return scale;
	}

	public String getTexture() {
		return texturePath;
	}
}
