/*
 * Shows one gift card and sends its redemption. onCreate reads the four extras, shows the points
 * and the card image, picks the payout hint from cardType and creates the GiftcardVoucharImpl. The
 * redeem button hands the stored id and type, plus the three typed fields, to
 * redeemGiftCardVoucher. The result comes back in showMessge, whose OK button closes the screen
 * only when the result flag is true. The progress methods keep one blocking dialog in pd.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.activity.giftcard_voucher.GiftCardVoucharView;
import com.prisanex.myrose_wallet.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.squareup.picasso.Picasso;

/**
 * Redeem screen for one gift card, opened by GiftCrdFragment with the String extras giftcardId,
 * cardType, point and imgurl. GiftcardVoucharImpl sends the request and calls back through
 * GiftCardVoucharView.
 */
public class GiftWoucherActivty extends Activity implements GiftCardVoucharView {
    private static final String TAG = "GiftWoucherActivty";
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgGiftCard)
    ImageView imgGiftCard;
    @BindView(R.id.txtPoint)
    TextView txtPoint;
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtPayout)
    EditText edtPayout;
    @BindView(R.id.btnRedeem)
    Button btnRedeem;
    GiftcardVoucharImpl giftcardVoucharImpl;
    ProgressDialog pd;
    /**
     * These are read once from the intent in onCreate and reused unchanged on every redeem tap.
     */
    String giftcardId, cardType, point, imgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView; Android refuses window
        // features after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gift_woucher_activity);
        // This binds the fields before the lines below use them and wires onclickBack and
        // onclickRedeem.
        ButterKnife.bind(this);
        txtAppbarList.setText("Gift Voucher");

        giftcardId = getIntent().getStringExtra("giftcardId");
        cardType = getIntent().getStringExtra("cardType");
        point = getIntent().getStringExtra("point");
        imgurl = getIntent().getStringExtra("imgurl");

        // The point extra is shown exactly as it was passed, with no formatting.
        txtPoint.setText(point);
        // Same loading as the card grid: an empty URL shows only the loading drawable.
        if (imgurl.length() == 0) {
            Picasso.with(this)
                    .load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading)))
                    .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                    .error(getResources().getDrawable(R.drawable.bt_loading))
                    .into(imgGiftCard);
        } else {
            // Picasso shows bt_loading while the image loads and keeps showing it if the load
            // fails.
            Picasso.with(this).load(imgurl)
                    .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                    .error(getResources().getDrawable(R.drawable.bt_loading))
                    .into(imgGiftCard);
        }
        // GiftcardVoucharImpl sends the payout as paytm for type "0" and as paypal otherwise.
        if (cardType.equalsIgnoreCase("0")) {
            edtPayout.setHint("Paytm mobile number");
        } else {
            edtPayout.setHint("PayPal email");
        }

        // The impl is created last, after the views are bound, with this activity as both its
        // context and its view.
        giftcardVoucharImpl = new GiftcardVoucharImpl(this, this);
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @OnClick(R.id.btnRedeem)
    public void onclickRedeem() {
        // The server checks the fields and refuses with its own message.
        giftcardVoucharImpl.redeemGiftCardVoucher(giftcardId, cardType, edtFirstName.getText().toString(),
                edtLastName.getText().toString(), edtPayout.getText().toString());
    }

    @Override
    public void showProgressDialog() {
        // The dialog can't be cancelled by back or by an outside tap, so the screen stays covered
        // until hideProgressDialog runs.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e2) {
        } finally {
            // Clearing pd in finally makes a second hide call a no-op; a dismiss on a detached
            // window is printed rather than thrown.
            pd = null;
        }
    }

    @Override
    public void showMessge(final boolean code, String message) {
        // The translucent, title-less fullscreen theme leaves all of the framing to layout_dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        taxtMessage.setText(message);
        dialog.show();
        // The OK view is looked up in the dialog's own content, not in the activity's.
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // After a redemption the screen closes; after a refusal the user can correct it.
                if (code) {
                    finish();
                }
            }
        });
    }
}
