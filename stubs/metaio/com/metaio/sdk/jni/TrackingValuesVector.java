// Stand-in for the metaio AR SDK's tracking values: with no camera tracker here it stays empty.
package com.metaio.sdk.jni;

public class TrackingValuesVector {
}
