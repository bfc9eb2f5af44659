/*
 * Shows stores as Google Map markers and as a list in an anchored bottom sheet, with filters for
 * favourites, category, city, area and a name search. Loading starts from the location-permission
 * result. With permission and location settings satisfied, one location fix is taken before the
 * category request. The store list request then runs only if the intent brought no stores, and
 * four marker bitmaps per category are loaded before markers are built. mServiceInfoDataMap, keyed
 * by store id, is the state the filters, markers, list and info card all read. In select mode the
 * activity returns the chosen store's id and name as its result.
 */
package com.ixvovo.ymtrevsapp.store;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.AnchorSheetBehaviour;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.AddFavoriteBody;
import com.ixvovo.ymtrevsapp.model.backend.store.ServiceCtegory;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreCategoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreListResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.model.local.StoreInfoData;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.StoreHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreListActivity extends BaseActivity {

    /**
     * Looked up with findViewById in initbottomsheet rather than bound, so it stays null until
     * onCreate reaches that call; the search-mode listeners rely on it being set.
     */
    ConstraintLayout tapActionLayout;
    @BindView(R.id.service_list)
    RecyclerView mStoreListView;
    @BindView(R.id.store_info_container)
    ConstraintLayout mServiceInfoContainer;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyListView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvclose)
    TextView tvclose;
    @BindView(R.id.img_fav)
    ImageView img_fav;
    @BindView(R.id.bottomsheet_map)
    LinearLayout bottomsheet_map;
    @BindView(R.id.tvsearchback)
    TextView tvsearchback;
    @BindView(R.id.tvsearchtitle)
    TextView tvsearchtitle;
    @BindView(R.id.txvStoreSubTitle)
    TextView mStoreAddress;
    @BindView(R.id.txvStorePhone)
    TextView mStorePhone;
    @BindView(R.id.txvStoreDistance)
    TextView mServiceDistance;
    @BindView(R.id.btn_select)
    Button btnSelect;

    /**
     * Also assigned in initbottomsheet; its measured height becomes the sheet's peek height while
     * search mode is active.
     */
    View bottomSheetView;
    @BindView(R.id.selectBrandCount)
    TextView mSelectBrandCount;
    @BindView(R.id.filter1)
    TextView filter1;
    @BindView(R.id.filter2)
    TextView filter2;
    @BindView(R.id.filter3)
    TextView filter3;
    @BindView(R.id.filter4)
    TextView filter4;
    @BindView(R.id.etsearch)
    EditText etsearch;
    @BindView(R.id.btn_searchcancel)
    TextView btn_searchcancel;
    @BindView(R.id.txvStoreTitle)
    TextView mStoreName;
    @BindView(R.id.storeFeatureImage)
    ImageView mStoreThumbnail;
    private static final String TAG = StoreListActivity.class.getSimpleName();
    private static final String SELECT = "select";
    /**
     * Request code for the permission request made in onCreate; onRequestPermissionsResult only
     * acts on this code.
     */
    private static final int REQUEST_LOCATION = 2;
    public static final String TITLE = "title";
    /**
     * Intent extra holding a JSON array of StoreSummary; when it parses to a non-empty list, the
     * backend store list request is skipped.
     */
    public static final String APPLICABLE_STORES = "applicable_stores";

    private GoogleMap mMap;

    private StoreListAdapter mStoreListAdapter;
    private Location mCurrentLocation;
    /**
     * Store id to per-store view data, including its current map marker and its four marker
     * bitmaps. setMapView rebuilds it, setDataMapView re-puts entries with new markers, and
     * markerclick and list clicks look stores up here by id.
     */
    private Map<String, StoreInfoData> mServiceInfoDataMap = new HashMap<>();
    /**
     * Raw store summaries. They start from the APPLICABLE_STORES extra, which is null when the
     * extra is absent, and are replaced by the backend list only when that start is null or empty.
     * btnSelect searches this list for the returned name.
     */
    private List<StoreSummary> mStoreInfoList = new ArrayList<>();
    private List<ServiceCtegory> mCategoryList = new ArrayList<>();
    /**
     * Pending backend requests, recorded by listener class name before each call and removed in
     * onRequestDone; updateWorkStatus dismisses the progress dialog only when this is empty.
     */
    private List<String> workList = new ArrayList<>();
    /**
     * Category ids the category filter currently includes, passed to updateStoreInfo as
     * categoryids; filled with every id when categories load and edited through the category
     * popup.
     */
    List<String> mSelectedCategoryList = new ArrayList<>();
    /**
     * Set when the map callback delivers the map; updateWorkStatus draws nothing until both this
     * and mIsRequestDone are true.
     */
    private boolean mIsMapReady = false;
    /**
     * True once store data is final, whether from the intent or from the store list request. It
     * also stops a late location fix from starting a second category request.
     */
    private boolean mIsRequestDone = false;

    /**
     * Id of the focused store. It is reset to the first store whenever markers are rebuilt, set by
     * marker or list clicks, and made empty when the filtered list is empty, which stops
     * storeInfoClick from opening details.
     */
    private String mSelectedStoreId;
    /**
     * Read from the SELECT extra, which only launchForResult sets; it switches the list adapter,
     * hides the sheet and photo, and filters backend stores to those accepting reservations.
     */
    private boolean isSelect;
    /**
     * Null until the category request succeeds with data, and CategoryFilter refuses to open while
     * it is null.
     */
    boolean[] categoryChecked;
    /**
     * True only while the favourite filter's chosen label is "我的最愛"; passed as the fav argument of
     * updateStoreInfo.
     */
    boolean favoritefilter = false;
    private static final int REQUEST_CHECK_SETTINGS = 105;

    /**
     * Last filtered and sorted list built by updateStoreInfo; mapclicksetdistance re-sorts this
     * same list.
     */
    List<StoreInfoData> storeinfolist;

    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Log.e(TAG, "onLocationResult");
            // Only the newest location in the batch is kept; it feeds distance calculation in
            // setMapView and the camera bounds in updateMapFragmentInfo.
            mCurrentLocation = locationResult.getLastLocation();
            // Without this guard, a fix arriving after data was already loaded through a fallback
            // path would start the whole load a second time.
            if (!mIsRequestDone) {
                performStoreCategoryRequest();
            }
            // Removing updates from inside the callback makes this a single fix; onDestroy removes
            // the callback again in case no result ever arrived.
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(activity);
            client.removeLocationUpdates(this);
        }
    };
    private WMARequestListener storeCategoryRequestListener = new WMARequestListener<StoreCategoryResponse>() {
        @Override
        public void onRequestSuccess(StoreCategoryResponse response) {
            // An empty response leaves mCategoryList empty and categoryChecked null, so markers
            // use the bundled fallback icon and the category popup never opens.
            if (!response.isEmpty()) {
                mCategoryList = response.getData();
                for (int i = 0; i < mCategoryList.size(); i++) {
                    // Ids are appended to the existing list, so each successful response adds its
                    // ids again.
                    mSelectedCategoryList.add(mCategoryList.get(i).getId());
                }

                // index 0 is the "all" entry, the rest follow the category order
                categoryChecked = new boolean[mSelectedCategoryList.size() + 1];
                // Every category plus the "all" entry start checked, matching
                // mSelectedCategoryList holding every id at this point.
                Arrays.fill(categoryChecked, true);
            }
        }

        @Override
        public void onRequestFailure(boolean isDataExisted, String errorMsg) {
        }

        @Override
        public void onRequestDone(String requestName) {
            // Runs after success or failure alike. With no stores from the intent, the full list
            // is fetched and that listener loads the bitmaps. Otherwise the intent list is final,
            // so data counts as done and bitmaps load now.
            if (mStoreInfoList == null || mStoreInfoList.isEmpty()) {
                performStoreListMapRequest();
            } else {
                mIsRequestDone = true;
                loadBitmap();
            }
            workList.remove(requestName);
            // The counter reaches four per category only after every Glide callback has finished.
            // With zero categories both sides are 0, and this is where updateWorkStatus runs,
            // since loadBitmap's empty branch only builds markers.
            if (mIsRequestDone && loadBitmapQty == mCategoryList.size() * 4) {
                updateWorkStatus();
            }
        }
    };
    private WMARequestListener storeListWMARequestListener = new WMARequestListener<StoreListResponse>() {
        @Override
        public void onRequestSuccess(StoreListResponse response) {
            if (!response.isEmpty()) {
                // Only the backend list gets the reservation filter in select mode; a list passed
                // through APPLICABLE_STORES is used as given.
                mStoreInfoList = isSelect ?
                        Stream.of(response.getData()).filter(s -> s.isAccept_reservation()).toList()
                        :
                        response.getData()
                ;

                // An empty or failed response skips loadBitmap, so no markers are built, although
                // onRequestDone below still marks the data as done.
                loadBitmap();
            }
        }

        @Override
        public void onRequestFailure(boolean isDataExisted, String errorMsg) {
        }

        @Override
        public void onRequestDone(String requestName) {
            // Set regardless of success so updateWorkStatus can still draw whatever
            // mServiceInfoDataMap already holds.
            mIsRequestDone = true;
            workList.remove(requestName);
            // Same completion test as the category listener; mIsRequestDone needs no check here
            // because it was just set.
            if (loadBitmapQty == mCategoryList.size() * 4) {
                updateWorkStatus();
            }
        }
    };


    /**
     * Picks one of four bitmaps: focus chooses selected or unselected, and isFav chooses the
     * favourite variant. A missing bitmap, from a failed load or a store with no matching
     * category, falls back to the bundled resource. For example, an unfocused favourite with no
     * unselected_fav bitmap gets the resource icon at alpha 0.6.
     */
    public MarkerOptions getMarkerOption(StoreInfoData item, boolean focus) {
        Bitmap bitmap = null;
        float alpha = 0.6f;
        if (!focus) {
            if (item.isFav()) {
                bitmap = ((item.getBitmap_unselected_fav() == null)) ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_store_map_location_h) : item.getBitmap_unselected_fav();
            } else {
                bitmap = ((item.getBitmap_unselected() == null)) ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_store_map_location_h) : item.getBitmap_unselected();
            }
            alpha = 0.6f;
        } else {
            if (item.isFav()) {
                bitmap = ((item.getBitmap_selected_fav() == null)) ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_store_map_location_h) : item.getBitmap_selected_fav();
            } else {
                bitmap = ((item.getBitmap_selected() == null)) ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_store_map_location_h) : item.getBitmap_selected();
            }
            alpha = 1.0f;
        }

        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .alpha(alpha)
                .position(item.getLocation());
    }

    /**
     * tv1's label doubles as the key that tv1's click handler in initbottomsheet switches on, so
     * the label strings set here and the cases there must stay identical.
     */
    AnchorSheetBehaviour.AnchorSheetCallback anchorSheetCallback = new AnchorSheetBehaviour.AnchorSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // The numbers are AnchorSheetBehaviour state values; 4 is also the state
            // initbottomsheet starts in and the close button returns to.
            if (newState == 4) {
                Log.i("bsBehavior", "1");
                tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.uilist_btnicon_showlist, 0);
                tv1.setText("顯示清單");
                tvclose.setVisibility(View.GONE);
                // Refreshes the favourite icon on return to state 4 because the list may have
                // toggled the favourite of the store shown in the card.
                if (selectedStoreInfo != null) {
                    img_fav.setBackgroundResource(selectedStoreInfo.isFav() ? R.mipmap.uilist_btnicon_favorite_added : R.mipmap.uilist_btnicon_favorite_normal);
                }
            }
            if (newState == 3) {
                Log.i("bsBehavior", "2");
                tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downarr, 0);
                tv1.setText("收合清單");
                tvclose.setVisibility(View.GONE);
            }
            if (newState == 1) {
                Log.i("bsBehavior", "3");
                mStoreListView.scrollToPosition(0);
            }
            // State 6 is the only state that shows the close button, and the label set here makes
            // the next tv1 tap request state 3.
            if (newState == 6) {
                Log.i("bsBehavior", "4");
                tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uparr, 0);
                tv1.setText("展開清單");
                mStoreListView.scrollToPosition(0);
                tvclose.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Converts the slide fraction into pixels of sheet height; a 1200 px sheet at offset
            // 0.25 gives 300 px of padding.
            float slideOffset2 = bottomSheet.getHeight() * slideOffset;

            int state = bsBehavior.getState();
            // Padding only follows the slide in states 1 and 2; in every other state the last
            // padding set stays.
            switch (state) {
                case 1:
                case 2:
                    setMapPaddingBotttom(slideOffset2);
                    break;
                default:
                    break;
            }
        }
    };


    private WMARequestListener SetFavoriteListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
        }

        @Override
        public void onRequestFailure(boolean isDataExisted, String errorMsg) {
            // The backend message is shown only when the response carried data; other failures
            // stay silent, but onRequestDone still closes the dialog.
            if (isDataExisted)
                Utility.showCommonDialog(activity, errorMsg, null);
        }

        @Override
        public void onRequestDone(String requestName) {
            dismissProgressDialog();
        }
    };

    private void setMapPaddingBotttom(Float f) {
        // Rounds to whole pixels for setPadding, so 300.4 becomes 300.
        mServiceInfoContainer.setPadding(0, 0, 0, Math.round(f * 1F));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_list;
    }

    /**
     * Plain launch: no SELECT extra, so isSelect is false and all stores come from the backend.
     */
    public static void launch(Activity activity, String title) {
        Intent launchIntent = new Intent(activity, StoreListActivity.class);
        launchIntent.putExtra(TITLE, title);
        activity.startActivity(launchIntent);
    }

    /**
     * applicableStores must be a JSON array of StoreSummary; when non-empty it replaces the
     * backend store list entirely.
     */
    public static void launch(Activity activity, String title, String applicableStores) {
        Intent launchIntent = new Intent(activity, StoreListActivity.class);
        launchIntent.putExtra(TITLE, title);
        launchIntent.putExtra(APPLICABLE_STORES, applicableStores);
        activity.startActivity(launchIntent);
    }

    /**
     * Request code for launchForResult; STORE_ID and STORE_NAME are the result extras btnSelect
     * fills.
     */
    public final static int SELECT_STORE = 10;
    public final static String STORE_ID = "store_id";
    public final static String STORE_NAME = "store_name";

    /**
     * The caller gets RESULT_OK with the id and name only after the select button is pressed on a
     * store present in mStoreInfoList.
     */
    public static void launchForResult(Activity activity, String title) {
        Intent launchIntent = new Intent(activity, StoreListActivity.class);
        launchIntent.putExtra(TITLE, title);
        launchIntent.putExtra(SELECT, true);
        activity.startActivityForResult(launchIntent, SELECT_STORE);
    }

    /**
     * Counts finished Glide loads, successes and failures alike, for the current loadBitmap round;
     * loadBitmap resets it to 0.
     */
    private int loadBitmapQty = 0;
    /**
     * Every marker setMapView has added; setDataMapView clears the map but does not touch this
     * list.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * Starts four loads per category, and every callback increments loadBitmapQty. The callback
     * that brings it to four times the category count builds markers and calls updateWorkStatus.
     * With 3 categories that is the 12th callback, whichever variant it is, because Glide
     * callbacks can arrive in any order.
     */
    private void loadBitmap() {
        loadBitmapQty = 0;
        for (int i = 0; i < mCategoryList.size(); i++) {
            final int index = i;

            Glide.with(activity)
                    .asBitmap()
                    .load(mCategoryList.get(index)
                            .getMap_marker().getSelected().getUrl())
                    .apply(new RequestOptions().override(markerIconSize + 80, markerIconSize + 80))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBitmapQty++;
                            // Stored on the category's marker model; setMapView and the favourite
                            // handlers copy these bitmaps onto each store of that category.
                            mCategoryList.get(index).getMap_marker().setBitmap_selected(resource);

                            if (loadBitmapQty == mCategoryList.size() * 4) {

                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Failures count too, so one missing icon cannot stall the round; the
                            // affected stores keep a null bitmap and getMarkerOption falls back to
                            // the resource icon.
                            loadBitmapQty++;//not used, only for load done check
                            if (loadBitmapQty == mCategoryList.size() * 4) {

                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }
                        }
                    });


            Glide.with(activity).asBitmap()
                    .load(mCategoryList.get(index)
                            .getMap_marker().getSelected_fav().getUrl())
                    .apply(new RequestOptions().override(markerIconSize + 80, markerIconSize + 80))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBitmapQty++;
                            mCategoryList.get(index).getMap_marker().setBitmap_selected_fav(resource);


                            if (loadBitmapQty == mCategoryList.size() * 4) {

                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }


                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadBitmapQty++;//not used, only for load done check
                            if (loadBitmapQty == mCategoryList.size() * 4) {
                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }
                        }
                    });

            Glide.with(activity)
                    .asBitmap()
                    .load(mCategoryList.get(index)
                            .getMap_marker().getUnselected().getUrl())
                    .apply(new RequestOptions().override(markerIconSize, markerIconSize))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBitmapQty++;
                            mCategoryList.get(index).getMap_marker().setBitmap_unselected(resource);

                            if (loadBitmapQty == mCategoryList.size() * 4) {
                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadBitmapQty++;//not used, only for load done check
                            if (loadBitmapQty == mCategoryList.size() * 4) {

                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }
                        }
                    });

            Glide.with(activity).asBitmap()
                    .load(mCategoryList.get(index)
                            .getMap_marker().getUnselected_fav().getUrl())
                    .apply(new RequestOptions().override(markerIconSize + 80, markerIconSize + 80))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBitmapQty++;
                            mCategoryList.get(index).getMap_marker().setBitmap_unselected_fav(resource);
                            if (loadBitmapQty == mCategoryList.size() * 4) {

                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadBitmapQty++;//not used, only for load done check
                            if (loadBitmapQty == mCategoryList.size() * 4) {
                                setMapView(mStoreInfoList);
                                updateWorkStatus();
                            }
                        }
                    });
        }
        // No categories means no callbacks will come, so markers are built at once;
        // updateWorkStatus is then reached through the 0 == 0 test in the calling listener.
        if (mCategoryList.isEmpty()) {
            setMapView(mStoreInfoList);
        }


    }

    /**
     * Every path that cannot produce a fix falls back to performStoreCategoryRequest, so stores
     * load with or without location. The only path that waits is the one that registers
     * mLocationCallback, which starts the request itself.
     */
    private void locationUpdate() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Check GPS is enable
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(getLocationRequest());

            SettingsClient client = LocationServices.getSettingsClient(activity);
            // The settings are checked against the same request parameters later used for updates.
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            task.addOnSuccessListener(locationSettingsResponse -> {
                // All location settings are satisfied.

                showProgressDialog();
                FusedLocationProviderClient flpClient = LocationServices.getFusedLocationProviderClient(activity);
                flpClient.getLocationAvailability()
                        .addOnSuccessListener(locationAvailability -> {

                            // Check location is available
                            if (locationAvailability.isLocationAvailable()) {

                                // Setting Callback
                                flpClient.requestLocationUpdates(getLocationRequest(),
                                        mLocationCallback,
                                        getMainLooper());

                            } else {
                                performStoreCategoryRequest();
                            }
                        })
                        .addOnFailureListener(e -> performStoreCategoryRequest());
            })
                    .addOnFailureListener(e -> {
                        if (e instanceof ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                // The resolution dialog's outcome comes back through
                                // onActivityResult with REQUEST_CHECK_SETTINGS, and loading waits
                                // until then.
                                resolvable.startResolutionForResult(activity,
                                        REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sendEx) {
                                Log.e(TAG, sendEx.toString());
                                performStoreCategoryRequest();
                            }
                        } else {
                            performStoreCategoryRequest();
                        }


                    });
        } else {
            performStoreCategoryRequest();
        }
    }

    /**
     * Central refresh for list, markers and info card. Filters apply only when categoryids is
     * non-null, and updateWorkStatus passes null to show everything, so a null region is never
     * read. The region is a substring test on the address: city "X" and area "Y" require "XY", and
     * both empty match every address.
     */
    final void updateStoreInfo(List<String> categoryids, String region, String search, Boolean fav) {

        // Starts from all built stores on every call, so filters never compound across calls.
        storeinfolist = new ArrayList<>(mServiceInfoDataMap.values());

        if (categoryids != null) {
            storeinfolist = Stream.of(storeinfolist)
                    .filter(data -> Stream.of(categoryids)
                            .anyMatch(id -> TextUtils.equals(data.getCategoryId(), id)))
                    .filter(data -> data.getAddress().contains(region))
                    .filter(data -> data.getStoreName().contains(search.equals("") ? "" : search))
                    .filter(data -> fav ? data.isFav() : true).toList();

        }


        if (mCurrentLocation != null) {
            // Sorted with StoreHelper's distance comparator only when a location is known;
            // otherwise the order is HashMap value order, which is unspecified.
            Collections.sort(storeinfolist, new StoreHelper.distanceComparatorForStoreList());
        }


        if (!storeinfolist.isEmpty()) {
            // The first store in the final order becomes the focused one that
            // updateMapFragmentInfo highlights.
            mSelectedStoreId = storeinfolist.get(0).getId();
            mEmptyListView.setVisibility(View.GONE);
            mStoreListView.setVisibility(View.VISIBLE);
        } else {
            mSelectedStoreId = "";
            mEmptyListView.setVisibility(View.VISIBLE);
            mStoreListView.setVisibility(View.GONE);
        }


        mSelectBrandCount.setText(String.valueOf(storeinfolist.size()));
        // The order matters: setDataMapView clears the map and gives each store a new marker, and
        // updateMapFragmentInfo then restyles the first store through that new marker.
        updateListInfo(storeinfolist);
        setDataMapView(storeinfolist);
        updateMapFragmentInfo(storeinfolist);
    }

    /**
     * Re-measures every listed store's distance from the given store rather than from the user,
     * re-sorts, and refreshes only the list; markers are untouched.
     */
    private void mapclicksetdistance(StoreInfoData center) {
        Stream.of(storeinfolist).forEach(item -> item.setDistance(getStoreDistance2(center.getLocation(), item)));
        Collections.sort(storeinfolist, new StoreHelper.distanceComparatorForStoreList());
        updateListInfo(storeinfolist);
    }

    // Category filter popup
    private void CategoryFilter(View v) {
        if (categoryChecked == null) {
            return;
        }
        filter2.setBackgroundColor(getResources().getColor(R.color.filterselect));
        PopupMenu popup = new PopupMenu(this, v);
        // Menu index 0 is the "all" entry and category i sits at index i + 1, matching the layout
        // of categoryChecked.
        MenuItem item = popup.getMenu().add("全部據點").setCheckable(true);
        item.setChecked(categoryChecked[0]);
        for (int i = 0; i < mCategoryList.size(); i++) {
            item = popup.getMenu().add(mCategoryList.get(i).getTitle()).setCheckable(true);
            item.setChecked(categoryChecked[i + 1]);
        }

        popup.setOnMenuItemClickListener(item1 -> {
            // Items are told apart by title, so a category whose title equals "全部據點" would act as
            // the "all" entry.
            if (item1.getTitle().equals("全部據點")) {
                for (int i = 0; i < popup.getMenu().size(); i++) {
                    popup.getMenu().getItem(i).setChecked(true);
                }

                // Adds only ids not already present, so selecting "all" repeatedly does not
                // duplicate ids.
                for (int i = 0; i < mCategoryList.size(); i++) {
                    if (!mSelectedCategoryList.contains(mCategoryList.get(i).getId())) {
                        mSelectedCategoryList.add(mCategoryList.get(i).getId());
                    }
                }
                Arrays.fill(categoryChecked, true);
            } else {
                CategoryFilterclick(popup, item1, item1.getTitle().toString());
            }

            // keeps the popup open after a click
            item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            item1.setActionView(new View(this));
            item1.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return false;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    return false;
                }
            });
            return false;
        });

        popup.setOnDismissListener(menu -> {
            // The filter is applied once on dismiss, not on each click, using the current city,
            // area, search text and favourite flag.
            updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, etsearch.getText().toString(), favoritefilter);
            filter2.setBackgroundColor(getResources().getColor(R.color.main_color));
        });
        popup.show();
    }

    /**
     * Toggles one category while keeping at least one checked. With 3 categories and only B
     * checked, the flags are [F,F,T,F], the count is 1, and tapping B returns unchanged.
     * Unchecking any category also clears the "all" entry; checking back until all three are true
     * gives [F,T,T,T], a count of 3, which sets "all" again.
     */
    private void CategoryFilterclick(PopupMenu popupMenu, MenuItem item1, String itemtitle) {


        int boolarraycount = 0;
        for (boolean bol : categoryChecked) {
            if (bol) {
                boolarraycount++;
            }
        }

        //get index
        int index = -1;
        // With duplicate titles the last match wins; the title must match some category, since -1
        // is not a valid index.
        for (int i = 0; i < mCategoryList.size(); i++) {
            if (mCategoryList.get(i).getTitle().equals(itemtitle)) {
                index = i + 1;
            }
        }

        if (categoryChecked[index] && boolarraycount == 1) {
            return;
        }

        categoryChecked[index] = !categoryChecked[index];
        item1.setChecked(!item1.isChecked());


        if (categoryChecked[index]) {
            mSelectedCategoryList.add(mCategoryList.get(index - 1).getId());
        } else {
            // List.remove(Object) drops only the first occurrence of the id.
            mSelectedCategoryList.remove(mCategoryList.get(index - 1).getId());
            popupMenu.getMenu().getItem(0).setChecked(false);
            categoryChecked[0] = false;
        }

        int boolarraycount2 = 0;
        for (boolean bol : categoryChecked) {
            if (bol) {
                boolarraycount2++;
            }
        }

        // The "all" flag is false whenever this is reached after a toggle, so a count equal to the
        // category count means every category is checked.
        if (boolarraycount2 == mCategoryList.size()) {
            popupMenu.getMenu().getItem(0).setChecked(true);
            categoryChecked[0] = true;
        }

    }

    /**
     * Pixel size for unselected marker icons; the other three icon variants use this plus 80.
     */
    int markerIconSize = 120;

    /**
     * Label to checked flag for the favourite filter; LinkedHashMap keeps insertion order, which
     * becomes the menu order.
     */
    private Map<String, Boolean> filter1array = new LinkedHashMap<String, Boolean>();

    /**
     * Shared between the popup's click and dismiss listeners. It is set to the map's checked key
     * when a popup opens, so dismissing without a click keeps the current choice.
     */
    String selectedFilterItem;
    private enum FilterType {
        Filter1,
        Filter2,
        Filter3,
        Filter4,
    }
    /**
     * Set by onViewClicked just before a popup opens; filter's dismiss listener branches on it to
     * decide which filter changed.
     */
    private FilterType mfilterType;

    /**
     * Single-choice popup over a label-to-flag map: opening reflects the map, a click moves the
     * check, and dismiss writes the choice back into the map and applies it.
     */
    private void filter(View v, TextView filter, Map<String, Boolean> filterarray) {

        filter.setBackgroundColor(getResources().getColor(R.color.filterselect));
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.popupMenuStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);

        MenuItem item;
        // Items added with add(title) go to group 0 (Menu.NONE), so making that group exclusive
        // gives radio-style checks.
        popup.getMenu().setGroupCheckable(0, true, true);
        for (Map.Entry<String, Boolean> entry : filterarray.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();

            item = popup.getMenu().add(key).setCheckable(true);
            item.setChecked(value);
            // If several entries were true, the last one becomes the current choice.
            if (value) {
                selectedFilterItem = key;
            }
        }

        popup.setOnMenuItemClickListener(menuItem -> {
            selectedFilterItem = menuItem.getTitle().toString();

            for (int i = 0; i < popup.getMenu().size(); i++) {
                popup.getMenu().getItem(i).setChecked(false);
            }
            menuItem.setChecked(true);

            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            menuItem.setActionView(new View(this));
            menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return false;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    return false;
                }
            });
            return false;
        });

        popup.setOnDismissListener(menu -> {
            int maincolor = getResources().getColor(R.color.main_color);
            filter.setBackgroundColor(maincolor);

            filter.setText(selectedFilterItem);

            // Putting existing keys only replaces values in an insertion-ordered LinkedHashMap, so
            // writing inside this iteration is allowed; afterwards exactly the chosen key is true.
            for (Map.Entry<String, Boolean> entry : filterarray.entrySet()) {
                String key = entry.getKey();
                filterarray.put(key, false);
            }
            filterarray.put(selectedFilterItem, true);

            switch (mfilterType){
                case Filter1:
                    // Any choice other than "我的最愛" turns the favourite filter off.
                    favoritefilter = selectedFilterItem.equals("我的最愛") ? true : false;
                    updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, etsearch.getText().toString(), favoritefilter);
                    break;
                case Filter2:
                    // The category filter never reaches this listener because it uses
                    // CategoryFilter's own popup.
                    break;
                case Filter3:
                    // A city change resets the area three ways: the label, areaFilter, and the
                    // city's area map, so the next area popup shows "所有地區" checked. Choosing
                    // "全部縣市" clears the city.
                    filter4.setText("所有地區");
                    cityFilter = selectedFilterItem.equals("全部縣市") ? "" : selectedFilterItem;
                    areaFilter = "";
                    if (selectedFilterItem.equals("全部縣市")) {
                        cityFilter = "";
                    } else {
                        cityFilter = selectedFilterItem;
                        // The chosen label must be a key of cityAreaMap; both maps are built from
                        // the same JSON in initfilter, so city keys line up.
                        for (Map.Entry<String, Boolean> entryaa :  cityAreaMap.get(cityFilter).entrySet()) {
                            String key = entryaa.getKey();
                            (cityAreaMap.get(selectedFilterItem)).put(key, false);
                        }
                        (cityAreaMap.get (selectedFilterItem)).put("所有地區", true);
                    }
                    updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, etsearch.getText().toString(), favoritefilter);
                    break;
                case Filter4:
                    if (selectedFilterItem.equals("所有地區")) {
                        // "所有地區" clears the area so the region test uses the city alone.
                        areaFilter = "";
                    } else {
                        areaFilter = selectedFilterItem;
                    }
                    updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, etsearch.getText().toString(), favoritefilter);
                    break;
                    default:
                        break;
            }
        });
        popup.show();
    }





    /**
     * City name to area-label map; each area map starts with "所有地區" checked, followed by that
     * city's areas in file order.
     */
    Map<String, Map<String, Boolean>> cityAreaMap = new LinkedHashMap<String, Map<String, Boolean>>();
    private Map<String, Boolean> filter3array = new LinkedHashMap<String, Boolean>();

    private void initfilter() {

        // "我的附近" starts checked, which matches favoritefilter starting false.
        filter1array.put("我的附近", true);
        filter1array.put("我的最愛", false);

        filter3array.put("全部縣市", true);

        // The asset is read and parsed anew on each loadJSONFromAsset call, here in the loop test
        // and in the body. The file must be an array of objects with CityName and an AreaList of
        // objects with AreaName; optString yields "" for a missing name.
        for (int i = 0; i < loadJSONFromAsset().length(); i++) {
            Map<String, Boolean> region = new LinkedHashMap<String, Boolean>();

            JSONObject objj = loadJSONFromAsset().optJSONObject(i);


            filter3array.put(objj.optString("CityName"), false);

            JSONArray array = objj.optJSONArray("AreaList");
            region.put("所有地區", true);
            for (int j = 0; j < array.length(); j++) {
                JSONObject object = array.optJSONObject(j);
                region.put(object.optString("AreaName"), false);
            }
            cityAreaMap.put(objj.optString("CityName"), region);
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses it.
     * Both an IOException and a JSONException lead to a null return, since jsonArray stays null.
     */
    public JSONArray loadJSONFromAsset() {
        String json = null;
        JSONArray jsonArray = null;
        try {
            InputStream is = getAssets().open("CityCountyData.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            jsonArray = new JSONArray(json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Concatenated as cityFilter + areaFilter to form the address substring that updateStoreInfo
     * filters on.
     */
    String cityFilter = "";
    String areaFilter = "";

    /**
     * Needs the bound views, so it runs late in onCreate. The sheet starts in state 4 with the
     * anchor at 0.45, and the callback keeps tv1's label in step with the state.
     */
    private void initbottomsheet() {
        tapActionLayout = findViewById(R.id.tap_action_layout);
        bottomSheetView = findViewById(R.id.bottomsheet_map);

        bsBehavior = AnchorSheetBehaviour.from(bottomSheetView);
        bsBehavior.setState(4);
        bsBehavior.setAnchorOffset(0.45f);
        bsBehavior.setAnchorSheetCallback(anchorSheetCallback);
        tv1.setOnClickListener(v -> {


            // Maps the label set by onStateChanged to the next state: "展開清單" goes to 3, while both
            // "收合清單" and "顯示清單" go to 6.
            switch (tv1.getText().toString()) {
                case "展開清單":
                    bsBehavior.setState(3);
                    break;
                case "收合清單":
                    bsBehavior.setState(6);
                    break;
                case "顯示清單":
                    bsBehavior.setState(6);
                    break;

            }
        });

        tvclose.setOnClickListener(v -> {
            bsBehavior.setState(4);
        });

        // This back button appears after a list item is tapped in search mode; it shows the sheet
        // again fully open.
        tvsearchback.setOnClickListener(v -> {
            bottomsheet_map.setVisibility(View.VISIBLE);
            tvsearchback.setVisibility(View.GONE);
            bsBehavior.setState(3);
        });
    }


    private AnchorSheetBehaviour bsBehavior;

    /**
     * Focus on the search field enters search mode, and the cancel button leaves it.
     */
    private void initsearchmode() {
        etsearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                btn_searchcancel.setVisibility(View.VISIBLE);
                tapActionLayout.setVisibility(View.GONE);

                tvsearchtitle.setVisibility(View.VISIBLE);
                bottomsheet_map.setVisibility(View.VISIBLE);
                tvsearchback.setVisibility(View.GONE);
                bsBehavior.setState(3);
                // Setting the peek height to the full sheet height keeps the sheet fully open
                // while searching.
                bsBehavior.setPeekHeight(bottomSheetView.getHeight());

                // An empty query shows the empty view and a count of 0 instead of all stores;
                // results appear only once text is typed.
                if (etsearch.getText().toString().equals("")) {
                    mEmptyListView.setVisibility(View.VISIBLE);
                    mStoreListView.setVisibility(View.GONE);
                    mSelectBrandCount.setText(String.valueOf(0));
                } else {
                    updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, etsearch.getText().toString(), favoritefilter);
                }

                etsearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Applies the same empty-query rule on each keystroke, re-filtering with
                        // the typed text while keeping the current category, region and favourite
                        // filters.
                        if (s.toString().equals("")) {
                            mEmptyListView.setVisibility(View.VISIBLE);
                            mStoreListView.setVisibility(View.GONE);
                            mSelectBrandCount.setText(String.valueOf(0));
                        } else {
                            mEmptyListView.setVisibility(View.GONE);
                            mStoreListView.setVisibility(View.VISIBLE);
                            updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, s.toString(), favoritefilter);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            } else {
                // Losing focus only hides the keyboard; search mode stays until cancel is pressed.
                InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        btn_searchcancel.setOnClickListener(v -> {
            // Clearing the text fires the watcher, which shows the empty view. The updateStoreInfo
            // call at the end runs last so its visibility settings and full list win.
            etsearch.setText("");
            etsearch.clearFocus();
            bsBehavior.setState(4);
            // The peek height returns to 80 in AnchorSheetBehaviour's units, replacing the
            // full-height peek set on focus.
            bsBehavior.setPeekHeight(80);
            btn_searchcancel.setVisibility(View.GONE);
            tapActionLayout.setVisibility(View.VISIBLE);
            tvsearchtitle.setVisibility(View.GONE);
            bottomsheet_map.setVisibility(View.VISIBLE);
            tvsearchback.setVisibility(View.GONE);

            updateStoreInfo(mSelectedCategoryList, cityFilter + areaFilter, "", favoritefilter);
        });
    }


    @OnClick({R.id.filter1, R.id.filter2, R.id.filter3, R.id.filter4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter1:
                // Each case sets mfilterType before opening its popup so the dismiss listener
                // knows which filter to apply.
                mfilterType = FilterType.Filter1;
                filter(view, filter1, filter1array);
                break;
            case R.id.filter2:
                mfilterType = FilterType.Filter2;
                CategoryFilter(view);
                break;
            case R.id.filter3:
                mfilterType = FilterType.Filter3;
                filter(view, filter3, filter3array);
                break;
            case R.id.filter4:
                mfilterType = FilterType.Filter4;
                // The area popup opens only after a specific city is chosen, because the city
                // label is the key into cityAreaMap.
                if (!filter3.getText().equals("全部縣市")) {
                    filter(view, filter4, cityAreaMap.get(filter3.getText().toString()));
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TD_AddEventCallBack td_AddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack td_uploadEventCallBack = new TD_UploadEventCallBack();

        Map<String, Object> eventRecord = new HashMap<>();
        eventRecord.put("pageView", "StoreListActivity");
        eventRecord.put("pageName", getString(R.string.sidemenu_store));
        // The member field is the access token passed through MemberHelper.hashedUserId.
        eventRecord.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(this.activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventRecord, td_AddEventCallBack);
        // The page-view event is queued and then an upload is requested, each with its own
        // callback object.
        TreasureData.sharedInstance().uploadEventsWithCallback(td_uploadEventCallBack);

        setTitleText2(getIntent().getStringExtra(TITLE));
        isSelect = getIntent().getBooleanExtra(SELECT, false);

        // Select mode hides the photo and the sheet and shows the select button; the chosen store
        // then comes from list taps.
        if (isSelect) {
            mStoreThumbnail.setVisibility(View.GONE);
            btnSelect.setVisibility(View.VISIBLE);
            bottomsheet_map.setVisibility(View.GONE);

        }

        String jsonData = getIntent().getStringExtra(APPLICABLE_STORES);
        // Gson returns null for a missing extra, which makes the category listener fetch the full
        // backend list.
        mStoreInfoList = new Gson().fromJson(jsonData, new TypeToken<List<StoreSummary>>() {
        }.getType());

        initMap();
        initListView();

        // The request is always made; onRequestPermissionsResult starts the data load whether
        // permission is granted or denied.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        initfilter();
        initbottomsheet();
        initsearchmode();
    }

    private void initListView() {

        mStoreListAdapter = new StoreListAdapter(activity, isSelect);
        mStoreListAdapter.setItemClickListener(new StoreListAdapter.OnStoreListItemClickListener() {
            @Override
            public void onItemClick(String storeId) {
                // In select mode a tap only records the store for btnSelect; markers and the card
                // are left as they are.
                if (isSelect) {
                    mSelectedStoreId = storeId;
                } else {

                    // The previous id is passed first so its marker goes back to the unselected
                    // icon; showStoreInfo inside markerclick then updates mSelectedStoreId.
                    markerclick(mSelectedStoreId, storeId);

                    StoreInfoData selectedData = mServiceInfoDataMap.get(storeId);
                    if (selectedData != null) {
                        mMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(selectedData.getLocation(), 14.f), 800, null);
                    }

                    etsearch.clearFocus();

                    // A visible cancel button means search mode, so the sheet is hidden and the
                    // back button is shown instead of collapsing the sheet.
                    if (btn_searchcancel.getVisibility() == View.VISIBLE) {
                        bottomsheet_map.setVisibility(View.GONE);
                        tvsearchback.setVisibility(View.VISIBLE);
                    } else {
                        bsBehavior.setState(4);
                    }
                }
            }

            @Override
            public void onItemClickFavorite(StoreInfoData selectedinfo, int position) {

                performSetFavoriteRequest(selectedinfo.getId(), position);

                // Copies the category's plain or favourite bitmaps onto the store according to its
                // current isFav, so getMarkerOption finds the matching variant.
                Stream.of(mCategoryList).forEach(e -> {
                    if (selectedinfo.getCategoryId().equals(e.getId())) {
                        if (!selectedinfo.isFav()) {
                            selectedinfo.setBitmap_selected(e.getMap_marker().getBitmap_selected());
                            selectedinfo.setBitmap_unselected(e.getMap_marker().getBitmap_unselected());
                        } else {
                            selectedinfo.setBitmap_selected_fav(e.getMap_marker().getBitmap_selected_fav());
                            selectedinfo.setBitmap_unselected_fav(e.getMap_marker().getBitmap_unselected_fav());
                        }

                    }
                });


            }
        });
        mStoreListView.setLayoutManager(new LinearLayoutManager(activity));
        mStoreListView.setAdapter(mStoreListAdapter);
    }

    /**
     * The map arrives asynchronously; updateWorkStatus is called both here and from the data
     * listeners, so whichever of map and data is ready second draws the stores.
     */
    private void initMap() {
        final SupportMapFragment supportMapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);

        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(googleMap -> {
                mIsMapReady = true;
                mMap = googleMap;
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);
                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(23.9720000, 120.9777000), 7.f), 800, null);

                mMap.setOnMarkerClickListener(marker -> {
                    // The tag is the store id set when the marker was added in setMapView or
                    // setDataMapView.
                    String markerId = (String) marker.getTag();
                    markerclick(mSelectedStoreId, markerId);

                    // Returning false keeps the Maps default click behaviour of moving the camera
                    // to the marker and showing its info window.
                    return false;
                });
                updateWorkStatus();
            });
        }

    }

    /**
     * Restyles the previous marker as unselected at alpha 0.8, then the new one as selected at
     * alpha 1 and fills the card. When both ids are the same, the marker ends up selected. Unknown
     * ids are skipped.
     */
    private void markerclick(String oldId, String newId) {
        StoreInfoData oldinfo = mServiceInfoDataMap.get(oldId);
        if (oldinfo != null) {
            Bitmap bitmap = oldinfo.isFav() ? ((oldinfo.getBitmap_unselected_fav() == null)
                    ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                    : oldinfo.getBitmap_unselected_fav())
                    : ((oldinfo.getBitmap_unselected() == null) ? BitmapFactory
                    .decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                    : oldinfo.getBitmap_unselected());
            oldinfo.getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            oldinfo.getMarker().setAlpha(0.8f);
        }

        StoreInfoData newinfo = mServiceInfoDataMap.get(newId);
        if (newinfo != null) {
            Bitmap bitmap = newinfo.isFav() ? ((newinfo.getBitmap_selected_fav() == null) ?
                    BitmapFactory
                            .decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                    : newinfo.getBitmap_selected_fav())
                    : ((newinfo.getBitmap_selected() == null) ?
                    BitmapFactory
                            .decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                    : newinfo.getBitmap_selected());
            newinfo.getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            newinfo.getMarker().setAlpha(1f);
            showStoreInfo(newinfo);
        }

    }

    private void performSetFavoriteRequest(String serviceId, int favorite) {
        // The dialog is closed by SetFavoriteListener.onRequestDone; this request is not recorded
        // in workList.
        showProgressDialog();
        AddFavoriteBody body = new AddFavoriteBody(serviceId, favorite);
        BackendAPI.getInstance().setFavorite(body, new WMAService<>(activity, SetFavoriteListener));
    }


    private void performStoreCategoryRequest() {
        showProgressDialog();
        Log.e(TAG, "performStoreCategoryRequest");


        // Recorded before the call so updateWorkStatus keeps the dialog up until the listener
        // removes this entry.
        workList.add(storeCategoryRequestListener.getClass().getName());
        BackendAPI.getInstance().getStoreCategory(new WMAService<>(activity, storeCategoryRequestListener));
    }

    private void performStoreListMapRequest() {
        showProgressDialog();
        Log.e(TAG, "performStoreListMapRequest");
        workList.add(storeListWMARequestListener.getClass().getName());
        BackendAPI.getInstance().getStoreList(new WMAService<>(activity, storeListWMARequestListener));
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0].
     */
    public float getStoreDistance(Location currentLocation, StoreSummary storeSummary) {
        float[] results = new float[1];
        Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                storeSummary.getLocation().getLatitude(), storeSummary.getLocation().getLongitude(), results);

        return results[0];
    }

    /**
     * Same metre distance as getStoreDistance but between two LatLng points; mapclicksetdistance
     * uses it.
     */
    public float getStoreDistance2(LatLng currentLocation, StoreInfoData storeSummary) {
        float[] results = new float[1];
        Location.distanceBetween(currentLocation.latitude, currentLocation.longitude,
                storeSummary.getLocation().latitude, storeSummary.getLocation().longitude, results);

        return results[0];
    }


    /**
     * Builds view data and a marker for every store once bitmaps are ready. The distance is set
     * only when a location is known, and a non-empty list clears and refills mServiceInfoDataMap.
     * An empty list leaves the map and the entries as they were.
     */
    private void setMapView(List<StoreSummary> listdata) {

        if (!listdata.isEmpty()) {
            mSelectedStoreId = listdata.get(0).getId();
            mServiceInfoDataMap.clear();

            Stream.of(listdata).forEach(summary -> {
                StoreInfoData storeInfoData = new StoreInfoData(summary);
                if (mCurrentLocation != null) {
                    storeInfoData.setDistance(getStoreDistance(mCurrentLocation, summary));
                }
                Stream.of(mCategoryList).forEach(e -> {
                    // A store whose cate_id matches no category keeps null bitmaps and is drawn
                    // with the fallback icon.
                    if (summary.getCate_id().equals(e.getId())) {
                        if (!storeInfoData.isFav()) {
                            storeInfoData.setBitmap_selected(e.getMap_marker().getBitmap_selected());
                            storeInfoData.setBitmap_unselected(e.getMap_marker().getBitmap_unselected());
                        } else {
                            storeInfoData.setBitmap_selected_fav(e.getMap_marker().getBitmap_selected_fav());
                            storeInfoData.setBitmap_unselected_fav(e.getMap_marker().getBitmap_unselected_fav());
                        }
                    }
                });
                // Requires mMap to be set, since markers are added to it directly.
                Marker marker = mMap.addMarker(getMarkerOption(storeInfoData, false));
                marker.setTag(summary.getId());
                storeInfoData.setMarker(marker);
                mServiceInfoDataMap.put(summary.getId(), storeInfoData);
                markers.add(marker);
            });
        }
    }

    private void setDataMapView(List<StoreInfoData> listdata) {

        // Clearing removes every marker. Only the listed stores get new markers and re-put
        // entries, so entries for filtered-out stores keep references to markers that are no
        // longer on the map.
        mMap.clear();
        if (!listdata.isEmpty()) {
            mSelectedStoreId = listdata.get(0).getId();
            Stream.of(listdata).forEach(e -> {
                Marker marker = mMap.addMarker(getMarkerOption(e, false));
                marker.setTag(e.getId());
                e.setMarker(marker);
                mServiceInfoDataMap.put(e.getId(), e);

            });
        }
    }

    /**
     * Last store shown in the card; the sheet callback reads it to refresh the favourite icon.
     */
    StoreInfoData selectedStoreInfo;

    private void showStoreInfo(StoreInfoData storeInfo) {
        selectedStoreInfo = storeInfo;

        mSelectedStoreId = storeInfo.getId();
        mStoreName.setText(storeInfo.getStoreName());
        mStoreAddress.setText(storeInfo.getAddress());
        mStorePhone.setText(storeInfo.getTel());
        // A new click listener replaces the previous one on each call, so the favourite button
        // always acts on the store shown.
        img_fav.setBackgroundResource(storeInfo.isFav() ? R.mipmap.uilist_btnicon_favorite_added : R.mipmap.uilist_btnicon_favorite_normal);
        img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStoreListAdapter.setFavorite(storeInfo);
                // The icon and the request value are read after the adapter's setFavorite call, so
                // both reflect the state that call leaves; isFav true sends 0, false sends 1.
                img_fav.setBackgroundResource(storeInfo.isFav() ? R.mipmap.uilist_btnicon_favorite_added : R.mipmap.uilist_btnicon_favorite_normal);
                performSetFavoriteRequest(storeInfo.getId(), storeInfo.isFav() ? 0 : 1);

                Stream.of(mCategoryList).forEach(e -> {
                    if (storeInfo.getCategoryId().equals(e.getId())) {
                        if (!storeInfo.isFav()) {
                            storeInfo.setBitmap_selected(e.getMap_marker().getBitmap_selected());
                            storeInfo.setBitmap_unselected(e.getMap_marker().getBitmap_unselected());
                        } else {
                            storeInfo.setBitmap_selected_fav(e.getMap_marker().getBitmap_selected_fav());
                            storeInfo.setBitmap_unselected_fav(e.getMap_marker().getBitmap_unselected_fav());
                        }

                    }
                });
            }
        });
        Glide.with(activity)
                .load(storeInfo.getPhoto().getUrl())
                .placeholder(R.mipmap.img_info_bg_n_n)
                .into(mStoreThumbnail);


        if (mCurrentLocation != null) {
            // Without a known location the distance view is hidden, because setDistance was never
            // called for these stores.
            mServiceDistance.setText(StoreHelper.convertDistanceToText(this.activity, storeInfo.getDistance()));
        } else {
            mServiceDistance.setVisibility(View.GONE);
        }
    }


    /**
     * Focuses the first store: selected icon at full alpha, card filled, then the camera moves
     * according to permission and location. An empty list hides the card and shows a count of 0.
     */
    private void updateMapFragmentInfo(List<StoreInfoData> listdata) {
        if (!listdata.isEmpty()) {
            StoreInfoData data = listdata.get(0);
            if (data != null) {
                Bitmap bitmap = data.isFav() ? ((data.getBitmap_selected_fav() == null) ? BitmapFactory
                        .decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                        : data.getBitmap_selected_fav())
                        : ((data.getBitmap_selected() == null) ? BitmapFactory
                        .decodeResource(getResources(), R.mipmap.img_store_map_location_h)
                        : data.getBitmap_selected());

                data.getMarker().setAlpha(1f);
                data.getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                showStoreInfo(data);
            }


            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
                if (mCurrentLocation != null) {
                    try {

                        double storeLat = data.getLocation().latitude;
                        double storeLng = data.getLocation().longitude;
                        double userLat = mCurrentLocation.getLatitude();
                        double userLng = mCurrentLocation.getLongitude();

                        // LatLngBounds needs the south-west corner first, hence the min/max. A
                        // user at (25.0, 121.5) and a store at (24.9, 121.6) give corners (24.9,
                        // 121.5) and (25.0, 121.6).
                        double minlat = userLat < storeLat ? userLat : storeLat;
                        double minlng = userLng < storeLng ? userLng : storeLng;
                        double maxlat = userLat < storeLat ? storeLat : userLat;
                        double maxlng = userLng < storeLng ? storeLng : userLng;

                        LatLngBounds bounds = new LatLngBounds(
                                new LatLng(minlat, minlng), new LatLng(maxlat, maxlng));
                        mMap.animateCamera(CameraUpdateFactory
                                .newLatLngBounds(bounds, Utility.convertDpToPixel(50, activity))
                                , 800, null);

                    } catch (Exception e) {
                        // Any exception while building the bounds or animating is only logged, and
                        // the camera stays where it was.
                        e.printStackTrace();
                    }
                }
            } else {
                // Without permission the camera zooms to the store alone at zoom 14; with
                // permission but no fix, it is not moved.
                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(data.getLocation(), 14.f), 800, null);

            }
            mServiceInfoContainer.setVisibility(View.VISIBLE);
        } else {
            mSelectBrandCount.setText("0");
            mServiceInfoContainer.setVisibility(View.GONE);
        }


    }


    private void updateListInfo(List<StoreInfoData> listdata) {
        // Hands the filtered list to the adapter; what addAll does with earlier items is up to
        // StoreListAdapter.
        mStoreListAdapter.addAll(listdata);
    }

    /**
     * Safe to call repeatedly: the dialog closes only when no request is pending, and stores are
     * drawn only once both the map and the data are ready.
     */
    private void updateWorkStatus() {
        if (workList.isEmpty()) {
            dismissProgressDialog();
        }

        if (mIsMapReady && mIsRequestDone) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            }
            // A null categoryids skips every filter, so favoritefilter, city, area and search are
            // ignored on this first full draw.
            updateStoreInfo(null, null, "", favoritefilter);
        }
    }

    public LocationRequest getLocationRequest() {
        // Intervals are in milliseconds: updates about every 10 s, and never faster than every 5
        // s.
        return LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                // Retries the whole chain after the user fixes the location settings; any other
                // result loads stores without location.
                locationUpdate();
            } else {
                performStoreCategoryRequest();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes the one-shot callback in case no location result arrived before the activity
        // ended.
        LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(mLocationCallback);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array returns without starting any data request.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case REQUEST_LOCATION:
                // Both the reported result and a fresh permission check must pass before location
                // is used; otherwise stores load without it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationUpdate();
                } else {
                    performStoreCategoryRequest();
                }
                break;
        }
    }

    /**
     * mSelectedStoreId must match a store in mStoreInfoList; when none matches, nothing is
     * returned.
     */
    @OnClick(R.id.btn_select)
    void btnSelect() {
        // mSelectedStoreId comes from a list tap in select mode, or defaults to the first store
        // after each rebuild or filter.
        Intent intent = new Intent();
        if (mStoreInfoList == null) {
            return;
        }
        StoreSummary store = Stream.of(mStoreInfoList)
                .filter(s -> TextUtils.equals(s.getId(), mSelectedStoreId))
                .findFirst().orElse(null);
        if (store == null) {
            return;
        }
        String name = store.getName();
        intent.putExtra(STORE_ID, mSelectedStoreId);
        intent.putExtra(STORE_NAME, name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.store_info_container)
    void storeInfoClick() {
        // An empty id, as after a filter left no stores, or select mode keeps the card from
        // opening the detail screen.
        if (!TextUtils.isEmpty(mSelectedStoreId) && !isSelect) {
            StoreDetailActivity.launch(activity, mSelectedStoreId);
        }
    }
}
