/*
 * Drives the account editing screen end to end under Robolectric. Each test signs up, opens the
 * account tab, taps Edit to capture the intent MainActivity started, and builds ChangeAccountInfo
 * from that intent. A save is checked in two places: on the server through
 * service.getAccountOverview, and on the account tab after the screen's result code is handed back
 * to MainActivity. The picture tests go through the chooser dialog and a permission request before
 * the pick or camera intent exists, so allowPermissions must run between the dialog tap and
 * reading the next started activity.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.pojo.AccountOverviewPojo;
import com.garvonia.androidpermissions.PermissionRequestActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing the account: the account tab's Edit button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountInfoJobTest extends AccountJobTest {

    @Test
    public void savesNameAndPhoneAndTheAccountTabShowsThem() throws Exception {
        signUp("edit@example.com");
        MainActivity main = openAccountTab();
        Intent edit = tap(main, accountTab(main).binding.editButton);
        // Building from the captured intent gives the screen the same extras MainActivity put in,
        // so the prefilled fields come from the real account.
        ChangeAccountInfo info = Robolectric.buildActivity(ChangeAccountInfo.class, edit).setup().get();
        // Confirms the form was prefilled from the account before any field is changed.
        assertEquals("Ada", text(info, R.id.change_info_first_name));

        setText(info, R.id.change_info_first_name, "Grace");
        setText(info, R.id.change_info_last_name, "Hopper");
        setText(info, R.id.change_info_phone, "4155550199");
        info.findViewById(R.id.change_info_save).performClick();

        // The save reaches the service asynchronously, so the test idles until the screen finishes
        // itself before reading its result code and the stored account.
        idleUntil(info::isFinishing);
        assertEquals(100, shadowOf(info).getResultCode());
        AccountOverviewPojo saved = await(service.getAccountOverview()).values().get(0);
        assertEquals("Grace Hopper", saved.getName());
        // Non-digits are stripped because the stored phone may come back formatted; only the ten
        // digits are compared.
        assertEquals("4155550199", saved.getPhone().replaceAll("[^0-9]", ""));
        // Hands the result code back to MainActivity as the edit screen's return would, after
        // which the test waits for the tab's name text to update.
        shadowOf(main).receiveResult(edit, 100, new Intent());
        idleUntil(() -> "Grace Hopper".contentEquals(accountTab(main).binding.name.getText()));
    }

    @Test
    public void uploadsAPictureChosenFromTheLibraryOnceReadingIsAllowed() throws Exception {
        signUp("picture@example.com");
        MainActivity main = openAccountTab();
        Intent edit = tap(main, accountTab(main).binding.editButton);
        ChangeAccountInfo info = Robolectric.buildActivity(ChangeAccountInfo.class, edit).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.add_photo).getVisibility());

        info.findViewById(R.id.change_info_photo_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img_library).performClick();
        allowPermissions();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is a real JPEG in the cache directory, so the screen can decode it and
        // show the has-picture view.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(info.getCacheDir()))));
        assertEquals(View.VISIBLE, info.findViewById(R.id.change_info_has_picture).getVisibility());
        info.findViewById(R.id.change_info_save).performClick();

        idleUntil(info::isFinishing);
        assertEquals(100, shadowOf(info).getResultCode());
        // A non-empty medium retina URL shows the server stored an avatar from the upload.
        assertFalse(await(service.getAccountOverview()).values().get(0).getAvatar().getMedium__retina().isEmpty());
        shadowOf(main).receiveResult(edit, 100, new Intent());
        idleUntil(() -> accountTab(main).binding.picture.getVisibility() == View.VISIBLE);
        // Reopening with the same intent checks that a fresh screen shows the picture now stored
        // on the account, not just the one picked in this session.
        ChangeAccountInfo again = Robolectric.buildActivity(ChangeAccountInfo.class, edit).setup().get();
        assertEquals("the stored picture is shown", View.VISIBLE, again.findViewById(R.id.change_info_has_picture).getVisibility());
    }

    @Test
    public void takesAPictureWithTheCameraOnceStorageIsAllowed() throws Exception {
        signUp("camera@example.com");
        MainActivity main = openAccountTab();
        ChangeAccountInfo info = Robolectric.buildActivity(ChangeAccountInfo.class,
                tap(main, accountTab(main).binding.editButton)).setup().get();

        info.findViewById(R.id.change_info_photo_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img_take).performClick();
        allowPermissions();
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes to the URI in EXTRA_OUTPUT, so the test checks that it is a
        // content URI rather than a plain file path.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("the camera app is given a content URI to write to", "content", output.getScheme());
        // The camera result below carries no data, so the picture is written beforehand under
        // external storage at the file name the screen chose, where the screen reads it.
        photo(Environment.getExternalStorageDirectory(), info.photoFileName);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(View.VISIBLE, info.findViewById(R.id.change_info_has_picture).getVisibility());
        // photoChanged must be set once a picture has been taken.
        assertTrue(info.photoChanged);
    }

    @Test
    public void anInterruptedPermissionRequestIsAskedAgain() throws Exception {
        signUp("asked@example.com");
        MainActivity main = openAccountTab();
        ChangeAccountInfo info = Robolectric.buildActivity(ChangeAccountInfo.class,
                tap(main, accountTab(main).binding.editButton)).setup().get();
        info.findViewById(R.id.change_info_photo_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img_library).performClick();
        // Builds the permission activity the application started and reports empty permission and
        // result arrays, which is how Android reports an interrupted request.
        Robolectric.buildActivity(PermissionRequestActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .onRequestPermissionsResult(1, new String[0], new int[0]);
        // Runs queued main-looper work so the interrupted result reaches the edit screen before it
        // is tapped again.
        shadowOf(Looper.getMainLooper()).idle();

        // The same taps are repeated; the test passes only if a new permission request is made
        // and, once allowed, the pick intent is started.
        info.findViewById(R.id.change_info_photo_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img_library).performClick();
        allowPermissions();
        assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivity().getAction());
    }

    /**
     * Defaults the file name to photo.jpg for pictures whose name the screen does not dictate.
     */
    private static File photo(File dir) throws Exception {
        return photo(dir, "photo.jpg");
    }

    private static File photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // Creates the directory first, since FileOutputStream fails when the parent directory is
        // missing.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400 by 300 bitmap compressed as JPEG at quality 90 gives a small but
            // decodable image file.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
