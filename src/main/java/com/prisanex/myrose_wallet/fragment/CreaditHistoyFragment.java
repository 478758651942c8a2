/*
 * Loads the credit history through CreaditHistoryImpl each time the view is created and shows it
 * in a ListView. The presenter reports back through the three CreaditHistoryView callbacks:
 * showProgressDialog, showCreaditHistory and hideProgressDialog. showCreaditHistory reverses the
 * list it receives before handing it to a new adapter. The nested adapter recycles row views and
 * keeps each row's TextViews in a ViewHolder stored in the row's tag. listView is set in
 * onCreateView, so any callback that touches it must arrive after that.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryImpl;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryView;
import com.prisanex.myrose_wallet.models.CreaditHistory;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Credit History tab: the same list as CreaditHistoyActivity, newest first.
 */
public class CreaditHistoyFragment extends Fragment implements CreaditHistoryView {
    /**
     * Found in onCreateView. showCreaditHistory dereferences it, so it must be set before the
     * presenter replies.
     */
    ListView listView;
    /**
     * The dialog from the latest showProgressDialog call. It is null before the first call and
     * after every hideProgressDialog.
     */
    ProgressDialog pd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_history, container, false);
        listView = view.findViewById(R.id.listView);
        // The presenter is created fresh for each view and is not kept in a field. It reaches this
        // fragment only through the CreaditHistoryView callbacks.
        new CreaditHistoryImpl(getActivity(), this).getCreaditHistoryList();
        return view;
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        // Reverses the caller's list in place, so the same object becomes reversed for anyone else
        // holding it. For example, [A, B, C] becomes [C, B, A] before the adapter sees it.
        Collections.reverse(arrayCreaditHistory);
        // A new adapter on every call replaces any earlier one. The adapter keeps this same list
        // reference, not a copy.
        listView.setAdapter(new CreaditHistoryListAdapter(getActivity(), arrayCreaditHistory));
    }

    @Override
    public void showProgressDialog() {
        // pd is overwritten on every call, so hideProgressDialog can reach only the most recent
        // dialog.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // With back-press and outside-touch cancelling both disabled, only hideProgressDialog
        // closes the dialog.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        try {
            // Because of the null and isShowing checks, a second hide call, or a hide with no show
            // before it, does nothing.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            // IllegalArgumentException is printed, and any other exception from dismiss is
            // dropped.
            e.printStackTrace();
        } catch (final Exception e2) {
        } finally {
            // pd is cleared in every case, including after an exception, so later hide calls find
            // null and return.
            pd = null;
        }
    }

    /**
     * Adapter over the list passed in; getCount and getView read that list directly at each call.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {
        Context context;
        ArrayList<CreaditHistory> arrayCreaditHistory;

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> arrayCreaditHistory) {
            this.context = context;
            this.arrayCreaditHistory = arrayCreaditHistory;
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
            // The row id is simply the row's position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v;
            if (convertView == null) {
                v = new ViewHolder();
                // A new row is inflated only when there is no row to recycle. Inflating with a
                // null parent means the layout's root layout parameters are not resolved against
                // the ListView.
                convertView = LayoutInflater.from(context).inflate(R.layout.tascreadit_history_item, null);
                v.txtviewAdd = convertView.findViewById(R.id.txtviewAdd);
                v.txtPoint = convertView.findViewById(R.id.txtPoint);
                v.txtviewDate = convertView.findViewById(R.id.txtviewDate);
                v.layoutLinear = convertView.findViewById(R.id.layoutLinear);
                // The background is set once, at inflation. Every row gets the same colour, so
                // recycled rows keep it correctly.
                v.layoutLinear.setBackgroundResource(R.color.colordarkblue);
                convertView.setTag(v);
            } else {
                // A recycled row carries its ViewHolder in its tag, so no findViewById lookups are
                // repeated.
                v = (ViewHolder) convertView.getTag();
            }
            v.txtviewAdd.setText(arrayCreaditHistory.get(position).getTagName());
            // tagCredit is a double, so String.valueOf shows a whole credit of 5 as "5.0".
            v.txtPoint.setText(String.valueOf(arrayCreaditHistory.get(position).getTagCredit()));
            v.txtviewDate.setText(arrayCreaditHistory.get(position).getDate());
            return convertView;
        }
    }

    /**
     * Caches one row's views. It is attached with setTag and read back with getTag in getView.
     */
    private class ViewHolder {
        LinearLayout layoutLinear;
        TextView txtviewAdd, txtPoint, txtviewDate;
    }
}
