package com.telsarel.MayurGeminus;

/**
 * The location screen: the same screen as Enquiry, under its own title.
 */
public class MapLoaction extends Enquiry {
}
