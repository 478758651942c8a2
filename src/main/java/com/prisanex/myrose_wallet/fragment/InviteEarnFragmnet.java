/*
 * Shows the user's invitation code and referral notice, loads a random banner ad, and offers two
 * actions. Tapping the code copies it to the clipboard, and the invite button shares a message
 * plus the stored app link through the system chooser. The text and ad unit ids all come from
 * Application.preferences, and the view bindings are released in onDestroyView.
 */
package com.prisanex.myrose_wallet.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;

import java.util.Random;

public class InviteEarnFragmnet extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.layoutViewAdd)
    View layoutViewAdd;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    @BindView(R.id.txtInviteCode)
    TextView txtInviteCode;

    @BindView(R.id.txtNotice)
    TextView txtNotice;

    @BindView(R.id.btnInviteYourFriend)
    TextView btnInviteYourFriend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.invite_and_earn, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtAppbarList.setText("Invite and Earn");
        // The referral credit amount comes from the stored parent code point value, while 500
        // credits and 5% are fixed in the text.
        txtNotice.setText("Refer Your Friends And get " + Application.preferences.getParentCodePointValue() + " Credits when they reach 500 Credits also you get 5% when they redeem giftcard.");
        txtInviteCode.setText(Application.preferences.getUserInvitationCode());

        Random rand1 = new Random();
        // nextInt(4) gives 0 to 3, and each value selects one stored banner ad unit id in the
        // chain below.
        int randomNum = rand1.nextInt(4);
        /**
         ********************BANNER_AD_VIEW***********************
         */
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);

        View adContainer = view.findViewById(R.id.layoutViewAdd);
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

        // Casting layoutViewAdd to LinearLayout needs that container to be declared as one in
        // invite_and_earn.
        LinearLayout bannerLayout = (LinearLayout) adContainer;
        bannerLayout.addView(mAdView);
        // One device id is registered as a test device on the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);


        return view;

    }

    @OnClick(R.id.btnInviteYourFriend)
    public void onclickInviteYourFriend() {


        // The plain-text ACTION_SEND is wrapped in a chooser, so the user picks the app to share
        // with.
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The shared text is TaskBanner's static message followed directly by the stored app link,
        // with no separator added here.
        txtIntent.putExtra(Intent.EXTRA_TEXT, TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink());
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    @OnClick(R.id.txtInviteCode)
    public void onclickInviteCode() {


        // Puts the stored invitation code on the clipboard as plain text under the label "label",
        // then confirms with a short Toast.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", Application.preferences.getUserInvitationCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Code Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
