/*
 * Shows a list of promoted apps fetched from a server, with an interstitial ad shown on some
 * visits. On view creation it may request an ad and then always requests the app list; the
 * Retrofit callback parses the JSON, keeps items whose appRate is "1" and hands them to a
 * RecyclerView adapter whose rows open each item's appLink. A progress dialog is shown while the
 * request runs and is hidden in both success and failure callbacks. Without a network, a message
 * dialog is shown instead of making the request.
 */
package com.prisanex.myrose_wallet.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;
import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.models.MoreApps;
import com.prisanex.myrose_wallet.retrofit.ApiService;
import com.prisanex.myrose_wallet.retrofit.RetroClient;
import com.prisanex.myrose_wallet.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreappsFragmnet extends Fragment {


    /**
     * Replaced with a new list on each parse.
     */
    ArrayList<MoreApps> arrayMoreApps;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;
    /**
     * The progress dialog currently shown, or null; hideProgressDialog always resets it to null.
     */
    ProgressDialog pd;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set once a load has been requested, so this instance does not issue a second ad request.
     */
    private boolean mAdIsLoading;
    Unbinder unbinder;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    private static final String TAG = "MoreappsFragmnet";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_apps_activity, container, false);
        // Binds recycler_view1 from the inflated layout; the returned Unbinder is kept in
        // unbinder.
        unbinder = ButterKnife.bind(this, view);

        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

        Random random = new Random();
        // nextInt(2) returns 0 or 1, so an ad is requested on about half of the view creations.
        int randomNum = random.nextInt(2);
        if (randomNum == 1) {
            showFullscrennAdd();
        }
        // The list request runs whether or not an ad was requested.
        getAppList();
        return view;
    }
    private void showFullscrennAdd() {

        Random random = new Random();
        // nextInt(5) returns 0 to 4, picking one of five unit ids from preferences; 4 falls
        // through to the last branch.
        int randomNum = random.nextInt(5);

        mInterstitialAd = new PublisherInterstitialAd(getActivity());
        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randomNum == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randomNum == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        // The ad is shown as soon as it finishes loading; close and load failure are ignored.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // Checks isLoaded before show, so a listener firing without a ready ad does
                // nothing.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        // Only loads when no request is pending and this ad is not already loaded.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

    }
    public void getAppList() {

        // Offline, no request is made and nothing retries later; the user only sees the message
        // dialog.
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            ApiService api = RetroClient.getApiService();
            Call<String> call = api.getMoreApp();
            // The request runs in the background; Retrofit on Android delivers these callbacks on
            // the main thread, so they can touch views.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dialog is hidden before parsing; a null body, as for an unsuccessful
                    // HTTP status, leaves the list as it was.
                    hideProgressDialog();
                    if (response.body() != null) {
                        parseJsonResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On failure the list stays as it was and no message is shown.
                    hideProgressDialog();
                }
            });
        } else {
            // A fullscreen translucent dialog using layout_dialog; its OK text is the only way to
            // close it.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }

    public void showProgressDialog() {
        // A new dialog is created on each call and replaces the reference to any earlier one.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // Not cancelable by back or outside touch, so only hideProgressDialog closes it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public void hideProgressDialog() {
        // Dismissing after the host window is gone can throw; both handlers catch it so the
        // network callback does not crash the app.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception ex) {
        } finally {
            // Cleared in every case, so the next showProgressDialog starts from a fresh dialog.
            pd = null;
        }
    }

    private void parseJsonResponse(String response) {
        arrayMoreApps = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws when "data" is missing or not an array; the catch then leaves
            // the list empty, or holding the items parsed before a bad entry.
            JSONArray array = jsonObject.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                MoreApps item = new MoreApps();
                // The opt getters return 0 or "" for missing keys, so getAppRate below never
                // returns null for these items.
                item.setId(jsonObject1.optInt("id"));
                item.setAppName(jsonObject1.optString("appName"));
                item.setBannerAdd_1(jsonObject1.optString("bannerAdd_1"));
                item.setBannerAdd_2(jsonObject1.optString("bannerAdd_2"));
                item.setFullScreen_1(jsonObject1.optString("fullScreen_1"));
                item.setFullScreen_2(jsonObject1.optString("fullScreen_2"));
                item.setAppLink(jsonObject1.optString("appLink"));
                item.setAppVersion(jsonObject1.optString("appVersion"));
                item.setAppRate(jsonObject1.optString("appRate"));
                item.setMoreApps(jsonObject1.optString("moreApps"));
                item.setAppOther1(jsonObject1.optString("appOther1"));
                item.setAppOther2(jsonObject1.optString("appOther2"));
                // Only items rated "1" are listed; entries rated "1", "0", "1" give two rows.
                if (item.getAppRate().equalsIgnoreCase("1")) {
                    arrayMoreApps.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the view always gets a new adapter, possibly empty.
        showList(arrayMoreApps);
    }
    public void showList(ArrayList<MoreApps> arrayMoreApps) {
        // A new adapter replaces the old one instead of updating it.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayMoreApps);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        ArrayList<MoreApps> arrayMoreApps;
        Context context;

        public RecyclerViewAdapter(Context context, ArrayList<MoreApps> values) {
            arrayMoreApps = values;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.more_apps_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Rows whose appRate is not "1" are left unbound; lists built by parseJsonResponse
            // contain only items rated "1", so each of their rows is filled.
            if (arrayMoreApps.get(position).getAppRate().equalsIgnoreCase("1")) {
                holder.txtAppName.setText(arrayMoreApps.get(position).getAppName());
                holder.txtReferCode.setText(arrayMoreApps.get(position).getAppOther1());
                // An empty appOther2 means the item has no icon URL, so the bt_loading drawable is
                // used as placeholder and error image.
                if (arrayMoreApps.get(position).getAppOther2().length() == 0) {
                    Picasso.with(context).load(String.valueOf(context.getResources().getDrawable(R.drawable.bt_loading))).placeholder(context.getResources().getDrawable(R.drawable.bt_loading)).error(context.getResources().getDrawable(R.drawable.bt_loading)).into(holder.imgAppIcon);
                } else {
                    // appOther2 is loaded as the icon URL, showing bt_loading while it loads and
                    // if it fails.
                    Picasso.with(context).load(arrayMoreApps.get(position).getAppOther2()).placeholder(context.getResources().getDrawable(R.drawable.bt_loading)).error(context.getResources().getDrawable(R.drawable.bt_loading)).into(holder.imgAppIcon);
                }

                // Rebinding a recycled row replaces this listener, so each click reads the item at
                // the current bound position.
                holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // appLink is parsed as a URI and passed to ACTION_VIEW. If no app handles
                        // it, nothing opens.
                        final String appLink = arrayMoreApps.get(position).getAppLink();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appLink));
                        // NEW_TASK opens the target in its own task; CLEAR_TOP and NO_ANIMATION
                        // affect how it is brought up.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // A link no app can open is only logged.
                            e.printStackTrace();
                        }
                    }

                });

                // The whole card opens the same link as the install text, with the same flags and
                // error handling.
                holder.cardview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String appLink = arrayMoreApps.get(position).getAppLink();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appLink));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            // Counts every item in the list, including any that onBindViewHolder would leave
            // unbound.
            return arrayMoreApps.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txtAppName, txtReferCode, txtAppNameDescription, txtInstall;
            public ImageView imgAppIcon;
            public CardView cardview1;

            /**
             * Looks the row's views up once per holder, so binding reuses them without new
             * lookups.
             */
            public ViewHolder(View v) {
                super(v);
                imgAppIcon = v.findViewById(R.id.imgAppIcon);
                txtAppName = v.findViewById(R.id.txtAppName);
                txtAppNameDescription = v.findViewById(R.id.txtAppNameDescription);
                txtInstall = v.findViewById(R.id.txtInstall);
                txtReferCode = v.findViewById(R.id.txtReferCode);
                cardview1 = v.findViewById(R.id.cardview1);
            }
        }
    }
}
