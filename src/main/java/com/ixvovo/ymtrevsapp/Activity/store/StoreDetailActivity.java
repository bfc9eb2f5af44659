/*
 * Shows one store from a StoreSummary passed in the launching Intent, next to a MapView centred on
 * it. onCreate reads the "store" and "filter" extras, wires the buttons and asks the API for sale
 * and repair text. The map loads asynchronously, and only onMapReady fills the name, address,
 * hours, phone, favourite icon, photo and filter tabs. A favourite tap changes the StoreSummary at
 * once and reverts it if the request fails. The hardware back press returns the changed store as
 * the activity result, and the lifecycle overrides forward each callback to the MapView, which
 * needs them to run.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageReservationActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatRoomActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityStoreDetailBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseActivity<ActivityStoreDetailBinding> implements OnMapReadyCallback {

    private static final String TAG = "StoreDetailActivity";
    /**
     * Null until onMapReady runs, so anything that moves the camera or adds a marker must check it
     * or run only after that callback.
     */
    private GoogleMap mMap;
    StoreSummary store;
    /**
     * Set by the first favourite tap and never cleared; onBackPressed uses it to decide whether to
     * return RESULT_OK with the store.
     */
    boolean clickFavorite=false;
    /**
     * Replaced in onCreate by the "filter" extra; it holds the full tab list that initFilterList
     * narrows to this store's filter ids.
     */
    List<StoreFilterTabs> storeFilterTabs=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // The store is dereferenced without a check when the reserve button is set up and when
        // getStoreDetail is called, so the launching Intent must carry it under "store".
        store = (StoreSummary) bundle.getSerializable("store");
        // This is an unchecked cast, so the extra must be a serializable list whose elements are
        // StoreFilterTabs.
        storeFilterTabs = (ArrayList<StoreFilterTabs>) bundle.getSerializable("filter");

        // The MapView must receive onCreate with the saved state before getMapAsync; onMapReady is
        // then called back once the map is available.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);

        binding.btnBack.setOnClickListener((v) -> {
            finish();
        });

        binding.storeView.setOnClickListener(view -> {
            returnPosition();
        });

        binding.btnTips.setOnClickListener((v) -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_service_store_com);
        });

        binding.btnPosition.setOnClickListener(view -> {
            returnPosition();
        });
        // 點擊地址，導航到該位置
        binding.tvStoreAddress.setOnClickListener(view -> {
            if (store != null) {
                // 檢查權限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "請開啟定位權限", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A null location means no position is known yet, which leads to the retry toast
                // in the else branch.
                Location currentLocation = MemberHelper.getCurrentLocation();
                if (currentLocation != null) {
                    // 起點坐標
                    double startLat = currentLocation.getLatitude();
                    double startLng = currentLocation.getLongitude();

                    // 終點坐標
                    double endLat = store.getLocation().getLatitude();
                    double endLng = store.getLocation().getLongitude();

                    // 指定導航起點和終點
                    String saddr = "saddr=" + startLat + "," + startLng;
                    String daddr = "daddr=" + endLat + "," + endLng;

                    // 建立帶有起點和終點的 URI
                    Uri gmmIntentUri = Uri.parse("https://maps.google.com/maps?" + saddr + "&" + daddr);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Pinning the Google Maps package means resolveActivity returns null when that
                    // app is absent, so a toast is shown instead of startActivity throwing
                    // ActivityNotFoundException.
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // 檢查是否安裝了 Google Maps
                    if (mapIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(mapIntent);
                    } else {
                        Toast.makeText(mContext, "請安裝 Google Maps 應用程式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "無法取得目前位置，請稍後再試", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 點擊電話號碼，撥打電話
        binding.tvStorePhone.setOnClickListener(view -> {
            if (store != null) {
                // 打開撥號界面（不需要權限）
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", store.getTel(), null));
                startActivity(intent);
            }
        });

        // List.contains compares with equals, so the button appears only when the filter list
        // holds exactly "Reserve" and a member is logged in.
        binding.btnReserve.setVisibility(store.getStoreFilter().contains("Reserve") && MemberHelper.isLogin(mContext)? View.VISIBLE:View.GONE);
        binding.btnReserve.setOnClickListener((v) -> {
            Intent intent = new Intent(this, GarageReservationActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("store", store);
            intent.putExtras(bundle1);
            startActivity(intent);
        });

        binding.btnMessage.setOnClickListener((v) -> {
            Intent intent = new Intent(this, ChatRoomActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("store", store);
            intent.putExtras(bundle1);
            startActivity(intent);
        });

        // This runs independently of the map, so the sale and repair text can arrive before or
        // after onMapReady fills the other fields.
        getStoreDetail(store.getId());
    }

    public void getStoreDetail(String id) {
        Log.i("3423", id);
        // Both handlers post to runOnUiThread before touching views, because the callback may
        // arrive on another thread.
        ApiHelper.getStoreDetail(mContext, id, new Callback<StoreDetailResponse.Results>() {
            @Override
            public void onResponse(StoreDetailResponse.Results results) {
                runOnUiThread(() -> {
                    binding.tvSaleItem.setText("銷售產品: " + results.getSale_item());
                    binding.tvRepairItem.setText("維修保養: " + results.getRepair_item());
                });
            }

            @Override
            public void onFailure(int code, Throwable tr) {
            }
        });
    }

    /**
     * Does nothing until onMapReady has set mMap; before that, mMap is null.
     */
    private void returnPosition() {
        if (store != null && mMap != null) {
            // The camera centre is placed 0.0028 degrees of latitude south of the store at zoom
            // 16, so with the default north-up bearing the marker shows above the middle of the
            // map.
            LatLng storePosition = new LatLng(store.getLocation().getLatitude() - 0.0028f, store.getLocation().getLongitude());
            //移動地圖到指定經緯度
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, 16));
        }
    }

    /**
     * mMap is assigned first so that returnPosition and addMarkerToMap can use it; the store
     * fields stay empty until this callback runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //使用 GoogleMap 物件操作地圖
        this.mMap = googleMap;

        if (store != null) {
            LatLng storePosition = new LatLng(store.getLocation().getLatitude() - 0.0028f, store.getLocation().getLongitude());
            //移動地圖到指定經緯度
            this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, 16));

            addMarkerToMap(store);

            initStoreInfo(store);
        }

        // 設置標記的點擊監聽器
        this.mMap.setOnMarkerClickListener(marker -> {
            // 移動地圖並展示標記的 infoWindow
            if (store != null) {
                LatLng storePosition = new LatLng(store.getLocation().getLatitude() - 0.0028f, store.getLocation().getLongitude());
                //移動地圖到指定經緯度
                this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, 16));
                marker.showInfoWindow(); // 顯示標記的 infoWindow
            }
            return true; // 返回 true，以防止地圖的默認行為攔截該事件
        });
    }

    private void initStoreInfo(StoreSummary store) {
        binding.tvStoreName.setText(store.getName());
        binding.tvStoreAddress.setText(store.getAddress());
        // The work-hours string is parsed as HTML, so its markup is rendered rather than shown as
        // text.
        binding.tvWorkHours.setText(Html.fromHtml(store.getWorkHour()));
        binding.tvStorePhone.setText(store.getTel());

        // 收藏功能===========
        binding.imgFav.setBackgroundResource(store.isFav() ? R.mipmap.service_listicon_fav_2 : R.mipmap.service_listicon_fav_1);
        binding.imgFav.setOnClickListener(view -> {
            setFavorite(store);
        });
        // 收藏功能===========

        Glide.with(this)
                .load(store.getPhoto())
                .placeholder(R.mipmap.misc_service_icon_ysp)
                .into(binding.storeImg);

        // The store's filter strings decide which of the tabs passed in through the Intent are
        // shown.
        initFilterList(store.getStoreFilter());

    }


    // 設定收藏
    public void setFavorite(StoreSummary store) {
        // This is set before the request, so a tap whose request later fails still makes
        // onBackPressed return a result.
        clickFavorite = true;
        int status;
        // Status 1 adds the favourite and 0 removes it; the flag is flipped before the request so
        // the icon changes immediately.
        if (store.isFav()) {
            status = 0;
            store.setFav(false);
        } else {
            status = 1;
            store.setFav(true);
        }
        setFavStore(store.getId(), status);

        //改變收藏按鈕狀態
        binding.imgFav.setBackgroundResource(store.isFav() ? R.mipmap.service_listicon_fav_2 : R.mipmap.service_listicon_fav_1);
    }

    // 收藏行為
    public void setFavStore(String id, int status) {
        // On success the server's RM message is shown in a dialog; the local flag was already
        // flipped in setFavorite.
        ApiHelper.setFavStore(mContext, id, status, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                runOnUiThread(() -> {
                    Util.showCommonDialog(StoreDetailActivity.this, getString(R.string.g_hint), response.getRM(), null);
                });
            }

            @Override
            public void onFailure(int code, Throwable tr) {
                runOnUiThread(() -> {
                    // This undoes the optimistic flip: status 0 meant removing, so fav goes back
                    // to true; status 1 sets it back to false.
                    store.setFav(status == 0);
                    binding.imgFav.setBackgroundResource(store.isFav() ? R.mipmap.service_listicon_fav_2 : R.mipmap.service_listicon_fav_1);
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set only after a favourite tap; btnBack calls finish() directly and sets
        // no result.
        if (clickFavorite) {
            Intent intent = new Intent();

            intent.putExtra("store", store);

            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void initFilterList(List<String> filter) {
        // A new adapter is built on each call; filter swaps its list for the matching tabs and
        // switches it to the small layout.
        StoreFilterTabsAdapter storeFilterTabsAdapter = new StoreFilterTabsAdapter(this);
        storeFilterTabsAdapter.filter(storeFilterTabs, filter);
        binding.filterTabs.setAdapter(storeFilterTabsAdapter);
        binding.filterTabs.setNestedScrollingEnabled(false);
    }


    /**
     * The marker uses the store's exact coordinates, not the offset camera centre, and needs mMap
     * to be set, so it is called only from onMapReady.
     */
    public void addMarkerToMap(StoreSummary store) {
        // 標記的經緯度
        double latitude = store.getLocation().getLatitude();
        double longitude = store.getLocation().getLongitude();

        // 建立 MarkerOptions 物件並設定經緯度和標題
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(store.getName()); // 從 store 物件獲取標題文字

        // 將標記添加到地圖
        mMap.addMarker(markerOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.mapView != null) {
            binding.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (binding.mapView != null) {
            // The MapView is paused before super.onPause, the reverse of onResume, where super
            // runs first.
            binding.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A NullPointerException thrown by MapView.onDestroy is logged and swallowed so that
        // super.onDestroy still runs.
        if (binding != null && binding.mapView != null) {
            try {
                binding.mapView.onDestroy();
            } catch (NullPointerException e) {
                Log.e(TAG, "Error while attempting MapView.onDestroy(), ignoring exception", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.mapView != null) {
            // Lets the MapView store its own state in the same bundle that it reads back in
            // onCreate.
            binding.mapView.onSaveInstanceState(outState);
        }
    }
}
