/*
 * Offer screen that, in onCreate, copies settings and counters from one SharedPreferences file
 * into an AppConfig and long fields, then picks the star image and button layout and may preload
 * an interstitial through InterstitialAds. Three click listeners share that state: the store
 * button opens a Play Store page or WallpaperPickerActivity, the reward button counts a reward and
 * starts the ad after a wait read from preferences, and the close button finishes. Click handlers
 * write each counter change to preferences and to the matching field, so later checks in the same
 * instance agree. onResume counts resumes so that the activity finishes when the user comes back
 * from whatever a button opened.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class camps extends Activity {
    Button storeButton, rewardButton;
    /**
     * Stays 0 unless the reward button sets it; onResume uses it to decide how many resumes to
     * allow before finishing.
     */
    long waitSeconds;
    private InterstitialAd interstitialAd;
    AppConfig data;
    SharedPreferences prefs;
    /**
     * Each counter is read once from prefs in onCreate; the listeners update the stored value and
     * the field together.
     */
    long downloadCount, launchRewardCount, qasimCount, rewardCount, launchSetCount, launchDownloadCount, setCount, drawerCount, storeVisits, launchStoreOfferCount;
    long resumeCount, launchUsageAdCount;
    public Activity activity;
    String unusedRanjit, unusedDotted;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts a fresh count for each creation; onResume compares it against 1 or 2.
        this.resumeCount = 0;

        // String fields loaded here default to null when the key was never stored, except the three
        // that the equals calls below read, which default to "".
        data = new AppConfig();
        // Every key read or written in this class lives in this one private file, whose name comes
        // from a string resource.
        prefs = this.getSharedPreferences(getString(R.string.hebrew), Context.MODE_PRIVATE);
        data.setUsageAdInterval(prefs.getLong("buff", 0));
        data.setRewardLimit(prefs.getLong("hath", 0));
        data.setWallpapersBeforeOffer(prefs.getLong("fiction", 0));
        data.setUsageAdLimit(prefs.getLong("analyzes", 0));
        data.setAdPercent(prefs.getLong("largo", 0));
        data.setAdNetwork(prefs.getString("apples", null));
        data.setOfferMode(prefs.getString("yourself", ""));
        data.setStorePage(prefs.getString("directors", ""));
        data.setDeveloperId(prefs.getString("reynolds", null));
        data.setAdUnitId(prefs.getString("bennett", ""));
        launchUsageAdCount = prefs.getLong("rights", 0);
        launchRewardCount = prefs.getLong("drinks", 0);
        qasimCount = prefs.getLong("qasim", 0);
        rewardCount = prefs.getLong("vacancies",0);
        launchSetCount = prefs.getLong("kripal",0);
        launchDownloadCount = prefs.getLong("sudhanshu", 0);
        setCount = prefs.getLong("jitendra", 0);
        downloadCount = prefs.getLong("tuned", 0);
        drawerCount = prefs.getLong("drawer", 0);
        storeVisits = prefs.getLong("samgram", 0);
        launchStoreOfferCount = prefs.getLong("dumb", 0);
        setContentView(R.layout.presumably);
        storeButton = findViewById(R.id.landlord);
        rewardButton = findViewById(R.id.golfers);
        storeButton.setOnClickListener(new StoreClickListener(this));
        rewardButton.setOnClickListener(new RewardClickListener(this));
        ImageView imgStar = findViewById(R.id.rate_5star_img);
        Button exitButton = findViewById(R.id.squad);
        exitButton.setVisibility(View.GONE);
        exitButton.setOnClickListener(new CloseClickListener(this));
        // Both launch counters must be 0, with no recorded store visit and "dumb" below 3;
        // otherwise the other star image is shown and the layout stays as inflated.
        if (launchUsageAdCount + launchRewardCount == 0 && storeVisits < 1 && launchStoreOfferCount < 3) {
            // && binds tighter than ||, so either case suffices: rate mode with an empty ad unit
            // or usageAdLimit 0 after more than wallpapersBeforeOffer sets, or heavy use, e.g.
            // setCount 8 plus downloadCount 3 is 11 > 10 with the two launch counters summing to 2
            // > 1.
            if ((data.usageAdLimit() == 0 || data.adUnitId().equals("")) && launchSetCount > data.wallpapersBeforeOffer() && data.offerMode().equals("RATE")
                    || setCount + downloadCount > 10 && launchSetCount + launchDownloadCount > 1) {
                rewardButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)storeButton.getLayoutParams();
                // Passing 0 clears the right-alignment rule so CENTER_IN_PARENT alone places the
                // store button, now the only action besides close.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                storeButton.setLayoutParams(params);
                exitButton.setVisibility(View.VISIBLE);
                // Persist first, then bump the field. Because "dumb" must stay below 3, this
                // branch runs at most three times per launch, which resets "dumb".
                editor = prefs.edit();
                editor.putLong("dumb", (prefs.getLong("dumb", 0) + 1));
                editor.apply();
                launchStoreOfferCount++;
            }
            imgStar.setImageResource(R.drawable.bloggers);
        } else {
            imgStar.setImageResource(R.drawable.correlated);
        }
        TextView tv = findViewById(R.id.yeast);
        // Shows the stored "fatty" string, or null text when that key was never written.
        tv.setText(prefs.getString("fatty", null));
        // Loads only with a non-empty ad unit and a non-zero reward limit, and only when ad mode
        // applies, a usage limit is set or the store offer was shown; setAdType runs before loadAd
        // so the load uses the configured network.
        if (!data.adUnitId().equals("") && data.rewardLimit() != 0 && ((data.usageAdLimit() == 0 && launchSetCount > data.wallpapersBeforeOffer() && data.offerMode().equals("AD"))
                || data.usageAdLimit() > 0 || launchStoreOfferCount > 0)) {
            InterstitialAds.setAdType(data.adNetwork());
            InterstitialAds.loadAd(data.adUnitId(), this);
        }
    }

    protected void onDestroy() {
        // Releases the ad before the activity is torn down.
        InterstitialAds.destroyAd();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume is the initial display; with no wait set, the second resume (returning
        // from the store page) finishes, while after a reward click one more resume is allowed, so
        // finishing happens on the third.
        if (waitSeconds == 0) {
            if (resumeCount > 1) finish();
        } else if (resumeCount > 2) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Hands every result straight to InterstitialAds without calling super.
        InterstitialAds.onActivityResult(requestCode, resultCode, intent);
    }

    class StoreClickListener implements View.OnClickListener {
        final camps activity;

        StoreClickListener(camps anActivity) {
            activity = anActivity;
        }

        public void onClick(View v) {
            Intent i;
            // Uses the same gate as the rate branch in onCreate, so the details page for this
            // app's package opens only while that offer is active.
            if (launchUsageAdCount + launchRewardCount == 0 && storeVisits < 1
                    && launchStoreOfferCount < 3) {
                i = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" +
                        activity.getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(i);
                    // The visit is stored only after startActivity returns; if no activity can
                    // handle the link, the screen just finishes.
                    editor = prefs.edit();
                    editor.putLong("samgram", (prefs.getLong("samgram", 0) + 1));
                    editor.apply();
                    storeVisits++;
                } catch (ActivityNotFoundException e) {
                    finish();
                }
            } else if ((launchSetCount + launchDownloadCount) % 2 == 0 && data.storePage().toLowerCase().equals("both")
                    || data.storePage().toLowerCase().equals("publisher")) {
                i = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" +
                        prefs.getString("reynolds", null)));
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    finish();
                }
            } else {
                // With no store page chosen, the user is sent on to the wallpaper picker.
                startActivity(new Intent(activity, WallpaperPickerActivity.class));
            }
            // Runs after every branch, so a click always closes this screen.
            finish();
        }
    }

    class RewardClickListener implements View.OnClickListener {
        final camps activity;

        RewardClickListener(camps anActivity) {
            activity = anActivity;
        }

        public void onClick(View v) {
            // Reads counters fresh from prefs: rewards claimed ("drinks") must be below "hath", an
            // ad condition must hold, fewer than 3 ad clicks recorded and no store visit; failing
            // any of these just closes the screen.
            if (!(prefs.getLong("hath", 0) > prefs.getLong("drinks", 0)
                    && ((data.usageAdLimit() == 0
                            && launchSetCount > data.wallpapersBeforeOffer()
                            && data.offerMode().equals("AD"))
                            || prefs.getLong("analyzes", 0) > 0 || launchStoreOfferCount > 0)
                    && InterstitialAds.getClickCount(activity) < 3 && prefs.getLong("samgram", 0) < 1)
            ) {
                finish();
            } else {
                // Checks again that an ad is ready, since the load started in onCreate may not
                // have finished.
                if (InterstitialAds.isAdLoaded() && InterstitialAds.getClickCount(activity) < 3) {
                    editor = prefs.edit();
                    // Both reward counters are bumped before the ad starts, so the attempt counts
                    // toward the limit even if the ad is not watched.
                    editor.putLong("drinks", (prefs.getLong("drinks", 0) + 1));
                    editor.putLong("vacancies", (prefs.getLong("vacancies", 0) + 1));
                    editor.apply();
                    launchRewardCount++;
                    rewardCount++;
                    String preSplit = prefs.getString("silence", "");
                    // The wait is the second comma-separated field of "silence", e.g. "3,5" gives
                    // waitSeconds 5, which also switches onResume to its two-return rule.
                    String[] split = preSplit.split(",");
                    waitSeconds = Long.parseLong(split[1]);
                    InterstitialAds.startAdActivity(waitSeconds);
                } else {
                    finish();
                }
            }
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final camps activity;

        CloseClickListener(camps anActivity) {
            activity = anActivity;
        }

        public void onClick(View v) {
            // Closes without touching any counter.
            finish();
        }
    }
}
