/*
 * Binds the list view with ButterKnife, then asks GiftCardHistoryImpl for the redemption history.
 * The presenter answers through showProgressDialog, showGiftCardHistory and hideProgressDialog.
 * showGiftCardHistory installs a new adapter over the list in exactly the order received, with no
 * reversal. The adapter recycles rows through a ViewHolder kept in each row's tag, and it shows
 * the reason line only when the record has one. Binding must happen before the presenter call,
 * because the callback writes into listView.
 */
package com.prisanex.myrose_wallet.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.gift_card_history.GiftCardHistoryImpl;
import com.prisanex.myrose_wallet.fragment.gift_card_history.GiftCardHistoryView;
import com.prisanex.myrose_wallet.models.GiftCardHistory;

import java.util.ArrayList;

/**
 * Lists the user's gift card redemptions; GiftCardHistoryImpl loads them and calls back through
 * GiftCardHistoryView. Shown in GiftvoucherFragment's History tab and in GiftcardHistoryActivity.
 */
public class GiftCardHistoryFragmnet extends Fragment implements GiftCardHistoryView {
    private static final String TAG = "GiftCardHistoryFragmnet";

    /**
     * Returned by ButterKnife.bind. Calling unbind on it nulls listView, as
     * GiftCardHistoryFragmnet_ViewBinding shows, and a second call throws.
     */
    Unbinder unbinder;
    ProgressDialog pd;
    /**
     * Kept in a field after creation. Its only use here is the single load in onCreateView.
     */
    GiftCardHistoryImpl giftCardHistoryImpl;

    /**
     * Assigned during ButterKnife.bind. The lookup is required, so bind throws if the layout lacks
     * this id or the view there is not a ListView.
     */
    @BindView(R.id.listView)
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_card_history_fragmnet, container, false);
        // Must run before getGiftCardHistory, so listView is already set when showGiftCardHistory
        // arrives.
        unbinder = ButterKnife.bind(this, view);
        giftCardHistoryImpl = new GiftCardHistoryImpl(getActivity(), this);
        giftCardHistoryImpl.getGiftCardHistory();
        return view;
    }

    @Override
    public void showProgressDialog() {
        // Each call creates a new dialog and replaces pd, so only the latest dialog stays
        // reachable.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // With both cancel paths disabled, the dialog stays up until hideProgressDialog dismisses
        // it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        try {
            // The guard makes repeated hide calls, or a hide before any show, do nothing.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is printed, and other exceptions from dismiss are dropped.
            e.printStackTrace();
        } catch (Exception exp) {

        } finally {
            // pd is always cleared, whether or not dismiss succeeded.
            pd = null;
        }
    }

    @Override
    public void showGiftCardHistory(ArrayList<GiftCardHistory> arrayGiftCardHistory) {
        // The list is shown in the presenter's order, with no reversal. The new adapter replaces
        // any previous one and keeps this reference.
        listView.setAdapter(new GiftCardHistoryListAdapter(getActivity(), arrayGiftCardHistory));
    }

    class GiftCardHistoryListAdapter extends BaseAdapter {
        Context context;
        ArrayList<GiftCardHistory> arrayGiftCardHistory;

        public GiftCardHistoryListAdapter(Context context, ArrayList<GiftCardHistory> list) {
            this.context = context;
            arrayGiftCardHistory = list;
        }

        @Override
        public int getCount() {
            return arrayGiftCardHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayGiftCardHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v;
            if (convertView == null) {
                v = new ViewHolder();
                // Inflating against the parent with attachToRoot false gives the row layout
                // parameters from the ListView without adding it twice.
                convertView = LayoutInflater.from(context).inflate(R.layout.gift_card_history_item, parent, false);
                v.txtBrandName = convertView.findViewById(R.id.txtBrandName);
                v.txtPoint = convertView.findViewById(R.id.txtPoint);
                v.txtPrice = convertView.findViewById(R.id.txtPrice);
                v.txtDate = convertView.findViewById(R.id.txtDate);
                v.txtStatus = convertView.findViewById(R.id.txtStatus);
                v.txtReason = convertView.findViewById(R.id.txtReason);
                // The holder goes into the row's tag so the else branch can reuse it when this row
                // is recycled.
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }
            GiftCardHistory history = arrayGiftCardHistory.get(position);
            v.txtBrandName.setText(history.getBrandName());
            // point and price are Strings, so setText shows them as they are rather than treating
            // them as resource ids.
            v.txtPoint.setText(history.getPoint());
            v.txtPrice.setText(history.getPrice());
            v.txtDate.setText(history.getDate());
            v.txtStatus.setText(history.getStatus());
            // Visibility is set on every call, as a recycled row may have shown another reason.
            if (history.getResion().length() == 0) {
                // getResion must not be null here, because length() is called on it. An empty
                // reason hides the line with GONE, so the row leaves no gap.
                v.txtReason.setVisibility(View.GONE);
            } else {
                v.txtReason.setText(history.getResion());
                v.txtReason.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's six TextViews, filled once at inflation and reused through the row's tag.
     */
    private class ViewHolder {
        TextView txtBrandName, txtPoint, txtPrice, txtDate, txtStatus, txtReason;
    }
}
