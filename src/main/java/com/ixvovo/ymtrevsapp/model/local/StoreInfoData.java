/*
 * Copies one StoreSummary into a mutable store object and then carries the map state shown with
 * it: the placed marker, four marker bitmaps covering selected or not and favourite or not, the
 * two marker image URLs, thumbnail and detail images, and a distance. Most text getters turn null
 * into an empty string, the list and image getters into fresh empty objects. getPhoto, getMarker,
 * the bitmap getters and getLocation return stored values without defaults. Setters overwrite
 * single fields and nothing ties them together, so callers keep marker, bitmaps and favourite flag
 * in step.
 */
package com.ixvovo.ymtrevsapp.model.local;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixvovo.ymtrevsapp.model.backend.FeatureImage;
import com.ixvovo.ymtrevsapp.model.backend.store.Location;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;

import java.util.ArrayList;
import java.util.List;

//由 Summary 從column自製一組 summary + detail 資料
public class StoreInfoData {

    // Summary
    private String id;
    private String categoryId;
    private String storeName;
    private String address;
    private String tel;
    /**
     * Stored in the backend type; getLocation converts it on each call.
     */
    private Location location;
    private List<String> businessHours;
    private String summary;
    private String openHours;
    private String photo;
    /**
     * Copied once at construction, so later changes to the source summary are not seen here;
     * setFav is the only way to update it.
     */
    private boolean fav;

    /**
     * storeSummary must be non-null. Thumbnail, detail image, marker, URLs and bitmaps stay null
     * and distance stays 0 until set.
     */
    public StoreInfoData(StoreSummary storeSummary) {
        id = storeSummary.getId();
        categoryId = storeSummary.getCate_id();
        storeName = storeSummary.getName();
        address = storeSummary.getAddress();
        tel = storeSummary.getTel();
        location = storeSummary.getLocation();
        businessHours = storeSummary.getBusinesshours();
        summary = storeSummary.getSummary();
        openHours = storeSummary.getOpenhours();
        photo = storeSummary.getPhoto();
        fav = storeSummary.isFav();
    }

    /**
     * Unlike the other text getters, this can return null.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Not filled by the constructor; getThumbnail substitutes an empty FeatureImage while this is
     * null.
     */
    private FeatureImage thumbnail;

    private FeatureImage detailImage;

    /**
     * Not filled by the constructor; holds whatever map marker the caller last assigned.
     */
    private Marker marker;
    private String selectedMarkerImageUrl;
    private String notSelectMarkerImageUrl;
    /**
     * All four start null, so the caller must load them before using the matching marker icon.
     */
    private Bitmap bitmap_selected = null;
    private Bitmap bitmap_unselected = null;
    private Bitmap bitmap_selected_fav = null;
    private Bitmap bitmap_unselected_fav = null;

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

    public String getSelectedMarkerImageUrl() {
        return selectedMarkerImageUrl == null ? "" : selectedMarkerImageUrl;
    }

    public void setSelectedMarkerImageUrl(String selectedMarkerImageUrl) {
        this.selectedMarkerImageUrl = selectedMarkerImageUrl;
    }

    public String getNotSelectMarkerImageUrl() {
        return notSelectMarkerImageUrl == null ? "" : notSelectMarkerImageUrl;
    }

    public void setNotSelectMarkerImageUrl(String notSelectMarkerImageUrl) {
        this.notSelectMarkerImageUrl = notSelectMarkerImageUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LatLng getLocation() {
        // Builds a new LatLng on every call and throws a NullPointerException if location is null,
        // whether it came from the summary or from setLocation(null).
        return new LatLng(this.location.getLatitude(), this.location.getLongitude());
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public FeatureImage getThumbnail() {
        // The empty default is created per call and not stored, so changes made to it are lost; a
        // stored image is returned as the same object.
        return thumbnail == null ? new FeatureImage() : thumbnail;
    }

    public void setThumbnail(FeatureImage thumbnail) {
        this.thumbnail = thumbnail;
    }

    public FeatureImage getDetailImage() {
        // Same rule as getThumbnail: the empty default is made per call and not kept.
        return detailImage == null ? new FeatureImage() : detailImage;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setDetailImage(FeatureImage detailImage) {
        this.detailImage = detailImage;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getBusinessHours() {
        // When the field is null, the new empty list is not saved, so items added to it vanish.
        // Otherwise the stored list itself is returned and edits to it change this object.
        return businessHours == null ? new ArrayList<>() : businessHours;
    }

    public void setBusinessHours(List<String> businessHours) {
        this.businessHours = businessHours;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOpenHours() {
        return openHours == null ? "" : openHours;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    /**
     * Stays 0 until setDistance is called, which cannot be told apart from a store at zero
     * distance.
     */
    private float distance;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

}
