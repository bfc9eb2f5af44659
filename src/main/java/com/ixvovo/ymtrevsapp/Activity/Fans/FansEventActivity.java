/*
 * Shows fan-only events filtered by city. The city spinner is filled from the bundled
 * CityCountyData.json asset. Each spinner selection calls getEventList, which asks the backend for
 * that city's events and passes the result to initBanner. initBanner loads the list into
 * FansEventListAdapter and makes each item open its redirect URL in WebActivity. Both API
 * callbacks post to the UI thread before they touch the progress dialog or the adapter.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansEventBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListInfo;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FansEventActivity extends BaseActivity<ActivityFansEventBinding> {
    /**
     * Created in onCreate and dereferenced by initBanner, so it must exist before any event fetch
     * completes.
     */
    FansEventListAdapter fansEventListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("專屬好康", false);
        initSpinnerFilter();

        // The spinner listener is already registered at this point, but the selection callback is
        // delivered after layout, so the adapter is assigned before the first fetch can return.
        fansEventListAdapter = new FansEventListAdapter(this);
        binding.eventList.setAdapter(fansEventListAdapter);
        binding.eventList.setHasFixedSize(false);
    }

    /**
     * CityName is the spinner's display text, including the "全部縣市" entry at position 0, and is
     * sent to ApiHelper.EventList unchanged.
     */
    private void getEventList(String CityName) {
        showProgressDialog();
        ApiHelper.EventList(mContext, CityName, new Callback<List<MemberEventListInfo>>() {
            @Override
            public void onResponse(List<MemberEventListInfo> eventListInfo) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null or empty result clears whatever list was shown before.
                    initBanner(eventListInfo != null ? eventListInfo : new ArrayList<MemberEventListInfo>());

                });
            }

            @Override
            public void onFailure(int code, Throwable error) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // On failure the error is turned into a message shown in a dialog whose button
                    // does nothing else, and the list from the previous load stays on screen.
                    String message = ErrorHelper.handleError(error);
                    Util.showCommonDialog(mContext, "訊息", message, (view) -> {
                    });
                });
            }
        });
    }

    /**
     * Each load replaces the adapter data, rebuilds its filtered copy through filter(), and
     * registers the click listener again; the adapter keeps only the latest listener.
     */
    private void initBanner(List<MemberEventListInfo> eventListInfo) {
        fansEventListAdapter.setData(eventListInfo);
        fansEventListAdapter.filter();

        fansEventListAdapter.setOnItemClickListener(eventInfo -> {
            // The page title comes from the fans_event string resource, and the URL is the tapped
            // item's redirect_url.
            WebActivity.launch(mContext, R.string.fans_event, eventInfo.getRedirect_url(), WebActivity.UrlType.GOODS_NEWS);
        });
    }

    private void Toast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Position 0 is "全部縣市", followed by one entry per CityName in the asset, in file order; for
     * example, an asset holding 22 cities gives 23 spinner entries.
     */
    private void initSpinnerFilter() {
        //載入表格資料
        JSONArray Data = Util.loadJSONFromAsset(FansEventActivity.this, "CityCountyData.json");
        List<String> CityName = new ArrayList<>();

        CityName.add("全部縣市");

        // The adapter wraps the same CityName list object, so names added by the loop below still
        // appear in the spinner.
        ArrayAdapter<String> Cityadapter = new ArrayAdapter<>(this, R.layout.item_spinner_bg, CityName);

        for (int i = 0; i < Data.length(); i++) {
            JSONObject City = Data.optJSONObject(i);

            CityName.add(City.optString("CityName"));

            JSONArray Area = City.optJSONArray("AreaList");
            ArrayList<String> Arealist = new ArrayList<>();

            for (int j = 0; j < Area.length(); j++) {
                JSONObject area = Area.optJSONObject(j);
                Arealist.add(area.optString("AreaName"));
            }
        }

        binding.filterCity.setAdapter(Cityadapter);
        // Every selection, including the spinner's initial one, triggers a new backend fetch for
        // the chosen city.
        binding.filterCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                ArrayList<String> Area = new ArrayList<>();

                // The spinner items are plain strings, so toString returns the city name exactly
                // as displayed.
                String City = binding.filterCity.getSelectedItem().toString();

                getEventList(City);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
