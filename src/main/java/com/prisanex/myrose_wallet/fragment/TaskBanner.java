/*
 * Creates two presenters when the view is built and starts user registration. Registration replies
 * through checkApplication, which refreshes the balance and builds the invitation text. Click
 * handlers fall into four groups. External links go through openLink, which also reports a tag id
 * to TodayOfferImpl. The two shares are started from the host activity so their results come back
 * by request code. Navigation calls MainActivity, and the friend code dialog hands the typed code
 * to the presenter. The code casts the host to MainActivity and PointUpdate, so hosting this
 * fragment in any other activity fails with ClassCastException on those paths.
 */
package com.prisanex.myrose_wallet.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.MainActivity;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.activity.ColorQuizActivity;
import com.prisanex.myrose_wallet.activity.todayOffer.TodayOfferImpl;
import com.prisanex.myrose_wallet.activity.todayOffer.TodayOfferView;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskBannerImpl;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskannerView;
import com.prisanex.myrose_wallet.math_quiz.QuestionActivity;
import com.prisanex.myrose_wallet.utils.PointUpdate;

/**
 * The Task tab: registers the user, shows the balance and offers the point tasks. Shares are
 * started from the activity, whose onActivityResult hands the result back here.
 */
public class TaskBanner extends Fragment implements TaskannerView, TodayOfferView {

    // Request codes of the two shares; MainActivity passes them on unchanged.
    private static final int FB_SHARE_REQUEST = 2;
    /**
     * onActivityResult compares incoming request codes against these two constants.
     */
    private static final int WHATSAPP_SHARE_REQUEST = 3;

    // Invitation text; callers append the app link directly after it.
    public static String SendMessageFriedn = "";

    /**
     * Returned by ButterKnife.bind in onCreateView; it owns the bound view fields.
     */
    Unbinder unbinder;
    /**
     * The latest progress dialog, or null once hidden.
     */
    ProgressDialog pd;
    /**
     * Handles registration, daily check-in, friend code verification and share rewards. Its
     * replies come back through the TaskannerView callbacks.
     */
    TaskBannerImpl taskBannerImpl;
    /**
     * The only use here is reporting opened links through linkOpend in openLink.
     */
    TodayOfferImpl todayOfferImpl;

