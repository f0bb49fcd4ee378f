package com.alrevex.scanner.xrayscanner.prank;

/**
 * One app of the more-apps feed, as Home.assignValues reads it.
 */
public class Item {

	private String name, banner, category, app, desc, downloads, id, image, packageName, rating, trackingUrl, url;
	private boolean isWeb;
	private int order;

	public void setName(String name) { this.name = name; }
	public void setBanner(String banner) { this.banner = banner; }
	public void setCategory(String category) { this.category = category; }
	public void setApp(String app) { this.app = app; }
	public void setDesc(String desc) { this.desc = desc; }
	public void setDownloads(String downloads) { this.downloads = downloads; }
	public void setId(String id) { this.id = id; }
	public void setImage(String image) { this.image = image; }
	public void setIsWeb(boolean isWeb) { this.isWeb = isWeb; }
	public void setOrder(int order) { this.order = order; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public void setRating(String rating) { this.rating = rating; }
	public void setTrackingUrl(String trackingUrl) { this.trackingUrl = trackingUrl; }
	public void setUrl(String url) { this.url = url; }

	/** The full-screen ad image of a FULL SCREEN ADS item. */
	public String getCategory() { return category; }
	/** The icon image of a TOP3 item. */
	public String getDesc() { return desc; }
	public int getOrder() { return order; }
	public String getPackageName() { return packageName; }
}
