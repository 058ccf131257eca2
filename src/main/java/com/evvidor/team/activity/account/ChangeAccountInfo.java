/*
 * Edits the signed-in user's name, phone and avatar. onCreate fills the fields from default shared
 * preferences and hands clicks to listener classes built with this activity. hasChanges compares
 * the fields against the stored values, and saveAccountInfo sends the current text to the account
 * update endpoint. A new avatar arrives through onActivityResult and is decoded at a reduced
 * sample size. It is then cropped to a centered square, scaled and rotated by its EXIF orientation
 * into avatarBitmap, which sets photoChanged. saveBitmapToFile can write it to the cache
 * directory.
 */
package com.evvidor.team.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.annotations.Expose;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ChangeInfoBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.ImageLoader;
import com.segment.analytics.Analytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeAccountInfo extends MunchActivity {

    private ChangeInfoBinding binding;

    /**
     * Values loaded from preferences in onCreate. hasChanges compares the fields against them, and
     * null means nothing was stored.
     */
    private String firstName;
    private String lastName;
    private String phone;

    /**
     * Holds the decoded avatar. loadRotatedBitmap reads and replaces it, so it must be non-null
     * before that call and before saveBitmapToFile.
     */
    private Bitmap avatarBitmap;
    /**
     * Target edge length in pixels, read from a dimension resource in onCreate.
     * calculateSampleSize and loadRotatedBitmap both rely on it being set first.
     */
    private int avatarSize;
    SharedPreferences prefs;

    /**
     * Becomes true once a captured or picked picture has been decoded and shown.
     */
    boolean photoChanged = false;
    /**
     * Set to a timestamped name by saveBitmapToFile. The camera result branch searches for a file
     * with this name.
     */
    String photoFileName = "";

    public class InfoObj {

        @Expose
        public InfoObjData user;

        public InfoObj(InfoObjData userData) {
            user = userData;
        }
    }

    public class InfoObjData {

        @Expose
        public String first_name;

        @Expose
        public String last_name;

        @Expose
        public String phone;

        public InfoObjData(String first_name, String last_name, String phone) {
            this.first_name = first_name;
            this.last_name = last_name;
            this.phone = phone;
        }
    }

    static final void dismissDialog(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_change_info);
        Analytics.with(this).screen("[Android]", "Change Account Info Screen");

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        binding.toolbar.titleText.setText(getString(R.string.activity_change_account));
        binding.toolbar.backButton.setOnClickListener(new ChangeAccountDoneClickListener(this));


        /**
         * Set the picture picker and loader
         */
        avatarSize = (int)getResources().getDimension(R.dimen.account_profile_photo);
        // Click handling lives in separate listener classes, each constructed with this activity.
        binding.photoLayout.setOnClickListener(new ImagePickerDialogClickListener(this));
        binding.changePassword.setOnClickListener(new OpenChangePasswordClickListener(this));
        binding.save.setOnClickListener(new SaveAccountClickListener(this));

        // Stops the soft keyboard from opening automatically when the form appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /**
         * Set Account Info
         */
        firstName = prefs.getString("user_first_name", null);
        lastName = prefs.getString("user_last_name", null);
        phone = prefs.getString("user_phone", null);
        String avatar = prefs.getString("user_avatar", null);

        // Only stored values starting with http are loaded as a remote image through Glide.
        // Anything else, including null, shows the add-photo view instead.
        if (avatar != null && avatar.startsWith("http")) {
            ((ImageLoader) Glide.with(MunchApplication.getAppContext())).load(avatar).into(binding.picture);
            binding.hasPictureLayout.setVisibility(View.VISIBLE);
            binding.addPhoto.setVisibility(View.GONE);
        } else {
            binding.hasPictureLayout.setVisibility(View.GONE);
            binding.addPhoto.setVisibility(View.VISIBLE);
        }

        if (firstName != null) {
            binding.firstName.setText(firstName);
        }
        if (lastName != null) {
            binding.lastName.setText(lastName);
        }
        if (phone != null) {
            // Keep only the digits of the stored phone number
            StringBuffer digitBuffer = new StringBuffer();
            int length = phone.length();
            for (int index = 0; index < length; index++) {
                char ch = phone.charAt(index);
                if (Character.isDigit(ch)) {
                    digitBuffer.append(ch);
                }
            }
            String digits = digitBuffer.toString();
            // Exactly ten digits are shown as a grouped number. For example, a stored 555.123.4567
            // strips to 5551234567 and displays as (555) 123-4567. Any other digit count shows the
            // stored text unchanged.
            if (digits.length() == 10) {
                binding.phone.setText("(" + digits.substring(0, 3) + ") "
                        + digits.substring(3, 6) + "-"
                        + digits.substring(6));
            } else {
                binding.phone.setText(phone);
            }
        } else {
            binding.phone.setText("");
        }

        // The watcher is attached after the initial setText, so the prefilled value does not pass
        // through it.
        binding.phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());


    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog DialogUtils is still showing before the activity is destroyed.
        DialogUtils.dismissCurrent();
        super.onDestroy();
    }

    /**
     * Returns true at the first field that differs from its stored value. Comparisons ignore case,
     * so changing only capitalisation counts as no change. When the stored value is null, the
     * field counts as changed only if it is non-empty.
     */
    final boolean hasChanges() {
        if (firstName != null) {
            if (!firstName.equalsIgnoreCase(binding.firstName.getText().toString())) {
                return true;
            }
        } else {
            if (!binding.firstName.getText().toString().equalsIgnoreCase("")) {
                return true;
            }
        }
        if (lastName != null) {
            if (!lastName.equalsIgnoreCase(binding.lastName.getText().toString())) {
                return true;
            }
        } else {
            if (!binding.lastName.getText().toString().equalsIgnoreCase("")) {
                return true;
            }
        }
        if (phone != null) {
            // The field is reduced to digits before comparing. A stored 5551234567 against a field
            // showing (555) 123-4567 gives 5551234567 on both sides, so the phone is unchanged.
            if (!phone.equalsIgnoreCase(binding.phone.getText().toString().replaceAll("[^0-9]", ""))) {
                return true;
            }
        } else {
            if (!binding.phone.getText().toString().equalsIgnoreCase("")) {
                return true;
            }
        }
        return false;
    }



    /**
     * Save Account Info
     */

    final void saveAccountInfo()
    {

        // Sends the field text as typed, so the phone keeps any formatting characters from the
        // field.
        InfoObj info = new InfoObj(new InfoObjData(binding.firstName.getText().toString(),
                binding.lastName.getText().toString(), binding.phone.getText().toString()));


        // Retries through the shared retry handler, runs on the pool scheduler and delivers on the
        // main scheduler. The result goes to AccountOverviewCallback or
        // AccountUpdateErrorCallback, and the subscription is registered through addDisposable.
        addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService.updateAccountInfo(info)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(this, new AccountOverviewCallback(this),
                        new AccountUpdateErrorCallback(this), true)));

    }


    /**
     * Image Picker
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave the
        // current picture in place.
        if (resultCode == RESULT_OK) {
            if(requestCode == 111) {
                // From Camera
                Crashlytics.log(Log.INFO, "MealApp", "Profile picture from camera.");

                File fTemp = new File(Environment.getExternalStorageDirectory().toString());

                // Searches the external storage root for a file named photoFileName. If none
                // matches, fTemp stays the directory itself; opening a stream on it then fails, so
                // decodeFileBitmap returns null and nothing changes.
                for (File temp : fTemp.listFiles())
                {
                    if (temp.getName().equals(photoFileName)) {
                        fTemp = temp;
                        break;
                    }
                }


                try {

                    // decodeFileBitmap yields a downsampled bitmap or null, and only a non-null
                    // result is cropped, rotated and shown. Any exception in these steps is
                    // printed and the picture stays as it was.
                    avatarBitmap = decodeFileBitmap(fTemp);

                    if (fTemp.getAbsolutePath() != null && avatarBitmap != null) {



                        avatarBitmap = loadRotatedBitmap(fTemp.getAbsolutePath());
                        binding.picture.setImageBitmap(avatarBitmap);
                        binding.addPhoto.setVisibility(View.GONE);
                        binding.hasPictureLayout.setVisibility(View.VISIBLE);
                        photoChanged = true;

                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (requestCode == 112) {
                // From Photo Library
                if (data != null) {
                    Crashlytics.log(Log.INFO, "MealApp", "Profile picture from gallery.");

                    Uri selectedImage = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the content URI to a file path through the media store DATA column.
                    // When no cursor comes back, the URI's own path is used instead.
                    Cursor c = managedQuery(selectedImage, filePathColumn, null, null, null);
                    String filePath;

                    if (c != null) {
                        int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        c.moveToFirst();
                        filePath = c.getString(columnIndex);
                    } else {
                        filePath = selectedImage.getPath();
                    }


                    if (!(filePath == null)) {
                        // Two decodes are done. The first, with inJustDecodeBounds set, only fills
                        // outWidth and outHeight, which calculateSampleSize turns into the sample
                        // size for the second, real decode.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);

                        int sampleSize = calculateSampleSize(options);

                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                        avatarBitmap = BitmapFactory.decodeFile(filePath, options);

                        // A null result means the path could not be read as an image, so the error
                        // dialog is shown.
                        if(avatarBitmap == null) {
                            showPictureError();
                        } else {
                            avatarBitmap = loadRotatedBitmap(filePath);
                            binding.picture.setImageBitmap(avatarBitmap);
                            binding.addPhoto.setVisibility(View.GONE);
                            binding.hasPictureLayout.setVisibility(View.VISIBLE);
                            photoChanged = true;
                        }

                    } else {
                        showPictureError();
                    }


                }

            }
        }
    }

    /**
     * Uses the same two-pass decode as the gallery branch, but reads from a File, with each pass
     * opening its own stream. A missing file is logged to Crashlytics, and if the second open
     * fails the method returns null.
     */
    private Bitmap decodeFileBitmap(File f) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);
        } catch (FileNotFoundException e) {
            Crashlytics.log(Log.INFO, "MealApp", "Decode Sample bitmap, file not found.");
            e.printStackTrace();
        }
        options.inSampleSize = calculateSampleSize(options);
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeStream(new FileInputStream(f), null, options);
        } catch (FileNotFoundException e) {
            Crashlytics.log(Log.INFO, "MealApp", "Decode Sample bitmap, file not found in return.");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a power of two for inSampleSize, or 0 when either bound is zero. The required size
     * keeps the image's aspect ratio with the shorter edge equal to avatarSize. With avatarSize
     * 200 and a 4000x3000 image, reqHeight is 200, reqWidth is 266, and the halves are 1500 and
     * 2000. The loop doubles 1 to 2, 4 and 8, then stops because 1500/8 = 187 is not above 200.
     * The result is 8, giving a 500x375 decode.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;

        if(outHeight == 0 || outWidth == 0) {
            return 0;
        }

        int inSampleSize = 1;
        int reqHeight;
        int reqWidth;

        // Treat larger edge as the basis
        if (outWidth >= outHeight) {
            reqHeight = avatarSize;
            reqWidth = avatarSize * outWidth / outHeight;
        } else {
            reqHeight = avatarSize * outHeight / outWidth;
            reqWidth = avatarSize;
        }

        if (outHeight > reqHeight || outWidth > reqWidth) {

            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Builds the final square avatar from avatarBitmap, not from the file; the file is read only
     * for its EXIF orientation. The bitmap is center-cropped to a square on its shorter edge,
     * scaled to avatarSize on both sides, then rotated 90, 180 or 270 degrees about its center.
     * Any other orientation, or a file without EXIF data, gives no rotation.
     */
    private Bitmap loadRotatedBitmap(String fileName){

        ExifInterface exif;
        int rotation = 0;
        // defining matrix object to apply manipulations to bitmap data
        Matrix matrix = new Matrix();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);

        try {
            exif = new ExifInterface(fileName);
        } catch (IOException e) {

            exif = null;
            e.printStackTrace();
        }

        String orientString = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
        int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotation = 90;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotation = 180;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotation = 270;


        int w = avatarBitmap.getWidth();
        int h = avatarBitmap.getHeight();
        // For a 500x375 bitmap, the crop starts at x = 250 - 187 = 63 and takes a 375x375 square.
        // A portrait bitmap is cropped the same way along the height.
        if (w >= h) {
            // Crop to square based on height
            avatarBitmap = Bitmap.createBitmap(avatarBitmap, w/2 - h/2, 0, h, h);

        } else {
            // Crop to square based on width
            avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, h/2 - w/2, w, w);

        }

        // Scale it also
        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, avatarSize, avatarSize, true);


        // A square rotated by a multiple of 90 degrees about its center stays square, so the next
        // createBitmap can use avatarSize for both sides.
        matrix.setRotate(rotation, (float) avatarSize/2, (float) avatarSize/2);

        // "rotate" the Bitmap object
        avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, 0, avatarSize, avatarSize, matrix, true);

        return avatarBitmap;

    }

    /**
     * Runs only while the activity is not finishing. It logs to Crashlytics, adding the stored
     * user id unless it is the -1 default, and then shows an alert.
     */
    private void showPictureError () {

        if (!isFinishing()) {

            int userId = prefs.getInt("user_id", -1);

            Crashlytics.log(Log.INFO, "MealApp", "Cannot read picture from device");

            if (userId != -1) {
                Crashlytics.log(Log.INFO, "MealApp", "User ID : " + userId);
            }

            DialogUtils.showAlert((Context) ChangeAccountInfo.this, "Cannot read picture from your device",
                    (DialogUtils.ConfirmDialogListener) null);

        }

    }

    /**
     * Writes avatarBitmap as PNG bytes into a new cache-directory file named from the current date
     * and time, and stores that name in photoFileName. Errors while creating or writing the file
     * are printed, and the File is returned anyway.
     */
    final File saveBitmapToFile () {

        photoFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+ ".jpg";

        File userAvatar = new File(getCacheDir(), photoFileName);

        try {
            userAvatar.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

//Convert bitmap to byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        avatarBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
        byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(userAvatar);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fos.write(bitmapdata);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return userAvatar;

    }

}