    @BindView(R.id.layout_fblike)
    LinearLayout layout_fblike;
    @BindView(R.id.layout_mathquiz)
    LinearLayout layout_mathquiz;
    @BindView(R.id.btnDailyCheckIn)
    LinearLayout btnDailyCheckIn;
    @BindView(R.id.btnHotOffer)
    LinearLayout btnHotOffer;
    @BindView(R.id.Quiz)
    LinearLayout Quiz;
    @BindView(R.id.btnTodayOffer)
    LinearLayout btnTodayOffer;
    @BindView(R.id.btnRateUs)
    LinearLayout btnRateUs;
    @BindView(R.id.btnFbShare)
    LinearLayout btnFbShare;
    @BindView(R.id.btnWhatsUpShare)
    LinearLayout btnWhatsUpShare;
    @BindView(R.id.btnYouTube)
    LinearLayout btnYouTube;
    @BindView(R.id.btnInputFriendCode)
    LinearLayout btnInputFriendCode;
    @BindView(R.id.btnInviteEarn)
    LinearLayout btnInviteEarn;
    @BindView(R.id.layoutFbShare)
    RelativeLayout layoutFbShare;
    @BindView(R.id.layoutAllButton)
    RelativeLayout layoutAllButton;
    /**
     * Written by updateBalance from the stored net balance.
     */
    @BindView(R.id.txtMesgaeBalance)
    TextView txtMesgaeBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_banner, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both presenters get the host activity plus this fragment, which serves as TaskannerView
        // and TodayOfferView.
        taskBannerImpl = new TaskBannerImpl(getActivity(), this);
        todayOfferImpl = new TodayOfferImpl(getActivity(), this);
        // The reply is stored by the presenter, which then calls checkApplication.
        taskBannerImpl.UserRegistration();
        return view;
    }

    @OnClick(R.id.layout_fblike)
    public void onclickFab() {
        // Opens the stored page link and then reports tag id "7".
        openLink(Application.preferences.getfbpage_link(), "7");
    }

    @OnClick(R.id.layout_mathquiz)
    public void onclickmath() {
        startActivity(new Intent(getActivity(), QuestionActivity.class));
    }

    @OnClick(R.id.btnDailyCheckIn)
    public void onclickbtnDailyCheckIn() {
        // The presenter sends its result back through showMessge, which also refreshes the
        // balance.
        taskBannerImpl.dailyCheckIn();
    }

    /**
     * Casts the host to MainActivity, so it works only when hosted there.
     */
    @OnClick(R.id.btnHotOffer)
    public void onclickGames() {
        ((MainActivity) getActivity()).showMOreApp();
    }

    @OnClick(R.id.Quiz)
    public void onclick() {
        startActivity(new Intent(getActivity(), ColorQuizActivity.class));
    }

    @OnClick(R.id.btnTodayOffer)
    public void onclickbtnTodayOffer() {
        ((MainActivity) getActivity()).replaceFragment(new GiftvoucherFragment(), GiftvoucherFragment.class.getSimpleName());
    }

    @OnClick(R.id.btnRateUs)
    public void onclickbtnRateUs() {
        // Opens the stored app update link and reports tag id "4".
        openLink(Application.preferences.getAppUpdateLink(), "4");
    }

    @OnClick(R.id.btnFbShare)
    public void onclickFbShare() {
        // Restricts the share to the package com.facebook.katana, under request code 2.
        share("com.facebook.katana", FB_SHARE_REQUEST);
    }

    @OnClick(R.id.btnWhatsUpShare)
    public void onclickWhatsUpShare() {
        share("com.whatsapp", WHATSAPP_SHARE_REQUEST);
    }

    @OnClick(R.id.btnYouTube)
    public void onclickYouTube() {
        // Opens the stored link and reports tag id "5".
        openLink(Application.preferences.getYouTubeLink(), "5");
    }

    @OnClick(R.id.btnInputFriendCode)
    public void onclickInputFriendCode() {
        // A full-screen translucent dialog, built anew on each click, asks for a friend's code.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_friend_code);
        final EditText edtFriendCode = dialog.findViewById(R.id.edtFriendCode);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends the text exactly as typed. No empty or format check
                // happens here.
                dialog.dismiss();
                taskBannerImpl.parentCodeVerify(edtFriendCode.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnInviteEarn)
    public void onclickEarn() {
        ((MainActivity) getActivity()).replaceFragment(new InviteEarnFragmnet(), InviteEarnFragmnet.class.getSimpleName());
    }

    /**
     * Text share limited to one app. Started from the activity so that MainActivity.onActivityResult
     * receives the result with this request code.
     */
    private void share(String packageName, int requestCode) {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.setPackage(packageName);
        // The message is whatever checkApplication last stored, followed directly by the app
        // update link.
        txtIntent.putExtra(Intent.EXTRA_TEXT, SendMessageFriedn + Application.preferences.getAppUpdateLink());
        // The chooser is titled "Share". Since setPackage is set, it offers only that one app.
        getActivity().startActivityForResult(Intent.createChooser(txtIntent, "Share"), requestCode);
    }

    /**
     * Opens the link as MainActivity's Rate Us does and reports the task.
     */
    private void openLink(String link, String tagId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // These flags open the link in a new task, clear matching activities above it and skip the
        // transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Reported right after startActivity returns, without waiting for the user to come back.
        // If no app can handle the link, startActivity throws first and nothing is reported.
        todayOfferImpl.linkOpend(tagId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither resultCode nor data is read, so any return with either request code counts as a
        // completed share.
        if (requestCode == FB_SHARE_REQUEST) {
            // The tag ids "2" and "3" match the request codes but are passed as strings.
            taskBannerImpl.shareSuccess("2");
        } else if (requestCode == WHATSAPP_SHARE_REQUEST) {
            taskBannerImpl.shareSuccess("3");
        }
    }

    /**
     * Shows the stored balance here and in MainActivity's header and drawer.
     */
    private void updateBalance() {
        // The same stored value is shown here and passed to the host through PointUpdate, so the
        // host must implement that interface.
        txtMesgaeBalance.setText(Application.preferences.getNetBalance());
        ((PointUpdate) getActivity()).updatePoint(Application.preferences.getNetBalance());
    }

    @Override
    public void checkApplication() {
        // Runs after registration, or re-registration through refreshToken. It refreshes the
        // balance and then rebuilds the invitation text from the stored invitation code.
        updateBalance();
        // The text ends with a newline, so the link appended in share starts on its own line.
        SendMessageFriedn = "Join me on " + getString(R.string.app_name) + " and earn gift vouchers. Enter my invitation code "
                + Application.preferences.getUserInvitationCode() + " in the app.\n";
    }

    @Override
    public void showMessge(String message, String msg) {
        // Only the first argument is shown. Each call builds a new full-screen dialog whose OK
        // button just dismisses it.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        taxtMessage.setText(message);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The balance is refreshed after every message, whatever its content.
        updateBalance();
    }

    @Override
    public void showMessge(String message, boolean response) {
        // The boolean is not read. It delegates to the two-string overload with an empty second
        // argument.
        showMessge(message, "");
    }

    @Override
    public void showProgressDialog() {
        // A new dialog on every call replaces pd. It cannot be cancelled by the user.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * The presenter hides progress twice per reply, so a repeat call must do nothing.
     */
    @Override
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception exp) {

        } finally {
            // pd is always cleared, so the second hide call from the presenter finds null.
            pd = null;
        }
    }

    @Override
    public void refreshToken() {
        // Repeats registration, which ends in checkApplication again and rebuilds the balance and
        // invitation text.
        taskBannerImpl.UserRegistration();
    }

    /**
     * Left empty, so this callback changes nothing on screen.
     */
    @Override
    public void showSomethingWrong() {

    }
}
