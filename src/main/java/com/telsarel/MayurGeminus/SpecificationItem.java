/*
 * Holds one specification's name for SpecificationAdapter; the name is null until setSpecName is
 * called.
 */
package com.telsarel.MayurGeminus;

/**
 * One row of the specifications list.
 */
public class SpecificationItem {

	private String specName;

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}
}
