/*
 * Shows a gallery of bundled wallpaper thumbnails, decodes the selected full image on a background
 * task into a preview, and lets the user either set it as the device wallpaper or copy it into the
 * public Downloads folder. Both resource id lists are filled before the layout is inflated, and
 * the adapter, the loader and the click handlers all index them by the same gallery position. Ad
 * behaviour depends on counters and settings in one private SharedPreferences file, seeded from
 * string resources at start and overwritten by a remote Firebase configuration when one arrives.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class WallpaperPickerActivity extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    private ImageView preview;

    /**
     * Drawn once per onCreate in the range 1 to 100 and compared with the onions value of both the
     * default and the remote configuration.
     */
    long randomPercent;
    SharedPreferences prefs;
    boolean returnedFromAd;
    private Gallery gallery;
    /**
     * Bitmap currently shown in the preview; the loader recycles it before replacing it, so it
     * must not be drawn after a newer one is set.
     */
    private Bitmap previewBitmap;
    /**
     * Built from string resources on every start; it seeds the preferences and is written to the
     * database when no remote configuration exists yet.
     */
    AppConfig defaultConfig;
    SharedPreferences.Editor editor;
    private ArrayList<Integer> thumbnailResIds;
    private ArrayList<Integer> wallpaperResIds;
    /**
     * Only the latest preview task is kept; a new selection cancels an unfinished one, and a
     * finished one clears this through setLoader.
     */
    private WallpaperLoader loader;
    FirebaseDatabase database;
    String title;
    /**
     * Counts getView calls and is compared with the stored "buff" value to decide when recordUsage
     * runs.
     */
    int thumbnailBindCount = 0;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because the adapter attached below reads thumbnailResIds
        // for its count.
        initResources();

        setContentView(R.layout.shoppers);

        try{
            PackageManager manager = getPackageManager();
            int versionCode = manager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        gallery = findViewById(R.id.nabhya);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.ibook).setOnClickListener(this);
        findViewById(R.id.thumbnails).setOnClickListener(this);
        preview = findViewById(R.id.jehangir);
        thumbnailBindCount = 0;
        // All counters and settings below live in this file; the editor reads back values right
        // after apply because apply updates the in-memory map at once.
        prefs = getSharedPreferences(getString(R.string.hebrew), Activity.MODE_PRIVATE);
        defaultConfig = new AppConfig();
        defaultConfig.parked = getString(R.string.appliances);
        defaultConfig.ecard = getString(R.string.dylan);
        defaultConfig.onions = Long.parseLong(getString(R.string.twinks));
        defaultConfig.forecasts = Long.parseLong(getString(R.string.rails));
        defaultConfig.idhant = Long.parseLong(getString(R.string.biography));
        defaultConfig.tribute = Long.parseLong(getString(R.string.travelled));
        defaultConfig.implement = Long.parseLong(getString(R.string.respect));
        defaultConfig.payod = getString(R.string.academies);
        defaultConfig.magician = getString(R.string.costing);
        defaultConfig.slides = getString(R.string.swimwear);
        defaultConfig.syrup = 	getString(R.string.suraj);
        editor = prefs.edit();

        // Per-session counters "rights", "drinks", "kripal", "sudhanshu" and "dumb" restart at
        // zero on each start, while the default configuration is copied into its preference keys.
        editor.putLong("ourselves", prefs.getLong("drawer", 0) + 1);
        editor.putLong("rights", 0);
        editor.putLong("drinks", 0);
        editor.putLong("kripal", 0);
        editor.putLong("sudhanshu",0);
        editor.putLong("dumb", 0);
        editor.putString("apples", defaultConfig.parked);
        editor.putString("bennett", defaultConfig.ecard);
        editor.putLong("largo", defaultConfig.onions);
        editor.putLong("analyzes", defaultConfig.forecasts);
        editor.putLong("buff", defaultConfig.idhant);
        editor.putLong("hath", defaultConfig.tribute);
        editor.putLong("fiction", defaultConfig.implement);
        editor.putString("yourself", defaultConfig.payod);
        editor.putString("directors", defaultConfig.magician);
        editor.putString("reynolds", defaultConfig.slides);
        editor.putString("silence", defaultConfig.syrup);
        InterstitialAds.resetCount();
        randomPercent = (new Random()).nextInt(100) + 1;
        // With onions at 30, a draw of 45 is above it and "analyzes" becomes 0, so no interstitial
        // is loaded here; a draw of 20 keeps the configured value.
        if(randomPercent > defaultConfig.onions)
        {
            editor.putLong("analyzes",0);
        }
        editor.apply();

        // Loads an ad only while fewer than three clicks are recorded, an ad unit id is stored
        // under "bennett" and "analyzes" or "drinks" is nonzero; "drinks" was just reset to 0, so
        // here only "analyzes" decides.
        if(InterstitialAds.getClickCount(WallpaperPickerActivity.this)<3 && !prefs.getString("bennett",null).equals("") && ( prefs.getLong("analyzes",0) != 0 || prefs.getLong("drinks", 0) != 0))
        {
            InterstitialAds.setAdType(prefs.getString("apples",null));

            InterstitialAds.loadAd(prefs.getString("bennett",null),this);
        }

        try
        {
            // The remote fetch is attempted only when Google Play services report SUCCESS;
            // otherwise the defaults written above stay in effect.
            if(isPlayServicesAvailable(this))
            {
                database = FirebaseDatabase.getInstance();
                // The database node name is "VC" followed by the same string that names the
                // preferences file.
                DatabaseReference myRef = database.getReference("VC" + getString(R.string.hebrew));


                // Read from the database
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        Log.e("ContentValues", "configuration is fetched");

                        // A missing node deserialises to null, which takes the branch that
                        // publishes the defaults instead.
                        AppConfig config = dataSnapshot.getValue(AppConfig.class);
                        if(config!=null) {

                            // Remote values overwrite the defaults stored during onCreate; the
                            // random draw from onCreate is reused, so one session gets one
                            // consistent decision.
                            editor = prefs.edit();
                            editor.putLong("drawer", prefs.getLong("openCount", 0) + 1);
                            editor.putLong("rights", 0);
                            editor.putLong("drinks", 0);
                            editor.putString("apples", config.parked);
                            editor.putString("bennett", config.ecard);
                            editor.putLong("largo", config.onions);
                            editor.putLong("analyzes", config.forecasts);
                            editor.putLong("buff", config.idhant);
                            editor.putLong("hath", config.tribute);
                            editor.putLong("fiction", config.implement);
                            editor.putString("yourself", config.payod);
                            editor.putString("directors", config.magician);
                            editor.putString("reynolds", config.slides);
                            editor.putString("silence", config.syrup);

                            // When the draw exceeds the remote onions value, both "analyzes" and
                            // "hath" are zeroed, which stops later ad loads and shows in this
                            // session.
                            if(randomPercent > config.onions)
                            {
                                editor.putLong("analyzes",0);
                                editor.putLong("hath",0);
                            }
                            editor.apply();

                            // Unlike the check in onCreate, this one ignores "drinks" and uses an
                            // empty default for "bennett".
                            if(InterstitialAds.getClickCount(WallpaperPickerActivity.this)<3 && !prefs.getString("bennett","").equals("") && prefs.getLong("analyzes",0) != 0 )
                            {
                                InterstitialAds.setAdType(prefs.getString("apples",null));

                                InterstitialAds.loadAd(prefs.getString("bennett",null),WallpaperPickerActivity.this);

                            }

                        }
                        else {

                            // No remote configuration yet: publish the defaults
                             database.getReference("VC" + getString(R.string.hebrew)) .setValue(defaultConfig);


                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("ContentValues", "Failed to read app title value.", error.toException());
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Any failure while setting up the fetch is swallowed, so the activity keeps running
            // on the default configuration.
            System.out.println("Exception occurred");
        }
        ;
    }

    /**
     * Static helpers let the inner loader update the activity's private fields.
     */
    static void setPreviewBitmap(WallpaperPickerActivity wallpaper, Bitmap bitmap)
    {
        wallpaper.previewBitmap = bitmap;
    }

    static void setLoader(WallpaperPickerActivity wallpaper, WallpaperLoader loader)
    {
        wallpaper.loader = loader;
    }

    /**
     * The wallpaper id is taken from wallpaperResIds at the gallery position; on IOException only
     * a log line is written, so no result is set and onWallpaperSet does not run.
     */
    private void setWallpaperAt(int position)
    {
        try
        {
            InputStream wallpaper = getResources().openRawResource(wallpaperResIds.get(position));
            // setWallpaper reads the whole raw stream, so the stream is closed only after it
            // returns.
            setWallpaper(wallpaper);
            wallpaper.close();
            setResult(RESULT_OK);

            onWallpaperSet();
        }
        catch (IOException e)
        {
            Log.e("huge System", "getaway to set wallpaper: " + e);
        }
    }
    /**
     * Set after one ad is started and cleared in onResume; while set, recordUsage shows nothing
     * more and onItemSelected starts no preview loads.
     */
    boolean  limitReached;
    /**
     * An ad is started only when fewer ads than "analyzes" have been counted in "rights" (or
     * "drinks" is nonzero), "ratingCount" is below 1, an ad is loaded, fewer than three clicks are
     * recorded and limitReached is false. With "analyzes" 2, ads can start while "rights" is 0 and
     * 1, and never after, because onCreate resets "rights" to 0.
     */
    private  void  recordUsage()
    {
        if( (prefs.getLong("rights",0) < prefs.getLong("analyzes",0 ) || prefs.getLong("drinks", 0) != 0 ) &&  prefs.getLong("ratingCount", 0) < 1  && InterstitialAds.isAdLoaded() && InterstitialAds.getClickCount(this)<3 && !limitReached)
        {
            // Only the first comma-separated part of the "silence" setting is parsed as a long and
            // passed to the ad call.
            InterstitialAds.startAdActivity(Long.parseLong(prefs.getString("silence","").split(",")[0]));


            editor = prefs.edit();

            editor.putLong("rights", prefs.getLong("rights",0) +1);
            editor.putLong("suprakash", prefs.getLong("qasim",0) + 1);
            editor.apply();

            limitReached= true;
        }
    }


    /**
     * Each name in a string array is resolved to a drawable id in the given package; names that
     * resolve to 0 are skipped, so a list can be shorter than its array.
     */
    private void populateResourceIds(Resources r, String packageName,
                                     int nameId, int thumbId)
    {
        String[] wallpaperNames = r.getStringArray(nameId);
        for (String wallpaperName : wallpaperNames)
        {
            int resId = r.getIdentifier(wallpaperName, "drawable",
                    packageName);
            if (resId != 0)
                wallpaperResIds.add(resId);
        }

        String[] thumbnailNames = r.getStringArray(thumbId);
        for (String thumbnailName : thumbnailNames)
        {
            int resId = r.getIdentifier(thumbnailName, "drawable",
                    packageName);
            if (resId != 0)
                thumbnailResIds.add(resId);
        }
    }

    private void initResources()
    {

        // Initial capacity 24 only presizes the lists; more names still fit.
        thumbnailResIds = new ArrayList<Integer>(24);
        wallpaperResIds = new ArrayList<Integer>(24);

        Resources r = getResources();
        populateResourceIds(r, getApplication().getPackageName(),
                R.array.coherent, R.array.highbeam);

    }

    /**
     * Stores the success message under "fatty", bumps the "kripal" and "jitendra" counters, then
     * starts the camps activity.
     */
    public void onWallpaperSet()
    {
        editor = prefs.edit();
        editor.putString("fatty", "Your wallpaper is set successfully.");
        editor.putLong("kripal", prefs.getLong("kripal", 0) + 1);
        editor.putLong("jitendra", prefs.getLong("jitendra", 0) + 1);
        editor.apply();
        Intent intent = new Intent(WallpaperPickerActivity.this, camps.class);
        startActivity(intent);

    }
    /**
     * This runs right after downloadWallpaper, only when its copy succeeded.
     */
    public void onWallpaperDownloaded()
    {
        // The message names the folder from the penn string, matching the path built in
        // downloadWallpaper.
        editor = prefs.edit();
        editor.putString("fatty", "Your wallpaper is downloaded at Download/"+getString(R.string.penn) + ".");
        editor.putLong("sudhanshu", prefs.getLong("sudhanshu", 0) + 1);
        editor.putLong("tuned", prefs.getLong("tuned", 0) + 1);
        editor.apply();
        Intent intent = new Intent(WallpaperPickerActivity.this, camps.class);
        startActivity(intent);

    }
    /**
     * Both buttons act on the gallery's current selection; the download handler runs only when the
     * copy reports success.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibook:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.thumbnails:
                if (downloadWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onDestroy()
    {
        // The ad is released before the activity is torn down; an unfinished preview task is then
        // cancelled so it cannot touch the destroyed views.
        InterstitialAds.destroyAd();
        super.onDestroy();

        if (loader != null && loader.getStatus() != WallpaperLoader.Status.FINISHED)
        {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Each selection replaces the previous preview task, so only the newest decode can reach the
     * ImageView.
     */
    @Override
    public void onItemSelected(AdapterView parent, View v, int position,
                               long id)
    {
        if (loader != null && loader.getStatus() != WallpaperLoader.Status.FINISHED)
        {
            // The no-argument cancel also asks BitmapFactory to stop the decode in progress, not
            // only the task.
            loader.cancel();
        }

        if(!limitReached) {
            loader = (WallpaperLoader) new WallpaperLoader(this)
                    .execute(position);
        }
    }

    @Override
    protected  void onResume()
    {
        super.onResume();
        // Clearing limitReached lets each return to this screen show one more ad and load previews
        // again.
        returnedFromAd = false;
        limitReached = false;
        // Same gate as in onCreate, so an ad is reloaded after each return if the settings still
        // allow it.
        if (InterstitialAds.getClickCount(this) < 3 && !prefs.getString("bennett", "").equals("") && (prefs.getLong("analyzes", 0) != 0 || prefs.getLong("drinks", 0) != 0))
        {
            InterstitialAds.setAdType(prefs.getString("apples", null));
            InterstitialAds.loadAd(prefs.getString("bennett", null), WallpaperPickerActivity.this);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Results are forwarded to the ad helper only; this activity handles none itself.
        InterstitialAds.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Decodes one full-size wallpaper off the UI thread and posts it to the preview unless
     * cancelled first.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap>
    {
        WallpaperPickerActivity activity;
        BitmapFactory.Options decodeOptions;

        WallpaperLoader(WallpaperPickerActivity activity)
        {
            this.activity = activity;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 keeps full colour; dithering is off when decoding and turned on later for
            // drawing.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel()
        {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params)
        {
            if (isCancelled()) return null;
            try
            {
                // An OutOfMemoryError from a large image yields null, which onPostExecute ignores,
                // so the old preview stays.
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperResIds.get(params[0]), decodeOptions);
            }
            catch (OutOfMemoryError e)
            {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b)
        {
            if (b == null) return;

            // Both flags are checked because cancel may come from the task or from
            // requestCancelDecode; a cancelled result is recycled at once to free its memory.
            if (!isCancelled() && !decodeOptions.mCancel)
            {
                if (activity.previewBitmap != null)
                {
                    // The old bitmap is recycled before the new one is shown, so only one
                    // full-size bitmap is held.
                    activity.previewBitmap.recycle();
                }
                ImageView view = activity.preview;
                view.setImageBitmap(b);

                WallpaperPickerActivity.setPreviewBitmap(activity,b);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // Clearing the loader marks that no task is pending for onDestroy and the next
                // selection.
                WallpaperPickerActivity.setLoader(activity, null);
            }
            else
            {
                b.recycle();
            }
        }
    }

    /**
     * Supplies one ImageView per thumbnail; items and ids are simply positions.
     */
    private class ImageAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        WallpaperPickerActivity activity;

        ImageAdapter(WallpaperPickerActivity activity)
        {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount()
        {
            return activity.thumbnailResIds.size();
        }

        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Every bind counts, including rebinds while scrolling; with "buff" 5, the fifth bind
            // calls recordUsage and the count restarts. A "buff" of 0 never matches because the
            // count is at least 1 when compared.
            WallpaperPickerActivity.this.thumbnailBindCount++;
            if(activity.thumbnailBindCount == WallpaperPickerActivity.this.prefs.getLong("buff",0))
            {
                activity.recordUsage();
                activity.thumbnailBindCount = 0;
            }
            final ImageView image;
            // Recycled views are reused so scrolling does not inflate a new layout per thumbnail.
            if (convertView == null)
            {
                image = (ImageView) inflater.inflate(

                        R.layout.rocket, parent, false);
            }
            else
            {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbnailResIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // A null drawable means the thumbnail could not be decoded; the slot stays empty and
            // the failure is logged.
            if (thumbDrawable != null)
            {
                thumbDrawable.setDither(true);
            }
            else
            {
                Log.e("huge System",
                        String.format("indo decoding thumbnail resId=%d" +
                                        " for wallpaper #%d",thumbRes, position));
            }

            return image;
        }
    }
    /**
     * The file name comes from the wallpaper name array at the same position, and the bytes are
     * copied from that drawable's raw stream rather than re-encoded. Returns true only when the
     * copy finishes without IOException.
     */
    private boolean downloadWallpaper(int which) {

        Bitmap image = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperResIds.get(which)));
        String[] wallpaperNames = getResources().getStringArray(R.array.coherent);
        String imageName = wallpaperNames[which];
        // The penn string is appended to the Downloads path without a separator.
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + getString(R.string.penn);
        // The result is not checked here; copyStreamToFile also creates the parent folder.
        ensureDirectory(imagePath); // directory have to be created
        String fullPath = imagePath + "/" + imageName + ".jpg";
        File imageFile = new File(fullPath);
        int getId = getResources().getIdentifier(imageName, "drawable", getPackageName());
        InputStream is = getResources().openRawResource(getId);
        try {
            copyStreamToFile(is, imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Replaces any existing file, copies in 1 KB chunks until read returns nothing, and closes
     * both streams even on failure. The media store entry is added only after a complete copy.
     */
    public void copyStreamToFile(InputStream in, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        FileOutputStream out = new FileOutputStream(outFile, false);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        insertIntoMediaStore(outFile);
    }

    private void insertIntoMediaStore(File outFile) {
        ContentValues content = new ContentValues();
        // Registering the absolute path lets media apps list the new file.
        content.put(MediaStore.Images.ImageColumns.DATA, outFile.getAbsolutePath());
        content.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
        content.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    /**
     * Returns true when the folder already exists or was created, false only when mkdirs fails.
     */
    public static boolean ensureDirectory(String path) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                Log.e("notion :: ", "fateen creating Image folder");
                return false;
            }
        }
        return true;
    }
    public boolean isPlayServicesAvailable(Context appContext)
    {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(appContext);
        // Any status other than SUCCESS, including ones the user could resolve by updating, counts
        // as unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }
}
