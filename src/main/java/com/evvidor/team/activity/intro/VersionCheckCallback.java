/*
 * Checks the server's list of current app versions when SplashScreen starts, and either shows an
 * update dialog or continues to deep link handling. Each android entry that forces an update is
 * compared part by part with the fixed installed version. An older installed version gets a dialog
 * that only its OK button or Back can leave. When the list is null or has no forced android entry,
 * handleDeepLink runs once.
 */
package com.evvidor.team.activity.intro;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.pojo.CurrentVersionPojo;
import com.evvidor.team.utility.FontLoader;

import java.util.List;

final class VersionCheckCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final SplashScreen screen;

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        if (list == null) {
            screen.handleDeepLink();
            return;
        }
        boolean forceUpdate = false;
        // Entries for other platforms, and android entries without force_update, are skipped. If
        // nothing matches, forceUpdate stays false and the final check continues startup.
        for (CurrentVersionPojo currentVersion : (List<CurrentVersionPojo>) list) {
            if (currentVersion.getOs().equalsIgnoreCase("android") && currentVersion.getForce_update()) {
                forceUpdate = currentVersion.getForce_update();
                // Compares the installed version with the required one, part by part
                String[] installedParts = "2.6.15".split("\\.");
                String[] requiredParts = currentVersion.getCurrent_version().split("\\.");
                // Example: installed 2.6.15 against required 2.7 compares 2 with 2, then 6 with 7,
                // so comparison becomes -1 and the dialog is shown. A part that is not an integer
                // makes Integer.valueOf throw NumberFormatException.
                int length = Math.min(installedParts.length, requiredParts.length);
                int comparison = 0;
                for (int i = 0; i < length; i++) {
                    int installed = Integer.valueOf(installedParts[i]);
                    int required = Integer.valueOf(requiredParts[i]);
                    if (installed < required) {
                        comparison = -1;
                        break;
                    }
                    if (installed > required) {
                        comparison = 1;
                        break;
                    }
                }
                if (comparison == 0 && installedParts.length != requiredParts.length) {
                    if (installedParts.length > requiredParts.length) {
                        comparison = 1;
                    } else {
                        comparison = -1;
                    }
                }
                // No dialog is built once the screen is finishing. In that case, and when the
                // installed version is not older, startup continues through handleDeepLink.
                if (comparison < 0 && !screen.isFinishing()) {
                    String string = screen.getString(R.string.new_version);
                    String message = currentVersion.getMessage_string();
                    UpdateDialogCallback updateDialogCallback = new
                            UpdateDialogCallback(screen);
                    Dialog dialog = new Dialog(screen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_with_content);
                    WindowManager.LayoutParams attributes =
                            dialog.getWindow().getAttributes();
                    // -1 is MATCH_PARENT, so the dialog spans the full window width.
                    attributes.width = -1;
                    dialog.getWindow().setAttributes(attributes);
                    TextView textView = (TextView) dialog.findViewById(R.id.dialog_simple_title);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.dialog_simple_content);
                    Button button = (Button) dialog.findViewById(R.id.dialog_simple_ok);
                    textView.setText(string);
                    textView2.setText(message);
                    textView.setTypeface(FontLoader.getBookTypeface(screen));
                    textView2.setTypeface(FontLoader.getLightTypeface(screen));
                    button.setTypeface(FontLoader.getLightTypeface(screen));
                    button.setOnClickListener(new UpdateDialogClickListener(dialog,
                            updateDialogCallback));
                    // Outside touches cannot dismiss the dialog, and DialogBackKeyListener
                    // consumes every key. Back also finishes SplashScreen.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new DialogBackKeyListener(screen, dialog));
                    dialog.show();
                } else {
                    screen.handleDeepLink();
                }
            }
        }
        if (!forceUpdate) {
            screen.handleDeepLink();
        }
    }

    VersionCheckCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
