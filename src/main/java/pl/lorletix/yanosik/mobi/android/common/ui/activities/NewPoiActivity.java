/*
 * Lets the user describe a new point of interest (name, description, optional e-mail, star rating
 * and an optional camera photo) and hands it to NewPoiService to submit. onCreate sets up the
 * views. When a camera and external storage are present, it prepares a photo folder. It also shows
 * coordinates passed in the starting intent and binds the service through NewPoiServiceConnection.
 * onNewPoiClick validates the form and calls submitPoi; the service reports back through the
 * PoiCallback methods, and each of these is posted to the UI thread. The photo path, description,
 * e-mail and rating survive recreation through the saved-instance bundle.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;

import java.io.File;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityStatsAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ClickActivityType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.newpoi.NewPoiService;
import pl.lorletix.yanosik.mobi.android.common.services.newpoi.PoiCallback;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.common.util.LengthValidator;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

public class NewPoiActivity extends BasePreferenceActivity implements PoiCallback {

    /**
     * Request code for the camera intent, matched in onActivityResult to pick out the photo result
     * among those the speech fields also receive.
     */
    private static final int PHOTO_ACTIVITY_REQUEST = 3421111;

    private SpeechEditText nameText;
    private SpeechEditText descriptionText;
    private FormEditText emailText;
    private RatingBar ratingBar;

    private ImageView previewImage;

    /**
     * Full path of the photo being taken or last taken. It starts as null and is set back to null
     * when the camera returns without success; submitPoi receives it as it stands.
     */
    private String imagePath;
    /**
     * Set only when external storage is mounted and the device has a camera; otherwise it stays
     * null and the photo layout is hidden.
     */
    private String cameraDir;

    TextView gpsInfoText;
    TextView statusText;

    View progress1;
    View progress2;

    /**
     * Position read from the "ex_coords" extra; it stays null when the activity starts without
     * that extra.
     */
    Coordinates coordinates;

    NewPoiService newPoiService;
    /**
     * A callback to register with the service ahead of this activity once it connects.
     */
    PoiCallback pendingCallback;
    /**
     * Built with this activity, so the connection can reach this instance when the service binds.
     */
    private ServiceConnection serviceConnection = new NewPoiServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_new_poi);

        setTitle(StringResources.menu_add_poi);

        previewImage = findViewById(ViewIds.newPoi_preview);

        nameText = findViewById(ViewIds.newPoi_nameText);
        descriptionText = findViewById(ViewIds.newPoi_descriptionText);
        emailText = findViewById(ViewIds.newPoi_emailText);
        gpsInfoText = findViewById(ViewIds.newPoi_gpsInfo);
        ratingBar = findViewById(ViewIds.newPoi_rating);
        statusText = findViewById(ViewIds.newPoi_statusText);
        progress1 = findViewById(ViewIds.newPoi_progress1);
        progress2 = findViewById(ViewIds.newPoi_progress2);

        // testValidity in onNewPoiClick consults this validator before anything is submitted; 2 is
        // its length setting.
        nameText.addValidator(new LengthValidator(null, 2));

        if (StorageUtils.isExternalStorageMounted() && hasCamera()) {
            cameraDir = StorageUtils.getAppStoragePath() + "camera/";

            File file = new File(cameraDir);

            // mkdir creates only the last folder level, so the app storage path above it must
            // already exist.
            if (!file.exists()) {
                file.mkdir();
            }

            StorageUtils.createNoMediaFile(cameraDir);
        } else {
            // without external storage or a camera, hide the photo layout
            findViewById(ViewIds.newPoi_previewLayout).setVisibility(View.GONE);
        }

        // Runs once at startup so the form opens without the soft keyboard.
        hideKeyboard();

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("ex_coords")) {
            Coordinates coordinates = (Coordinates) extras.getSerializable("ex_coords");

            // Locale.US forces a dot as the decimal separator whatever the device language, and
            // %.6f keeps six decimals, e.g. 52.2296756 prints as 52.229676.
            gpsInfoText.setText(String.format(Locale.US, "%.6f, %.6f",
                    coordinates.getLatitude(), coordinates.getLongitude()));

            this.coordinates = coordinates;
        }

        ActivityStatsAlarms.sendClickActivity(ClickActivityType.ADD_RESTAURANT);

        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // onDestroy.
        bindService(new Intent(this, NewPoiService.class),
                serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding happens only once newPoiService has been set. The listener is cleared first so
        // service callbacks stop reaching the destroyed activity. An IllegalArgumentException from
        // unbindService is logged instead of crashing the teardown.
        if (newPoiService != null) {
            newPoiService.setListener(null);

            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException ex) {
                Logger.logException(ex);
            }

            newPoiService = null;
        }
    }

    public void onMakePhotoClick(View v) {
        // Division binds before concatenation, so the name is the current time in whole seconds,
        // e.g. 12345678 ms gives "12345.jpg"; two shots within the same second reuse one file.
        imagePath = cameraDir + System.currentTimeMillis() / 1000 + ".jpg";

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full-size image to this file, so the picture
        // is read from imagePath rather than from the result intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(takePictureIntent, PHOTO_ACTIVITY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the photo request
        if (requestCode == PHOTO_ACTIVITY_REQUEST) {
            // Any result other than OK drops the path, so a photo that was never taken is not
            // passed to submitPoi.
            if (resultCode == Activity.RESULT_OK) {
                showPreview(imagePath);
            } else {
                imagePath = null;
            }
        }

        // Both speech fields are handed every result, the photo result included.
        nameText.handleActivityResult(requestCode, resultCode, data);
        descriptionText.handleActivityResult(requestCode, resultCode, data);
    }

    public void onNewPoiClick(View v) {

        hideKeyboard();

        // An invalid name shows an error and stops the submission; the span colours the whole
        // error text black.
        if (!nameText.testValidity()) {
            String text = getResources().getString(StringResources.new_poi_invalid_name);

            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.BLACK);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(text);
            ssbuilder.setSpan(fgcspan, 0, text.length(), 0);

            nameText.setError(ssbuilder);

            return;
        } else {
            nameText.setError(null);
        }

        // The e-mail is optional: an empty field passes, otherwise its own validators must accept
        // it, and when they don't, nothing is sent. The cast drops fractions, so a 3.5-star rating
        // is sent as 3.
        if (TextUtils.isEmpty(emailText.getText()) || emailText.testValidity()) {
            String email = emailText.getText().toString().trim();
            String description = descriptionText.getText().toString();
            String name = nameText.getText().toString();
            int rating = (int) ratingBar.getRating();

            // Until the service is bound, a tap here does nothing.
            if (newPoiService != null) {
                newPoiService.submitPoi(name, description, email, rating, imagePath);
            }
        }
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(descriptionText.getWindowToken(), 0);
        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(emailText.getWindowToken(), 0);

        // Besides closing the keyboard on both fields, this sets the window mode so the keyboard
        // stays hidden when the window regains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void showPreview(String imagePath) {
        // A null or empty path, as after a cancelled photo or a restored state without a photo,
        // leaves the preview as it is.
        if (imagePath != null && !imagePath.equals("")) {
            try {
                // decode image
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at 1/8 of the width and height, so 1/64 of the pixels: a 4000×3000 photo
                // becomes 500×375, enough for a preview at far less memory.
                options.inSampleSize = 8;

                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                previewImage.setImageBitmap(bitmap);
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    private boolean hasCamera() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void onStatusChanged(final boolean finished, final String status) {
        // Service callbacks may arrive off the main thread, so each one is wrapped in a runnable
        // that gets this activity and is posted to the UI thread.
        runOnUiThread(new NewPoiStatusRunnable(this, finished, status));
    }

    @Override
    public void onError(final String error) {
        runOnUiThread(new NewPoiToastRunnable(this, error));
    }

    @Override
    public void onPoiSent() {
        runOnUiThread(new NewPoiCompletedRunnable(this));
    }

    @Override
    public void onLocationChanged(final Location location) {
        runOnUiThread(new NewPoiLocationRunnable(this, location));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onRestoreInstanceState.
        outState.putString("IMAGE_FILE", imagePath);
        outState.putString("DESCRIPTION", descriptionText.getText().toString());
        outState.putString("EMAIL", emailText.getText().toString());
        outState.putInt("RATING", (int) ratingBar.getRating());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        imagePath = savedInstanceState.getString("IMAGE_FILE");
        // Redraws the preview from the restored path; a null path leaves it empty.
        showPreview(imagePath);

        descriptionText.setText(savedInstanceState.getString("DESCRIPTION"));
        emailText.setText(savedInstanceState.getString("EMAIL"));
        ratingBar.setRating(savedInstanceState.getInt("RATING"));
    }
}
