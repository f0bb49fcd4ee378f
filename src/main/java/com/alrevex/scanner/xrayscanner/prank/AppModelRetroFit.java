package com.alrevex.scanner.xrayscanner.prank;

import java.util.ArrayList;

/**
 * One section of the more-apps feed: its name and its items.
 */
public class AppModelRetroFit {

	private String name;
	private ArrayList<Item> items;

	public void setName(String name) { this.name = name; }
	public void setItems(ArrayList<Item> items) { this.items = items; }
}
