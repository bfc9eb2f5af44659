/*
 * Holds map-marker imagery in four variants: selected or unselected, each with and without fav.
 * Each variant has a FeatureImage descriptor, which is read-only here, and a Bitmap slot that
 * callers fill through setters. The class never links a descriptor to its bitmap, so whatever sets
 * the bitmaps must keep each pair matched.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import android.graphics.Bitmap;

import com.ixvovo.ymtrevsapp.model.backend.FeatureImage;

public class MapMarker {

	private FeatureImage selected;
	private FeatureImage unselected;
	/**
	 * Bitmap slots start null and stay null until a setter runs, so readers must check them before
	 * drawing.
	 */
	private Bitmap bitmap_selected = null;
	private Bitmap bitmap_unselected = null;
	private FeatureImage selected_fav;
	private FeatureImage unselected_fav;

	private Bitmap bitmap_selected_fav = null;
	private Bitmap bitmap_unselected_fav = null;

	/**
	 * A null field yields a new FeatureImage on each call rather than a shared one, so changes
	 * made to it are not kept.
	 */
	public FeatureImage getSelected() {
		return selected == null ? new FeatureImage() : selected;
	}

	public FeatureImage getUnselected() {
		return unselected == null ? new FeatureImage() : unselected;
	}

	public Bitmap getBitmap_selected() {
		return bitmap_selected;
	}

	public void setBitmap_selected(Bitmap bitmap_selected) {
		this.bitmap_selected = bitmap_selected;
	}

	public Bitmap getBitmap_unselected() {
		return bitmap_unselected;
	}

	public void setBitmap_unselected(Bitmap bitmap_unselected) {
		this.bitmap_unselected = bitmap_unselected;
	}

	public FeatureImage getSelected_fav() {
		return selected_fav == null ? new FeatureImage() : selected_fav;
	}

	public FeatureImage getUnselected_fav() {
		return unselected_fav == null ? new FeatureImage() : unselected_fav;
	}

	public Bitmap getBitmap_selected_fav() {
		return bitmap_selected_fav;
	}

	public void setBitmap_selected_fav(Bitmap bitmap_selected_fav) {
		this.bitmap_selected_fav = bitmap_selected_fav;
	}

	public Bitmap getBitmap_unselected_fav() {
		return bitmap_unselected_fav;
	}

	public void setBitmap_unselected_fav(Bitmap bitmap_unselected_fav) {
		this.bitmap_unselected_fav = bitmap_unselected_fav;
	}
}
