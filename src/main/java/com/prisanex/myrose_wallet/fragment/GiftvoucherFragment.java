/*
 * Hosts the gift voucher screen with two tab labels: the gift card list and the redeem history.
 * The stored net balance is shown in the header. Each tab click restyles the two labels and swaps
 * a child fragment into R.id.content through replaceFragment. replaceFragment reuses a back-stack
 * entry with the same tag when one exists.
 */
package com.prisanex.myrose_wallet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;

public class GiftvoucherFragment extends Fragment {
    private static final String TAG = "GiftvoucherFragment";

    Unbinder unbinder;


    @BindView(R.id.txtGiftVouchar)
    TextView txtGiftVouchar;

    @BindView(R.id.txtHistory)
    TextView txtHistory;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.txtPoint)
    TextView txtPoint;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_giftcard_wouchar, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Reads the stored balance into the header when the view is created. onResume reads it
        // again later.
        txtAppbarList.setText("Gift Vouchar");
        txtPoint.setVisibility(View.VISIBLE);
        txtPoint.setText(Application.preferences.getNetBalance());

        // The gift card tab is shown first each time the view is created.
        showTask();
        return view;

    }
    @OnClick(R.id.txtGiftVouchar)
    public void onclickGiftVouchar() {

        showTask();
    }

    @OnClick(R.id.txtHistory)
    public void onclickHistory() {

        showGiftcardHistory();
    }

    /**
     * Marks History as the selected tab (filled background) and the voucher tab as unselected,
     * then shows the history list.
     */
    private void showGiftcardHistory() {
        txtHistory.setTextColor(getResources().getColor(R.color.colorWhite));
        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_fill_bg));
        txtGiftVouchar.setTextColor(getResources().getColor(R.color.colorWhite));
        txtGiftVouchar.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_bg));
        GiftCardHistoryFragmnet giftCardHistoryFragmnet = new GiftCardHistoryFragmnet();
        replaceFragment(giftCardHistoryFragmnet, GiftCardHistoryFragmnet.class.getSimpleName());
    }
    /**
     * popBackStackImmediate with flag 0 pops every entry above the one named by the tag, leaving
     * that one on top, and returns true if it was found. For example, with the stack [list,
     * history], asking for the list tag pops history. A new transaction runs only if nothing was
     * popped and no fragment already has that tag.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        final FragmentManager fm = getChildFragmentManager();
        boolean isPopped = fm.popBackStackImmediate(tag, 0);

        if (!isPopped && fm.findFragmentByTag(tag) == null) { //fragment not in back stack, create it.
            final FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    /**
     * Restores the tab styling that matches a fragment's tag. A null fragment is ignored.
     */
    private void updateAppbar(Fragment f) {
        if (f != null) {
            String fragClassName = f.getTag();

            if (fragClassName.equals(GiftCrdFragment.class.getSimpleName())) {
                showTask();
            } else if (fragClassName.equals(GiftCardHistoryFragmnet.class.getSimpleName())) {
              showGiftcardHistory();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance on each resume so the header matches the stored value after
        // returning from another screen.
        txtPoint.setText(Application.preferences.getNetBalance());
    }
    /**
     * Marks the voucher tab as selected and loads a new GiftCrdFragment, registered under
     * TaskBanner's simple class name as its tag.
     */
    private void showTask() {
        txtGiftVouchar.setTextColor(getResources().getColor(R.color.colorWhite));
        txtGiftVouchar.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_fill_bg));
        txtHistory.setTextColor(getResources().getColor(R.color.colorWhite));
        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_bg));
        GiftCrdFragment giftCrdFragment = new GiftCrdFragment();
        replaceFragment(giftCrdFragment, TaskBanner.class.getSimpleName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings made in onCreateView once the view is torn down.
        unbinder.unbind();
    }
}
