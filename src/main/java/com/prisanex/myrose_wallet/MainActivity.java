/*
 * Runs the main screen: a side drawer with seven shortcut rows, a four-tab bottom bar (task, gift
 * voucher, more apps, credit history) that swaps a fragment into R.id.content, and two balance
 * labels. Each show* method restyles the tabs and then calls replaceFragment, which tags both the
 * fragment and its back-stack entry with the fragment's simple class name. updateAppbar reads that
 * tag back after a back press and on resume, so the highlighted tab matches the visible fragment.
 * Balance, profile header and drawer rows are filled when updatePoint is called through
 * PointUpdate, using values read from Application.preferences.
 */
package com.prisanex.myrose_wallet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.prisanex.myrose_wallet.activity.FriendListActivity;
import com.prisanex.myrose_wallet.activity.GiftcardHistoryActivity;
import com.prisanex.myrose_wallet.activity.ShowFeedbackActivity;
import com.prisanex.myrose_wallet.activity.SupportUsActivity;
import com.prisanex.myrose_wallet.fragment.CreaditHistoyFragment;
import com.prisanex.myrose_wallet.fragment.GiftCrdFragment;
import com.prisanex.myrose_wallet.fragment.MoreappsFragmnet;
import com.prisanex.myrose_wallet.fragment.TaskBanner;
import com.prisanex.myrose_wallet.utils.PointUpdate;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements PointUpdate {
    CircularImageView circularImageView;

    @BindView(R.id.credittxt)
    TextView credittxt;
    @BindView(R.id.txtGiftWouchar)
    TextView txtGiftWouchar;
    @BindView(R.id.txtTask)
    TextView txtTask;
    @BindView(R.id.txtMOreApps)
    TextView txtMOreApps;
    @BindView(R.id.menu_img)
    ImageView menu_img;
    @BindView(R.id.setting)
    LinearLayout setting;
    ListView slideList;
    LinearLayout layout_giftvoucher, layout_moreappmain, layout_creditmain, layout_taskmain;
    ViewPager viewPager;
    ImageView layoutGiftWouchar, layoutTask, layoutMoreApps, imgcredithistory;
    TabLayout tabLayout;
    private PublisherInterstitialAd mInterstitialAd;
    TextView txtName, textEmail;
    TelephonyManager telephonyManager;

    private static final String TAG = "MainActivity";
    /**
     * Last value passed to updatePoint; it is static, so code can read it without a reference to
     * this activity.
     */
    public static String point;
    TextView txtPoint, txtPoint1, txtAppbar;

    /**
     * Drawer icons and titles are parallel arrays: index i of each feeds drawer row i, and the
     * click switch in updatePoint dispatches on that same index. Reordering one array means
     * reordering the other and the switch. Index 5 has an empty title because the adapter replaces
     * that row's text with the support number.
     */
    int img[] = {R.drawable.giftvoucher_history, R.drawable.friend_list, R.drawable.rateus, R.drawable.support, R.drawable.tickit, R.drawable.wap, R.drawable.share};
    String slidertext[] = {"GiftVoucher History", "Friend List", "Rate Us", "Support", "Rise Ticket", "", "Share"};
    /**
     * Ad slot picked in onCreate; it is 0, 1 or 2.
     */
    int randomNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise the framework
        // throws, so the title and fullscreen setup stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Fills the @BindView fields and the menu_img click handler through
        // MainActivity_ViewBinding; the remaining views are looked up by hand below.
        ButterKnife.bind(this);
        
        slideList = findViewById(R.id.slideList);
        layout_giftvoucher = findViewById(R.id.layoutGiftVouchar);
        layoutGiftWouchar = findViewById(R.id.layoutGiftWouchar);
        layoutTask = findViewById(R.id.layoutTask);
        layoutMoreApps = findViewById(R.id.layoutMoreApps);
        imgcredithistory = findViewById(R.id.layout_credit);
        layout_moreappmain = findViewById(R.id.layout_moreappmain);
        layout_creditmain = findViewById(R.id.layout_creditmain);
        layout_taskmain = findViewById(R.id.layout_taskmain);
        txtAppbar = findViewById(R.id.txtAppbar);
        txtPoint = findViewById(R.id.txtPoint);
        txtPoint1 = findViewById(R.id.txtPoint1);

        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Everything from here to the end of onCreate runs only when the phone-state permission is
        // already granted. That includes the toolbar, ad, drawer toggle, first tab and tab
        // listeners. This method does not request the permission itself.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String deviceId = telephonyManager.getDeviceId();
            Application.preferences.setDevicIde(deviceId);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);


            Random random = new Random();
            int minValue = 0;
            int maxValue = 2;
            // nextInt(max - min + 1) + min with min 0 and max 2 is nextInt(3), so the result is 0,
            // 1 or 2 with equal chance. Each value selects one of the three stored full-screen ad
            // unit ids below.
            randomNum = random.nextInt(maxValue - minValue + 1) + minValue;
            mInterstitialAd = new PublisherInterstitialAd(this);
            if (randomNum == 0) {
                mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
            } else if (randomNum == 1) {
                mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
            } else {
                mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                }
            });

            textEmail = findViewById(R.id.textEmail);
            txtName = findViewById(R.id.txtName);
            circularImageView = findViewById(R.id.imageViewProfile);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon
            // to match whether the drawer is currently open or closed.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            // Shows the task tab first, so a fresh launch starts with TaskBanner as the only
            // back-stack entry.
            showTask();

            // Each bottom-tab container maps to its show* method. Tapping the tab already shown
            // restyles it but creates no new fragment, because replaceFragment finds the existing
            // tag.
            layout_taskmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTask();

                }
            });

            layout_moreappmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMOreApp();
                }
            });
            layout_giftvoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showgiftcard();
                }
            });
            layout_creditmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showcredithistory();
                }
            });

        }
    }

    private void showgiftvoucher_history() {
        Intent i = new Intent(MainActivity.this, GiftcardHistoryActivity.class);
        startActivity(i);
    }

    /**
     * Highlights the credit tab: its label and icon turn blue, the other three labels take the
     * primary color and their icons turn white. The credit history fragment is then shown with its
     * simple class name as tag. The other show* methods follow the same pattern for their own tab.
     */
    private void showcredithistory() {
        txtAppbar.setText("Credit History");
        credittxt.setTextColor(getResources().getColor(R.color.colorBlue));
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtTask.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorPrimary));

        imgcredithistory.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.credit, getResources().getColor(R.color.colorBlue)));
        layoutTask.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.task_menu, getResources().getColor(R.color.colorWhite)));
        layoutMoreApps.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.more_apsp_menu, getResources().getColor(R.color.colorWhite)));
        layoutGiftWouchar.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.gift_menu, getResources().getColor(R.color.colorWhite)));

        CreaditHistoyFragment creaditHistoyFragment = new CreaditHistoyFragment();
        replaceFragment(creaditHistoyFragment, CreaditHistoyFragment.class.getSimpleName());
    }

    private void showShare() {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The shared text is the TaskBanner invite message followed directly by the app update
        // link; no separator is added here.
        txtIntent.putExtra(Intent.EXTRA_TEXT, TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink());
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    private void showRiseTicket() {
        Intent i = new Intent(MainActivity.this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    private void showRateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        // The update link also serves as the rating page; the flags open it in a new task without
        // a transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Opens the drawer from the start edge; this handler is wired through MainActivity_ViewBinding
     * rather than by a listener set here.
     */
    @OnClick(R.id.menu_img)
    public void menu_img() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
    }

    /**
     * Returns the icon tinted to newColor. mutate gives this drawable its own state, so the tint
     * does not spread to other drawables loaded from the same resource. SRC_IN keeps the icon's
     * shape (its alpha) and replaces the color of every visible pixel.
     */
    public Drawable changeDrawableColor(Context context, int icon, int newColor) {
        Drawable mDrawable = ContextCompat.getDrawable(context, icon).mutate();
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result, whatever its request code, to the fragment tagged
        // "TaskBanner", which is the tag showTask gives it through getSimpleName.
        TaskBanner taskBanner = (TaskBanner) getSupportFragmentManager().findFragmentByTag("TaskBanner");
        taskBanner.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the stored balance on every resume rather than relying on the last updatePoint
        // call.
        txtPoint.setText(Application.preferences.getNetBalance());
        txtPoint1.setText(Application.preferences.getNetBalance());

        // Re-syncs the tab highlight with whichever fragment currently fills the content
        // container.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);

        updateAppbar(f);
    }

    private void showTask() {
        txtAppbar.setText("Task");
        TaskBanner taskBanner = new TaskBanner();
        replaceFragment(taskBanner, TaskBanner.class.getSimpleName());
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtTask.setTextColor(getResources().getColor(R.color.colorBlue));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorPrimary));
        credittxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutGiftWouchar.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.gift_menu, getResources().getColor(R.color.colorWhite)));
        layoutTask.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.task_menu, getResources().getColor(R.color.colorBlue)));
        layoutMoreApps.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.more_apsp_menu, getResources().getColor(R.color.colorWhite)));
        imgcredithistory.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.credit, getResources().getColor(R.color.colorWhite)));
    }

    /**
     * Shows the fragment registered under tag, reusing it when possible.
     * popBackStackImmediate(tag, 0) pops the entries above the one named tag and returns true if
     * any were popped. For example, with stack [TaskBanner, GiftCrdFragment], showTask pops
     * GiftCrdFragment and TaskBanner shows again. The fragment argument is committed only when
     * nothing was popped and no fragment holds the tag; otherwise it is dropped.
     */
    public void replaceFragment(Fragment fragment, String tag) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        boolean isPopped = fm.popBackStackImmediate(tag, 0);
        if (!isPopped && fm.findFragmentByTag(tag) == null) { //fragment not in back stack, create it.
            ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, tag);
            // The back-stack entry gets the same name as the fragment tag, which is what lets
            // popBackStackImmediate(tag, 0) find it later.
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // With one entry left, popping it would leave the content container empty, so the activity
        // finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            // After the pop, the fragment now in the container decides which tab is highlighted.
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
            updateAppbar(f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the fragment's tag back to its tab. The tags are the simple class names passed by the
     * show* methods. When that fragment is already on top, the show* call restyles the tab and its
     * replaceFragment pops nothing, finds the tag and commits nothing. A null fragment is ignored,
     * and a tag matching none of the four names changes nothing.
     */
    private void updateAppbar(Fragment f) {
        if (f != null) {
            String fragClassName = f.getTag();
            if (fragClassName.equals(TaskBanner.class.getSimpleName())) {
                showTask();
            } else if (fragClassName.equals(GiftCrdFragment.class.getSimpleName())) {
                showgiftcard();
            } else if (fragClassName.equals(MoreappsFragmnet.class.getSimpleName())) {
                showMOreApp();
            } else if (fragClassName.equals(CreaditHistoyFragment.class.getSimpleName())) {
                showcredithistory();
            }
        }
    }


    @Override
    public void updatePoint(String pointvalue) {
        point = pointvalue;
        txtPoint.setText(pointvalue);
        txtPoint1.setText(pointvalue);
        textEmail.setText(Application.preferences.getEmail());
        txtName.setText(Application.preferences.getUniqueId());

        // An empty stored photo URL takes the first branch; both branches use the logo as
        // placeholder and error image.
        if (Application.preferences.getPhotoUrl().length() == 0) {
            Picasso.with(this).load(String.valueOf(getResources().getDrawable(R.drawable.logo)))
                    .placeholder(getResources().getDrawable(R.drawable.logo))
                    .error(getResources().getDrawable(R.drawable.logo))
                    .into(circularImageView);
        } else {
            Picasso.with(this).load(Application.preferences.getPhotoUrl())
                    .placeholder(getResources().getDrawable(R.drawable.logo))
                    .error(getResources().getDrawable(R.drawable.logo))
                    .into(circularImageView);


        }
        CustomSliderAdaptor customSlider = new CustomSliderAdaptor(this, img, slidertext);
        slideList.setAdapter(customSlider);
        slideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow img and slidertext: 0 voucher history, 1 friend list, 2 rate, 3
                // support, 4 ticket, 5 WhatsApp support, 6 share.
                switch (position) {
                    case 0:
                        showgiftvoucher_history();
                        break;
                    case 1:
                        showFriendList();
                        break;
                    case 2:
                        showRateUs();
                        break;
                    case 3:
                        showSupport();
                        break;
                    case 4:
                        showRiseTicket();
                        break;
                    case 5:
                        show_wapsupport();
                        break;
                    case 6:
                        showShare();
                        break;
                    default:
                        break;
                }

                // The drawer closes after every click, including positions that match no case.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(Gravity.START);
            }
        });

    }

    /**
     * Builds an smsto: URI from the stored support number and limits the intent to the WhatsApp
     * package; the chooser is shown with an empty title.
     */
    private void show_wapsupport() {
        String smsNumber = Application.preferences.getwapp_support();
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }


    private void showFriendList() {
        Intent i = new Intent(MainActivity.this, FriendListActivity.class);
        startActivity(i);
    }

    private void showSupport() {
        Intent i = new Intent(MainActivity.this, SupportUsActivity.class);
        startActivity(i);
    }

    public void showMOreApp() {
        txtAppbar.setText("More Apps");
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtTask.setTextColor(getResources().getColor(R.color.colorPrimary));
        credittxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorBlue));
        layoutGiftWouchar.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.gift_menu, getResources().getColor(R.color.colorWhite)));
        layoutTask.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.task_menu, getResources().getColor(R.color.colorWhite)));
        layoutMoreApps.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.more_apsp_menu, getResources().getColor(R.color.colorBlue)));
        imgcredithistory.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.credit, getResources().getColor(R.color.colorWhite)));

        MoreappsFragmnet moreappsFragmnet = new MoreappsFragmnet();
        replaceFragment(moreappsFragmnet, MoreappsFragmnet.class.getSimpleName());
    }


    public void showgiftcard() {

        txtAppbar.setText("Gift Voucher");
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorBlue));
        txtTask.setTextColor(getResources().getColor(R.color.colorPrimary));
        credittxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutGiftWouchar.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.gift_menu, getResources().getColor(R.color.colorBlue)));
        layoutTask.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.task_menu, getResources().getColor(R.color.colorWhite)));
        layoutMoreApps.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.more_apsp_menu, getResources().getColor(R.color.colorWhite)));
        imgcredithistory.setImageDrawable(changeDrawableColor(getApplicationContext(), R.drawable.credit, getResources().getColor(R.color.colorWhite)));
        GiftCrdFragment voucher = new GiftCrdFragment();
        replaceFragment(voucher, GiftCrdFragment.class.getSimpleName());

    }

    /**
     * Drawer list adapter over the parallel icon and title arrays. The click listener uses only
     * positions, so getItem returns null and getItemId returns 0.
     */
    private class CustomSliderAdaptor extends BaseAdapter {
        private final MainActivity mainActivity;
        private final int[] img;
        private final String[] slidertext;

        public CustomSliderAdaptor(MainActivity mainActivity, int[] img, String[] slidertext) {

            this.mainActivity = mainActivity;
            this.img = img;
            this.slidertext = slidertext;
        }


        @Override
        public int getCount() {
            // The row count comes from the title array, so img needs at least as many entries for
            // getView to index it safely at each position.
            return slidertext.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row view is inflated on every call; the recycled view argument is not used.
            View view1 = LayoutInflater.from(mainActivity).inflate(R.layout.layout_custom_slider, null);
            TextView txtTitle = view1.findViewById(R.id.txtName);
            ImageView imageView = view1.findViewById(R.id.imgSlideVide);
            imageView.setImageResource(img[position]);
            txtTitle.setText(slidertext[position]);

            // the WhatsApp entry shows the support number instead of a fixed title
            if (position == 5) {

                // Builds the title as HTML: the support number in white italics, then a smaller
                // dark-green line with the support label in parentheses.
                txtTitle.setText(Html.fromHtml("<i><font color=\"#ffffff\">"
                        + Application.preferences.getwapp_support()
                        + "</font></i><i><small><font color=\"#006400\"><br>( "
                        + "Whatsapp Support" + " )</br></font></small></i>"));
            }
            else{
                txtTitle.setText(slidertext[position]);
            }
            return view1;
        }
    }

}
