/*
 * Shows a list of stores that the user can narrow by category tab, search text, city and area
 * spinners and a favorites option. Tapping a store opens its detail page, or, when the screen was
 * started with action "Reserve", returns the picked store to the caller. On create it builds the
 * filters and the list, fetches the categories and asks for fine location permission; the
 * permission answer leads either to a single location fix or straight to getStoreList. When a
 * location is known, each store gets a distance and the list is sorted before it goes to
 * StoreListAdapter. The category list in storeFilterTabs is shared with the adapter, the detail
 * page and the tab scroll, and the category and store requests may finish in either order.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityStoreListBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.StoreHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreListActivity extends BaseActivity<ActivityStoreListBinding> {
    private static final String TAG = StoreListActivity.class.getSimpleName();
    /**
     * Request code checked in onRequestPermissionsResult for the fine location prompt made in
     * onCreate.
     */
    private static final int REQUEST_LOCATION = 2;
    /**
     * Request code checked in onActivityResult after the location settings dialog opened by
     * locationUpdate.
     */
    private static final int REQUEST_CHECK_SETTINGS = 105;

    StoreListAdapter storeListAdapter;
    StoreFilterTabsAdapter storeFilterTabsAdapter;
    ArrayAdapter<String> areaAdapter;
    /**
     * Id of the last category tab clicked after the stores loaded; it stays null until then, and
     * the adapter treats an empty value as no category restriction.
     */
    String filterText;
    /**
     * True while the top spinner shows "我的最愛". It is only recomputed once the store list has data.
     */
    boolean favorite = false;
    private Location mCurrentLocation;
    /**
     * City name mapped to its area names, filled once from the asset in initSpinnerFilter; the
     * LinkedHashMap keeps the file's order.
     */
    Map<String, ArrayList<String>> areaMap = new LinkedHashMap<>();
    List<StoreFilterTabs> storeFilterTabs = new ArrayList<>();
    String searchText = "";
    /**
     * Value of the "action" extra, or null when absent. "Reserve" changes what a row click does,
     * and any non-empty value also narrows the list when it loads.
     */
    String fromAction = "";

    /**
     * Takes the newest location in the batch, stores it in MemberHelper, loads the stores and then
     * unregisters itself, so only the first result triggers a load.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Log.e(TAG, "onLocationResult");
            mCurrentLocation = locationResult.getLastLocation();
            MemberHelper.setLocation(mCurrentLocation);
            getStoreList();
            LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromAction = getIntent().getStringExtra("action");
        binding.btnTips.setVisibility(View.VISIBLE);
        binding.btnTips.setOnClickListener(v -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_service_store));
        binding.btnBack.setOnClickListener(view -> finish());
        // The filter listeners set up here call storeListAdapter, which initListView creates on
        // the next line.
        initSpinnerFilter();
        initListView();
        getStoreCategory();
        initSearch();
        // The store list is not loaded here; onRequestPermissionsResult starts the load, with or
        // without a location.
        ActivityCompat.requestPermissions( this, new String[] {  Manifest.permission.ACCESS_FINE_LOCATION  }, REQUEST_LOCATION);
    }

    public void initSearch()
    {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming makes whitespace-only input count as empty, which hides the clear
                // button and makes the adapter skip the name filter.
                searchText = charSequence.toString().trim();
                binding.btnClear.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Before the first load there is nothing to filter; the text is only kept in
                // searchText for the next filter call.
                if (storeListAdapter.getTotalCount() > 0)
                {
                    storeListAdapter.filter(filterText, searchText, binding.filterCity.getSelectedItem().toString(), binding.filterArea.getSelectedItem().toString(),favorite);
                }
            }
        });
        // Clearing goes through the watcher above, so the list is filtered again with an empty
        // search.
        binding.btnClear.setOnClickListener(view -> binding.etSearch.setText(""));
    }

    public void initSpinnerFilter()
    {
        // Top spinner with the fixed options from R.array.store_filter; only the "我的最愛" entry
        // changes filtering.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_bg, getResources().getStringArray(R.array.store_filter));
        binding.filter.setAdapter(arrayAdapter);
        binding.filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (storeListAdapter.getTotalCount() > 0)
                {
                    favorite = binding.filter.getSelectedItem().toString().equals("我的最愛");
                    storeListAdapter.filter(filterText, searchText, binding.filterCity.getSelectedItem().toString(), binding.filterArea.getSelectedItem().toString(), favorite);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The asset is read as an array of objects, each with a CityName and an AreaList of
        // objects holding an AreaName.
        JSONArray cityCountyArr =  Util.loadJSONFromAsset(this, "CityCountyData.json");
        List<String> citys = new ArrayList<>();
        // Position 0 means no city restriction; the adapter's filter removes this label before
        // matching addresses.
        citys.add("全部縣市");
        // The adapter wraps the same citys list that the loop below fills, so those cities appear
        // in the spinner.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_bg,citys);
        for (int i = 0; i <cityCountyArr.length(); i++) {
            JSONObject jsonObject = cityCountyArr.optJSONObject(i);
            citys.add(jsonObject.optString("CityName"));

            JSONArray areaArr =  jsonObject.optJSONArray("AreaList");
            ArrayList<String> areas = new ArrayList<>();
            for (int j = 0; j <areaArr.length(); j++){
                JSONObject o = areaArr.optJSONObject(j);
                areas.add(o.optString("AreaName"));
            }
            areaMap.put(jsonObject.optString("CityName"), areas);
        }

        binding.filterCity.setAdapter(cityAdapter);
        binding.filterCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The area spinner is rebuilt on every city change: "全部地區" first, then the chosen
                // city's areas. For example, a city with three areas gives four entries, and the
                // new adapter starts again from its first entry.
                List<String> areas = new ArrayList<>();
                areas.add("全部地區");
                String city = binding.filterCity.getSelectedItem().toString();
                if (!city.equals("全部縣市"))
                {
                    // A city missing from areaMap leaves only the "全部地區" entry.
                    for (Map.Entry<String, ArrayList<String>> entry : areaMap.entrySet()) {
                        if (city.equals(entry.getKey()))
                        {
                            areas.addAll(entry.getValue());
                        }
                    }
                }
                areaAdapter = new ArrayAdapter<>(StoreListActivity.this, R.layout.item_spinner_bg,areas);
                binding.filterArea.setAdapter(areaAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.filterArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
              // An area change refilters using the current city and area labels together with the
              // other filter state.
              if (storeListAdapter.getTotalCount() > 0)
                {
                    storeListAdapter.filter(filterText, searchText, binding.filterCity.getSelectedItem().toString(), binding.filterArea.getSelectedItem().toString(), favorite);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    public void initListView()
    {
        storeListAdapter = new StoreListAdapter(this);
        binding.storeList.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(new StoreListAdapter.onClickListener() {
            @Override
            public void onItemClick(StoreSummary store, int position) {
                // In reserve mode a row click picks a store for the caller instead of opening its
                // details.
                if (fromAction != null && fromAction.equals("Reserve"))
                {
                    // Only stores whose filter list contains "Reserve" can be booked. Confirming
                    // returns the store under "store" with RESULT_OK and closes this screen.
                    if (store.getStoreFilter().contains("Reserve"))
                    {
                        Util.showTwoBtnCommonDialog(StoreListActivity.this, getString(R.string.motoreserve_title),
                                "是否預約 " + store.getName() + " ?", "否", "是", null, view -> {
                                    Intent data = new Intent();
                                    data.putExtra("store", store);
                                    setResult(RESULT_OK, data);
                                    finish();
                                });
                    }else{
                        Util.showCommonDialog(StoreListActivity.this,
                                getString(R.string.g_hint),
                                "此店家未開啟預約服務",null);
                    }
                }else
                {
                    // The detail page gets the store and the current category tabs. The cast works
                    // because storeFilterTabs is only ever the ArrayList it was created as,
                    // cleared and refilled in place.
                    Intent intent = new Intent(StoreListActivity.this, StoreDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store", store);
                    bundle.putSerializable("filter", (Serializable) storeFilterTabs);
                    intent.putExtras(bundle);
                    // When the detail page returns RESULT_OK with a "store" extra, the returned
                    // store replaces the row at the clicked position.
                    activityLauncher.launch(intent, result -> {
                        if(result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null)
                            {
                                StoreSummary intentStore = (StoreSummary) data.getSerializableExtra("store");
                                storeListAdapter.upDateStore(intentStore, position);
                            }
                        }
                    });
                }
            }
            @Override
            public void setFavorite(StoreSummary store, int isFav) {
                // isFav is 1 when the store was just marked favorite and 0 when unmarked. It is sent
                // to the API as is.
                setFavStore(store.getId(), isFav);
            }
        });
    }
    
    /**
     * Sends the new favorite state for one store. The adapter has already flipped the flag on
     * screen before this call.
     */
    public void setFavStore(String shopID, int isFav)
    {
        ApiHelper.setFavStore(mContext, shopID, isFav, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                // Only a success shows the server message. On failure the flag the adapter toggled
                // is put back.
                runOnUiThread(() -> {
                    Util.showCommonDialog(StoreListActivity.this, getString(R.string.g_hint),
                            response.getRM(), null);
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    // isFav 0 means the user had just removed the favorite, so the revert sets it
                    // back to true; isFav 1 reverts to false. Every entry with the same id is
                    // reverted.
                    for (StoreSummary s : storeListAdapter.dataList) if (s.getId().equals(shopID)) s.setFav(isFav == 0);
                    storeListAdapter.notifyDataSetChanged();
                });
            }
        });
    }
    
    /**
     * Builds the category tab row from the fetched categories and passes fromAction to the tab
     * adapter.
     */
    public void initFilterList(List<StoreFilterTabs> stores)
    {
        storeFilterTabsAdapter = new StoreFilterTabsAdapter(this, fromAction);
        storeFilterTabsAdapter.setData(stores);
        storeFilterTabsAdapter.setOnItemClickListener(new StoreFilterTabsAdapter.onClickListener() {
            @Override
            public void onItemFilterClick(String filter) {
                // A tab clicked before the stores have loaded is ignored and filterText stays
                // unchanged.
                if (storeListAdapter.getTotalCount() > 0)
                {
                    filterText = filter;
                    storeListAdapter.filter(filterText, searchText, binding.filterCity.getSelectedItem().toString(),  binding.filterArea.getSelectedItem().toString(), favorite);
                }

            }
        });
        binding.filterTabs.setAdapter(storeFilterTabsAdapter);
        binding.filterTabs.setNestedScrollingEnabled(false);
        binding.filterTabsBar.bindRecyclerView( binding.filterTabs);
    }

    public void getStoreList()
    {
        // The progress dialog is dismissed on the UI thread in both outcomes.
        showProgressDialog();
        ApiHelper.getStoreList(mContext, new Callback<List<StoreSummary>>() {
            @Override
            public void onResponse(List<StoreSummary> response) {
                if (!response.isEmpty()) {
                    Log.i("1231564", response.get(0).getAddress());
                }
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Without a location the stores keep no computed distance and stay in the
                    // order the server sent.
                    if (mCurrentLocation != null)
                    {
                        MemberHelper.setLocation(mCurrentLocation);
                        for (StoreSummary storeSummary: response)
                        {
                            // The distance is in meters, from getStoreDistance.
                            storeSummary.setDistance(getStoreDistance(mCurrentLocation,storeSummary));
                        }
                        // Sorted with StoreHelper's distance comparator, the same comparator the
                        // adapter's filters use.
                        Collections.sort(response, new StoreHelper.distanceComparatorForStoreList());
                    }

                    // The adapter keeps the list reference passed here. getStoreCategory fills
                    // this same list, so a category response arriving later also reaches the
                    // adapter.
                    storeListAdapter.setData(response, storeFilterTabs);
                    StoreHelper.setStoreSummaryList(response);
                    // When the screen was opened with an action, the list is narrowed to stores
                    // tagged with it and the tab row scrolls to the matching tab.
                    if (!TextUtils.isEmpty(fromAction))
                    {
                        storeListAdapter.actionFilter(fromAction);
                        scrollToActionTab();
                    }
                });
            }
            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);
                    // The dialog's click handler does nothing, so the screen stays open with an
                    // empty list.
                    Util.showCommonDialog(mContext, "訊息", errorMessage, view -> {});
                });
            }
        });
    }
    
    /**
     * Scrolls the tab row to the tab whose id is fromAction. If fromAction matches no tab, index
     * stays -1 and the scroll goes to position 1. A match at 0 scrolls to 2.
     */
    private void scrollToActionTab()
    {
        int index  = -1;
        // If the categories have not arrived yet the list is empty and the scroll goes to position
        // 1; getStoreCategory scrolls again once both responses are in.
        for (int i = 0; i < storeFilterTabs.size(); i++)
        {
            if (storeFilterTabs.get(i).getId().equals(fromAction))
            {
                index = i;
                break;
            }
        }
        binding.filterTabs.scrollToPosition(index + 2);
    }

    public void getStoreCategory()
    {
        // This call and getStoreList each show the progress dialog, and their responses can arrive
        // in either order.
        showProgressDialog();
        ApiHelper.getStoreCategory(mContext, new Callback<List<StoreFilterTabs>>() {
            @Override
            public void onResponse(List<StoreFilterTabs> response) {
                runOnUiThread(() -> {
                    // Filling the field also decides which tabs StoreDetailActivity receives and
                    // which tab getStoreList scrolls to.
                    storeFilterTabs.clear();
                    storeFilterTabs.addAll(response);
                    // The tab adapter receives the response list itself, while storeFilterTabs
                    // holds a copy of its contents.
                    initFilterList(response);
                    // Existing rows rebind so their per-store tab strips use the categories that
                    // were just filled in.
                    storeListAdapter.notifyDataSetChanged();
                    // The tab scroll runs here only if the stores already loaded; otherwise
                    // getStoreList does it after setData.
                    if (storeListAdapter.getTotalCount() > 0 && !TextUtils.isEmpty(fromAction))
                    {
                        scrollToActionTab();
                    }
                });
            }
            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", errorMessage, view -> {});
                });
            }
        });
    }

    /**
     * Returns the straight-line distance in meters. Location.distanceBetween writes it into
     * results[0]. The store must have a non-null location.
     */
    public float getStoreDistance(Location mCurrentLocation, StoreSummary storeSummary)
    {
        float[] distance = new float[1];
        Location.distanceBetween( mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), storeSummary.getLocation().getLatitude(), storeSummary.getLocation().getLongitude(), distance);
        return distance[0];
    }

    /**
     * Goes through permission check, location settings check, availability check and then one
     * location request. Each dead end falls back to getStoreList without a location, and the
     * settings dialog case resumes in onActivityResult.
     */
    private void locationUpdate() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(getLocationRequest());

            LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build())
                    .addOnSuccessListener(locationSettingsResponse -> {
                        // Settings allow the request, but a fix may still be unavailable. In that
                        // case, or if the check fails, the list loads without distances.
                        LocationServices.getFusedLocationProviderClient(mContext).getLocationAvailability().addOnSuccessListener(locationAvailability -> {
                            if (locationAvailability.isLocationAvailable()) {
                                // Just once to request for location
                                LocationServices.getFusedLocationProviderClient(mContext).requestLocationUpdates(getLocationRequest(), mLocationCallback, getMainLooper());
                            }
                            else {
                                getStoreList();
                            }
                        }).addOnFailureListener(e -> {
                            getStoreList();
                        });
                    }).addOnFailureListener(e -> {
                        // A resolvable settings failure opens the settings dialog; other failures
                        // load the list without a location. The user's answer comes
                        // back in onActivityResult under REQUEST_CHECK_SETTINGS.
                        try {
                            if (e instanceof ResolvableApiException) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                            } else {
                                getStoreList();
                            }
                        } catch (IntentSender.SendIntentException sie) {
                            Log.e(TAG, sie.toString());
                            getStoreList();
                        }

                    });
        }
        else {
            getStoreList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result means the permission prompt was interrupted; neither a location request
        // nor a list load starts.
        if (grantResults.length == 0)
            return;

        if (requestCode == REQUEST_LOCATION) {
            // Both the reported grant and a fresh permission check must pass before
            // locationUpdate, which checks the permission again itself.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationUpdate();
            }
            else {
                getStoreList();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters the callback in case no location result arrived before the screen closes.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Accepting the settings dialog runs the whole locationUpdate chain again; declining
            // loads the list without a location.
            if (resultCode == RESULT_OK) {
                locationUpdate();
            }
            else {
                getStoreList();
            }
        }
    }

    /**
     * Used both for the settings check and the actual request: 10000 ms interval and 5000 ms
     * fastest interval. The callback removes itself after its first result.
     */
    public LocationRequest getLocationRequest() {
        return LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000);
    }
}
