/*
 * Shows the redeemable gift cards in a two-column grid and sends the user to the voucher screen
 * when a card can be redeemed. GiftCardImpl gets this fragment as its GiftCardView, so it can
 * drive the progress dialog and hand the card list back through showList. Each time the view is
 * created, a random banner ad unit is loaded, and about half the time a full-screen ad is
 * requested too. Tapping a card checks, in order, the stored balance, the daily redeem task flag
 * and the install counters. It then either opens GiftWoucherActivty with the card's details or
 * shows a message dialog.
 */
package com.prisanex.myrose_wallet.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;
import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.activity.GiftWoucherActivty;
import com.prisanex.myrose_wallet.fragment.gift_card.GiftCardImpl;
import com.prisanex.myrose_wallet.fragment.gift_card.GiftCardView;
import com.prisanex.myrose_wallet.models.GiftCard;

import java.util.ArrayList;
import java.util.Random;

public class GiftCrdFragment extends Fragment implements GiftCardView{

    private static final String TAG = "GiftCrdFragment";

    Unbinder unbinder;
    /**
     * Holds the dialog from showProgressDialog until hideProgressDialog dismisses it and sets it
     * back to null.
     */
    ProgressDialog pd;
    GiftCardImpl giftCardimp;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set once the interstitial request has been sent, so showFullscrennAdd does not send a second
     * request for the same ad object.
     */
    private boolean mAdIsLoading;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;

    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_card_fragmnet, container, false);
        // Binding has to happen before recycler_view1 is used below, because until then the field
        // is null.
        unbinder = ButterKnife.bind(this, view);
        // Passing this fragment as the GiftCardView lets GiftCardImpl call back into
        // showProgressDialog, hideProgressDialog and showList.
        giftCardimp=new GiftCardImpl(getActivity(),this);
        giftCardimp.getGiftCardsList();
        // The span count of 2 lays the cards out two per row.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);
        Random rand = new Random();
        // nextInt(2) returns 0 or 1, so the full-screen ad is requested on roughly one view
        // creation in two.
        int randomNum = rand.nextInt(2);
        if(randomNum==1){
            showFullscrennAdd();
        }
        // nextInt(4) returns 0 to 3, and each value picks one stored banner ad unit id below.
        int randomNum1 = new Random().nextInt(4);
        /**
         ********************BANNER_AD_VIEW***********************
         */
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        View adContainer = view.findViewById(R.id.layoutViewAdd);
        if (randomNum1 == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum1 == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum1 == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum1 == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        // The layoutViewAdd container is cast to LinearLayout, so the layout must declare it as
        // one or this cast throws ClassCastException.
        LinearLayout bannerLayout = (LinearLayout) adContainer;
        bannerLayout.addView(mAdView);
        // The request registers one device id as a test device. All other devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds an interstitial with one of five stored ad unit ids, chosen by nextInt(5) (0 to 4),
     * and asks it to load. It has no show call of its own: the listener shows the ad as soon as
     * loading finishes.
     */
    private void showFullscrennAdd() {
        Random rand = new Random();
        int randomNum = rand.nextInt(5);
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
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                // The loaded check stops show being called on an ad that is not ready.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Skips the request if one is already in flight or the ad is already loaded. Since the ad
        // object is created new just above, only mAdIsLoading can block it here.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made on every call. Because it is not cancelable, even by touching
        // outside, it stays up until hideProgressDialog dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismiss only runs if the dialog exists and is showing. IllegalArgumentException is
        // logged and any other exception is ignored, so hiding never throws to the caller.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception exp) {

        } finally {
            // Clearing the reference in finally runs even if dismiss failed, so the next
            // showProgressDialog always starts from a new dialog.
            pd = null;
        }

    }

    @Override
    public void showList(ArrayList<GiftCard> arrayGiftCard) {
        // A new adapter is built for each list, keeping a reference to the given ArrayList, and it
        // replaces whatever adapter the grid had before.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayGiftCard);
        recycler_view1.setAdapter(recyclerView_Adapter);

    }
    /**
     * Inner adapter that binds each GiftCard to a gift_card_item row. It reaches the fragment's
     * getActivity, getResources and startActivity directly.
     */
    public  class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        ArrayList<GiftCard> arrayGiftCard;
        Context context;
        public RecyclerViewAdapter(Context context, ArrayList<GiftCard> values) {

            arrayGiftCard = values;
            this.context = context;
        }
        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);

            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Removes a trailing ".0" so a whole point value such as 500.0 shows as "500".
            holder.txtPoint.setText(String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));

            // An empty image URL makes the bt_loading drawable the placeholder and error image,
            // instead of loading a remote picture.
            if (arrayGiftCard.get(position).getImgUrl().length() == 0) {

                Picasso.with(getActivity())
                        .load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading)))
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(holder.imgCardTypepaytm);

            } else {
                Picasso.with(getActivity()).load(arrayGiftCard.get(position).getImgUrl())
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(holder.imgCardTypepaytm);
            }
            // Card type "1" (any case) shows the price with a dollar sign in white. Every other
            // type shows it with a rupee sign in red.
            if (arrayGiftCard.get(position).getCardType().equalsIgnoreCase("1")) {
                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("$ " + arrayGiftCard.get(position).getPrice());
                holder.txtRupees.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("\u20B9 " + arrayGiftCard.get(position).getPrice());
                holder.txtRupees.setTextColor(Color.parseColor("#ff0000"));


            }

            // On tap, the stored balance has to be present and at least the card's point cost.
            // Then, if the daily redeem task flag is "1", the install-verify counters decide the
            // result: a message dialog or the voucher screen.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null or empty balance goes straight to the Toast at the end, without
                    // parsing.
                    if (Application.preferences.getNetBalance() != null && !Application.preferences.getNetBalance().equalsIgnoreCase("")) {

                        // The balance string is parsed as a double and compared to the card's
                        // points. For example, "1200" against 1000.0 passes, and "800" against
                        // 1000.0 goes to the not-enough-balance dialog.
                        if (Double.parseDouble(Application.preferences.getNetBalance()) >= arrayGiftCard.get(position).getPoint()) {
                            // Only the flag value "1" leads to the install-count checks. Any other
                            // value opens the voucher screen right away.
                            if (Application.preferences.getTodayRedeemTask().equalsIgnoreCase("1")) {
                                if (Application.preferences.getAppInstallVerify() != null && !Application.preferences.getAppInstallVerify().equalsIgnoreCase("")) {
                                    if (Application.preferences.getinstallApplicationlimit() != null && !Application.preferences.getinstallApplicationlimit().equalsIgnoreCase("")) {

                                        // Both counters are parsed as ints. If the verified count
                                        // is below the limit (for example 2 of 3), the
                                        // today-task-finished dialog is shown. Once it reaches the
                                        // limit (3 of 3), the voucher activity opens.
                                        if (Integer.parseInt(Application.preferences.getAppInstallVerify()) < Integer.parseInt(Application.preferences.getinstallApplicationlimit())) {

                                            // Full-screen translucent dialog with no title. Its OK
                                            // text view only dismisses it.
                                            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.layout_dialog);
                                            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                            taxtMessage.setText(R.string.your_today_task_finished);
                                            dialog.show();
                                            TextView txtOk = dialog.findViewById(R.id.txtOk);
                                            txtOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });

                                        }else{
                                            Intent i = new Intent(getActivity(), GiftWoucherActivty.class);
                                            // The card id is sent as a String by joining it with
                                            // an empty string, and the points are sent with any
                                            // trailing ".0" removed, so 250.0 becomes "250" while
                                            // 250.5 stays as it is.
                                            i.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                                            i.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                                            i.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));
                                            i.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                                            startActivity(i);
                                        }


                                    } else {
                                        // Reached when the install limit is null or empty.
                                        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.layout_dialog);
                                        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                        taxtMessage.setText("Something went wrong pleasetry again later");
                                        dialog.show();
                                        TextView txtOk = dialog.findViewById(R.id.txtOk);
                                        txtOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }


                                } else {
                                    // Reached when the verified install count is null or empty.
                                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.layout_dialog);
                                    TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                    taxtMessage.setText("Something went wrong pleasetry again later");
                                    dialog.show();
                                    TextView txtOk = dialog.findViewById(R.id.txtOk);
                                    txtOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }


                            } else {
                                // With no daily task required, the same four extras are sent as in
                                // the limit-reached branch above.
                                Intent i = new Intent(getActivity(), GiftWoucherActivty.class);
                                i.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                                i.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                                i.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));
                                i.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                                startActivity(i);
                            }

                        } else {
                            // Reached when the parsed balance is below the card's point cost.
                            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.layout_dialog);
                            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                            taxtMessage.setText("You have not enough balance");
                            dialog.show();
                            TextView txtOk = dialog.findViewById(R.id.txtOk);
                            txtOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor, so the grid shows every card in it.
            return arrayGiftCard.size();
        }

        /**
         * Caches the row's views once when the holder is created, so binding does not look them up
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPoint;
            public TextView txtRupees;
            ImageView imgCardTypepaytm;
            LinearLayout layoutImage;
            public LinearLayout cardview1;
            public ViewHolder(View v) {

                super(v);
                txtPoint = v.findViewById(R.id.txtPoint);
                txtRupees = v.findViewById(R.id.txtRupees);
                imgCardTypepaytm = v.findViewById(R.id.imgCardTypepaytm);
                cardview1 = v.findViewById(R.id.cardview1);
                layoutImage = v.findViewById(R.id.layoutImage);
            }
        }
    }
}
