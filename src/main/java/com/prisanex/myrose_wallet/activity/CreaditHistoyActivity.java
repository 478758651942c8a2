/*
 * Full-screen activity that lists CreaditHistory entries under a back button and a randomly chosen
 * banner ad, and on about half of its launches also an interstitial ad. onCreate binds views
 * through ButterKnife and sets up the ads with unit ids read from Application.preferences. It then
 * creates a CreaditHistoryImpl with this activity and asks it for the list. The activity
 * implements the CreaditHistoryView callbacks showProgressDialog, hideProgressDialog and
 * showCreaditHistory. The last of these reverses the list and hands it to the inner adapter, whose
 * rows show name, credit and date.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryImpl;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryView;
import com.prisanex.myrose_wallet.models.CreaditHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CreaditHistoyActivity extends Activity implements CreaditHistoryView {
    private static final String TAG = "CreaditHistoyActivity";
    Unbinder unbinder;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    CreaditHistoryImpl creaditHistoryImpl;
    ArrayList<CreaditHistory> arrayRedeemHistory;
    CreaditHistoryListAdapter creaditHistoryListAdapter;
    /**
     * Current progress dialog; null when none is showing, because hideProgressDialog always resets
     * it.
     */
    ProgressDialog pd;


    //ad Mob
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set when the interstitial load is requested and never cleared in this class, so
     * showFullscrennAdd starts at most one load per activity instance.
     */
    private boolean mAdIsLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_credit_history);
        // Fills the @BindView fields and wires onclickBack; it needs the layout set just above.
        ButterKnife.bind(this);
        txtAppbarList.setText("Credit History");

        Random rand1 = new Random();
        // nextInt(2) yields 0 or 1, so the interstitial is attempted on roughly one launch in two.
        int randomNum1 = rand1.nextInt(2);
        if (randomNum1 == 1) {
            showFullscrennAdd();
        }

        Random rand = new Random();
        // nextInt(4) yields 0 to 3, picking one of the first four banner unit ids with equal
        // chance; for example, 2 selects getAdMobBanner3.
        int randomNum = rand.nextInt(4);

        // The banner is built in code and gets a size and unit id before loadAd. It is added to
        // the layoutViewAdd container, and the cast requires that container to be a LinearLayout.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        View adContainer = findViewById(R.id.layoutViewAdd);

        if (randomNum == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        ((LinearLayout) adContainer).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mAdView.loadAd(adRequest);

        // Passes this activity twice to CreaditHistoryImpl, then requests the history; rows appear
        // only once showCreaditHistory is called.
        creaditHistoryImpl = new CreaditHistoryImpl(this, this);
        creaditHistoryImpl.getCreaditHistoryList();
    }

    /**
     * Picks one of five interstitial unit ids from nextInt(5), which yields 0 to 4 (4 falls to the
     * else and uses getAdMobFulScreen5), then loads the ad and shows it as soon as loading
     * finishes.
     */
    private void showFullscrennAdd() {
        Random rand1 = new Random();
        int randomNum1 = rand1.nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randomNum1 == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum1 == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randomNum1 == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randomNum1 == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // Skipped if a load was already started or an ad is already loaded.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {

            mAdIsLoading = true;


            PublisherAdRequest adRequest =
                    new PublisherAdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);
        }

    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {

        // Reverses the caller's list in place, so [a, b, c] is listed as c, b, a, and the caller's
        // list is reordered too.
        Collections.reverse(arrayCreaditHistory);

        // A new adapter is created on each call rather than updating the previous one.
        creaditHistoryListAdapter = new CreaditHistoryListAdapter(CreaditHistoyActivity.this, arrayCreaditHistory);
        listView.setAdapter(creaditHistoryListAdapter);
    }

    @Override
    public void showProgressDialog() {
        // Each call builds a fresh dialog that the user cannot close by back press or outside
        // touch, so it stays until hideProgressDialog runs.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void hideProgressDialog() {
        // dismiss can throw IllegalArgumentException if the dialog's window is no longer attached.
        // The exception is printed, and pd is still reset in finally, so repeated calls do
        // nothing.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e2) {
        } finally {
            pd = null;
        }

    }

    /**
     * Adapter over the reversed list; it keeps a ViewHolder in each row so findViewById runs only
     * when a row is first inflated.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {
        Context context;
        boolean[] itemChecked;
        ArrayList<CreaditHistory> arrayCreaditHistory;

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> arrayCreaditHistory) {
            this.arrayCreaditHistory = arrayCreaditHistory;
            this.context = context;
            itemChecked = new boolean[arrayCreaditHistory.size()];
        }


        @Override
        public int getCount() {
            return arrayCreaditHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayCreaditHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id follows the row's place in the list, not
            // the entry.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v;
            if (convertView == null) {
                v = new ViewHolder();
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the layout params on the item's root are not
                // applied by the ListView.
                convertView = vi.inflate(R.layout.tascreadit_history_item, null);
                v.txtviewAdd = convertView.findViewById(R.id.txtviewAdd);
                v.txtPoint = convertView.findViewById(R.id.txtPoint);
                v.txtviewDate = convertView.findViewById(R.id.txtviewDate);
                v.layoutLinear = convertView.findViewById(R.id.layoutLinear);
                // The background is set only at inflation, and all three position % 3 cases use
                // colordarkblue, so every row looks the same whichever position a recycled view is
                // reused for.
                if (position % 3 == 0) {
                    v.layoutLinear.setBackground(getResources().getDrawable(R.color.colordarkblue));
                } else if (position % 3 == 1) {
                    v.layoutLinear.setBackground(getResources().getDrawable(R.color.colordarkblue));
                } else if (position % 3 == 2) {
                    v.layoutLinear.setBackground(getResources().getDrawable(R.color.colordarkblue));
                }
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }
            // Text is set on every call, for new and recycled rows alike, so a reused row never
            // keeps the previous item's values.
            v.txtviewAdd.setText(arrayCreaditHistory.get(position).getTagName());
            // String.valueOf turns the credit into text, since a bare int passed to setText would
            // be read as a string resource id.
            v.txtPoint.setText(String.valueOf(arrayCreaditHistory.get(position).getTagCredit()));
            v.txtviewDate.setText(arrayCreaditHistory.get(position).getDate());

            return convertView;
        }
    }

    /**
     * Stored in each row's tag so recycled rows skip the view lookups.
     */
    private class ViewHolder {
        LinearLayout layoutLinear;
        TextView txtviewAdd, txtPoint, txtviewDate;

    }


}
