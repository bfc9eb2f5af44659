/*
 * Shows the signed-in user's motorcycles in a swipeable pager, along with action buttons and a
 * list of related apps. When the view is created it requests the app list and then calls
 * initLogin. If the user is logged out, initLogin shows a login placeholder; otherwise
 * getMotorList fetches the motors, and a non-empty response rebuilds the pager through initBanner.
 * The shared field motoInfo holds the selected motor: initBanner sets it, page swipes and activity
 * results change it, and an empty response clears it. Every per-motor button reads motoInfo and
 * shows a hint dialog when it is null.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.ARAS.RoadWarningActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageMotorInfoActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageReservationActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageTPMS;
import com.ixvovo.ymtrevsapp.Activity.motor.BindMotorActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MotoRecordActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MotorListActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MyMotorPagerAdapter;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.FragmentGarageBinding;
import com.ixvovo.ymtrevsapp.model.backend.APPInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import me.relex.circleindicator.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class GarageFragment extends BaseFragment<FragmentGarageBinding> {


    /**
     * Created anew on each initBanner call; the activity-result callback pushes a reordered list
     * into it.
     */
    MyMotorPagerAdapter myMotorPagerAdapter;
    /**
     * Replaced by whatever list the server returns, which may be null on the empty branch of
     * getMotorList. getSortedMotoInfo reorders this list in place.
     */
    List<MotoInfo> motoInfoList = new ArrayList<>();
    List<APPInfo> appInfoList = new ArrayList<>();
    /**
     * The currently selected motor. It is null before the first successful load and again after
     * the server returns no motors.
     */
    MotoInfo motoInfo;
    /**
     * Analytics client used by the click handlers to log events tagged with a hashed user id.
     */
    QG qg;

    /**
     * Shared by the add, detail and sort buttons. A result code of 100 reloads the whole list and
     * ignores any returned data. Any other result that carries data makes its "moto" extra the
     * selection and moves that motor to the front, so [A,B,C] with B returned becomes [B,A,C].
     */
    ActivityResultLauncher<Intent> myActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Log.i("getResultCode", result.getResultCode() + " ");
                Intent intent = result.getData();
                if (result.getResultCode() == 100)
                    getMotorList();
                else if (intent != null){
                    MotoInfo optionMotor = (MotoInfo) intent.getSerializableExtra("moto");
                    this.motoInfo = optionMotor;
                    myMotorPagerAdapter.notifyDataSetChanged(getSortedMotoInfo(optionMotor));
                }
            });

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtained before the listeners below, since several of them log through qg.
        qg = QG.getInstance(mContext);
        // The app list is requested whatever the login state; only the motor section depends on
        // initLogin.
        getAPPList();
        initLogin();


        binding.imageView.setOnClickListener(view1 -> WebActivity.launch((Activity) mContext, R.string.que_title, WebActivity.UrlType.que_garage));
        binding.btnGarageAdd.setOnClickListener(view1 -> myActivityResultLauncher.launch(new Intent(mContext, BindMotorActivity.class)));

        binding.btnMotorInfo.setOnClickListener(view1 -> {

            // Opens the detail screen through the launcher, so a result from it can reload or
            // reorder the pager.
            if (this.motoInfo != null)
                myActivityResultLauncher.launch(GarageMotorInfoActivity.launch(mContext, this.motoInfo.getPlate()));
            else
                Util.showCommonDialog(mContext, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);
        });

        binding.btnMotorReserve.setOnClickListener(view1 -> {

            try {
                JSONObject data = new JSONObject();

                // The hashed id is derived from the stored access token. A JSONException from put
                // only skips the event log, and navigation below still runs.
                data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_registration_service_click", data);

            } catch (JSONException e) {
                Log.e("AppierError (app_registration_service_click)", "Error logging event", e);
            }

            // Reservation is opened directly, so no result comes back to this fragment.
            if (this.motoInfo != null)
                GarageReservationActivity.launch(mContext, this.motoInfo.getPlate());
            else
                Util.showCommonDialog(mContext, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);

        });

        binding.btnMotorFuel.setOnClickListener(view1 -> {

            try {
                JSONObject data = new JSONObject();

                data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_fuel_record_click", data);

            } catch (JSONException e) {
                Log.e("AppierError (app_fuel_record_click)", "Error logging event", e);
            }

            if (this.motoInfo != null) {
                Intent i = new Intent(mContext, FuelRecordActivity.class);
                // The fuel screen receives the plate and photo URL as extras instead of the whole
                // MotoInfo object.
                i.putExtra("plate", this.motoInfo.getPlate());
                i.putExtra("motoImage", this.motoInfo.getPhoto_url());
                startActivity(i);
                return;
            }

            Util.showCommonDialog(mContext, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);


        });

        binding.btnMotorRepair.setOnClickListener(view1 -> {

            try {
                JSONObject data = new JSONObject();

                data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_repair_history_click", data);

            } catch (JSONException e) {
                Log.e("AppierError (app_repair_history_click)", "Error logging event", e);
            }

            // Passes the selected motor's inspection, repair and insurance dates, latest mileage
            // and photo to the record screen.
            if (this.motoInfo != null)
                MotoRecordActivity.launch(mContext, this.motoInfo.getPlate(), this.motoInfo.getInspection_date(),
                        this.motoInfo.getNext_repair_date(), this.motoInfo.getInsurance_date(),
                        this.motoInfo.getLatest_km(), this.motoInfo.getPhoto_url());
            else
                Util.showCommonDialog(mContext, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);



        });

        binding.btnInstructions.setOnClickListener(view1 -> {
            // With no selected motor the plate stays empty, and the manual URL is formatted with
            // an empty string in its place.
            String plate = "";
            if (this.motoInfo != null)
                plate = this.motoInfo.getPlate();

            // getString substitutes the plate into the string resource, and the result is opened
            // in an external viewer.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.user_manual_url, plate))));
        });
        binding.btnMaintenanceInfo.setOnClickListener(view1 -> {
            String plate = "";
            if (this.motoInfo != null)
                plate = this.motoInfo.getPlate();

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.maintenance_manual_url, plate))));
        });

        binding.btnPartsPrice.setOnClickListener(view1 -> {

            try {
                JSONObject data = new JSONObject();
                data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_parts_price_click", data);
            } catch (JSONException e) {
                Log.e("AppierError (app_parts_price_click)", "Error logging event", e);
            }

            String plate = "";
            if (this.motoInfo != null)
                plate = this.motoInfo.getPlate();

            // The parts-price page is opened even without a motor; the plate argument is then
            // empty.
            WebActivity.launchPlate((Activity) mContext, R.string.components_price, WebActivity.UrlType.COMPONENTS_SEARCH , plate);
        });

        binding.btnRoadAssistant.setOnClickListener(view1 -> {
            // The next three buttons open fixed web pages that do not depend on the selected
            // motor.
            WebActivity.launch((Activity) mContext, R.string.road_assistant, WebActivity.UrlType.ROAD_ASSISTANT);
        });

        binding.btnSop.setOnClickListener(view1 -> {
            WebActivity.launch((Activity) mContext, R.string.accidentsop_title, WebActivity.UrlType.ACCIDENT_SOP);
        });

        binding.btnInsurance.setOnClickListener(view1 -> {
            WebActivity.launch((Activity) mContext, R.string.insurance_title, WebActivity.UrlType.INSURANCE);
        });

        binding.btnMotorSort.setOnClickListener(view1 -> {

            // Checks for null as well as empty, because getMotorList can store a null list.
            if (motoInfoList != null && motoInfoList.size() > 0)
                myActivityResultLauncher.launch(MotorListActivity.launch(mContext, motoInfoList));
            else
                Util.showCommonDialog(mContext, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);
        });

        binding.btnMotorCheck.setOnClickListener(view1 -> {

            String plate = "";
            if (this.motoInfo != null)
                plate = this.motoInfo.getPlate();

            WebActivity.launchPlate((Activity) mContext, R.string.motor_check, WebActivity.UrlType.MOTOR_CHECK, plate);
        });



                // The button is only made visible here for logged-in users; the listener is
                // attached either way, and initLogin hides the button when the user is logged out.
                if (MemberHelper.isLogin(mContext))
                    binding.btnRoadWarning.setVisibility(View.VISIBLE);
                binding.btnRoadWarning.setOnClickListener(view1 -> startActivity(new Intent(mContext,RoadWarningActivity.class)));


        // The TPMS screen opens without any login or motor check.
        binding.btnTpms.setOnClickListener(view1 -> startActivity(new Intent(mContext, GarageTPMS.class)));

    }

    /**
     * Called from onViewCreated, from onResume when MotoHelper.firstMoto is set, and from
     * logoutResume, so it must work for either login state. When the user is logged in, it simply
     * starts a fresh fetch of the motor list.
     */
    private void initLogin() {

        if (!MemberHelper.isLogin(mContext)) {

            binding.btnGarageAdd.setVisibility(View.GONE);
            binding.viewMotorDetail.setVisibility(View.GONE);
            binding.viewMotorHelp.setVisibility(View.GONE);
            binding.btnMotorSort.setVisibility(View.GONE);
            binding.myMotor.getRoot().setVisibility(View.GONE);
            binding.btnRoadWarning.setVisibility(View.GONE);
            // The logged-out placeholder replaces all motor UI. Its add button prompts for login
            // instead of opening the binding screen.
            binding.noMotoView.getRoot().setVisibility(View.VISIBLE);

            binding.noMotoView.addMoto.setOnClickListener(v -> {

                // Confirming the dialog opens FansPrivacyActivity.
                Util.showCommonDialog(mContext, getString(R.string.g_hint), "尚未登入,請先前往登入", view ->
                        startActivity(new Intent(mContext, FansPrivacyActivity.class)));
            });
        } else
            getMotorList();
    }

    /**
     * Finds the first motor whose plate equals the given one; TextUtils.equals also treats two
     * null plates as equal. It moves that motor to index 0 and returns the same list instance, now
     * mutated. With no match, get() throws NoSuchElementException, which is caught, and the list
     * comes back unchanged. For example, [A,B,C] with plate B gives [B,A,C].
     */
    public List<MotoInfo> getSortedMotoInfo(MotoInfo motoInfo) {

        MotoInfo moto = null;
        try {
            moto = Stream.of(motoInfoList).filter(motoInfo1 -> TextUtils.equals(motoInfo.getPlate(), motoInfo1.getPlate())).findFirst().get();
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }

        if (moto == null)
            return motoInfoList;

        // Removing before inserting keeps the motor from appearing twice; the match came from this
        // list, so it is present.
        motoInfoList.remove(moto);
        motoInfoList.add(0, moto);
        return motoInfoList;
    }

    private void initBanner(List<MotoInfo> list) {

        // Each size is converted to pixels and has one added before truncation; 24dp at density
        // 2.0 gives 48+1 = 49 px.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()) + 1);
        int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()) + 1);
        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()) + 1);

        Config config = new Config.Builder()
                .width(width)
                .height(height)
                .margin(margin)

                .drawable(R.drawable.round_maincolor_60r)
                .drawableUnselected(R.drawable.round_gray_60r)
                .animator(R.animator.scale_with_alpha)//int res
                .build();
        // The indicator is configured before it is attached to the pager.
        binding.myMotor.indicator.initialize(config);

        // A new adapter is built on each call, so the pager always reflects the list passed in.
        myMotorPagerAdapter = new MyMotorPagerAdapter(mContext, list);
        binding.myMotor.viewpager.setPagerAdapter(myMotorPagerAdapter);

        binding.myMotor.indicator.setViewPager(binding.myMotor.viewpager);
        binding.myMotor.viewpager.autoScroll(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pager is removed and re-added at its original index with a fixed height of 150dp.
        // The index is read before the removal so the pager keeps its position in wholeLayout.
        int index = binding.myMotor.wholeLayout.indexOfChild(binding.myMotor.viewpager);
        params.height = dp2px(150);
        binding.myMotor.wholeLayout.removeView(binding.myMotor.viewpager);
        binding.myMotor.wholeLayout.addView(binding.myMotor.viewpager, index, params);

        // getMotorList sets motoInfoList to this same list just before calling initBanner, so the
        // size check and get(0) refer to the same data. Each rebuild resets the selection to the
        // first motor.
        if (motoInfoList.size() > 0)
            this.motoInfo = list.get(0);


        // The first motor is stored only when none has been saved yet; later rebuilds leave it
        // alone.
        if (MotoHelper.getFirstMoto(mContext) == null)
            MotoHelper.setFirstMoto(mContext, this.motoInfo);


        binding.myMotor.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as an index into motoInfoList.
                if (motoInfoList.size() > 0)
                    motoInfo = motoInfoList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Converts dp to pixels, truncating without the +1 used in initBanner; 150dp at density 3.0
     * gives 450 px.
     */
    protected int dp2px(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    public void getMotorList() {

        // The placeholder is hidden and the spinner shown until the callback replaces them.
        binding.noMotoView.getRoot().setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiHelper.getMotorList(mContext, new Callback<List<MotoInfo>>() {
            @Override
            public void onResponse(List<MotoInfo> motors) {
                ((Activity) mContext).runOnUiThread(() -> {

                    binding.progressBar.setVisibility(View.GONE);
                    if (motors != null && motors.size() > 0) {
                        // A non-empty list is cached in MotoHelper, shown in the pager and becomes
                        // motoInfoList.
                        MotoHelper.setMotoInfoList(motors);
                        binding.btnGarageAdd.setVisibility(View.VISIBLE);
                        binding.myMotor.getRoot().setVisibility(View.VISIBLE);
                        binding.noMotoView.getRoot().setVisibility(View.GONE);
                        motoInfoList = motors;
                        initBanner(motors);
                    } else {
                        binding.myMotor.getRoot().setVisibility(View.GONE);
                        binding.btnGarageAdd.setVisibility(View.GONE);
                        binding.noMotoView.getRoot().setVisibility(View.VISIBLE);
                        // This add button opens the binding screen with startActivity, not the
                        // launcher, so a result from it is not handled here.
                        binding.noMotoView.addMoto.setOnClickListener(view -> {
                            startActivity(new Intent(mContext, BindMotorActivity.class));
                        });
                        motoInfoList = motors;
                        // Clearing the selection makes the per-motor buttons show the hint dialog.
                        motoInfo = null;
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                ((Activity) mContext).runOnUiThread(() -> {
                    // Returns early if the binding has already been released by the time the
                    // failure arrives.
                    if (binding == null) return;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.noMotoView.getRoot().setVisibility(View.VISIBLE);
                });
            }
        });


    }

    /**
     * The app section is filled only for a non-null, non-empty response. Failures are ignored, so
     * the section stays as the layout defines it.
     */
    public void getAPPList() {

        ApiHelper.getAPPList(mContext, new Callback<List<APPInfo>>() {
            @Override
            public void onResponse(List<APPInfo> apiData) {
                ((Activity) mContext).runOnUiThread(() -> {


                    if (apiData != null && apiData.size() > 0)
                        initAPP(apiData);
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {

            }
        });


    }

    /**
     * Makes the app section visible and binds the list through a NewsAdapter.
     */
    private void initAPP(List<APPInfo> apiData) {
        binding.appView.setVisibility(View.VISIBLE);
        binding.appList.setAdapter(new NewsAdapter<APPInfo>(mContext, apiData));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The login and motor state is reloaded only while MotoHelper.firstMoto is true; other
        // resumes keep the current pager.
        if (MotoHelper.firstMoto)
            initLogin();


    }

    /**
     * Lets a caller refresh this fragment after a logout; initLogin then switches to the
     * logged-out placeholder.
     */
    public void logoutResume() {
        initLogin();
    }
}
