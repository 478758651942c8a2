/*
 * Hosts the gift-card history. onCreate makes the window fullscreen, binds the app bar with
 * ButterKnife and sets its title. Only on a fresh start does it add a GiftCardHistoryFragmnet into
 * R.id.content. The back image finishes the activity.
 */
package com.prisanex.myrose_wallet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.GiftCardHistoryFragmnet;

/**
 * The drawer's "GiftVoucher History": the list screens' app bar over GiftCardHistoryFragmnet. An
 * AppCompatActivity, as the support fragment needs a FragmentActivity host.
 */
public class GiftcardHistoryActivity extends AppCompatActivity {
    private static final String TAG = "GiftcardHistoryActivity";
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title feature is requested here, unlike the plain Activity screens; only the
        // fullscreen flag is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.giftcard_history_activity);
        ButterKnife.bind(this);
        txtAppbarList.setText("GiftVoucher History");
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new GiftCardHistoryFragmnet(), GiftCardHistoryFragmnet.class.getSimpleName())
                    .commit();
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        // finish is the only action on back; the fragment manager tears down the fragment along
        // with the activity.
        finish();
    }
}
