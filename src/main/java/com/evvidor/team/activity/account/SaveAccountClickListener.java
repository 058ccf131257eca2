/*
 * Saves account edits on click. When the photo has changed, it writes the bitmap to a file and
 * uploads it as multipart part "user[avatar]", and AvatarUploadSuccessCallback then saves any
 * other edits or closes. Without a photo change, it saves the edits directly, or closes with
 * result code 100 when nothing changed.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

final class SaveAccountClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;

    SaveAccountClickListener(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // photoChanged chooses between the upload path and the direct save or close path below.
        if (activity.photoChanged) {
            File file = activity.saveBitmapToFile();
            MediaType mediaType = MediaType.parse("image/jpeg");
            RequestBody body = RequestBody.create(mediaType, file);
            // The part goes out under form field "user[avatar]", with the file's own name and
            // content type image/jpeg.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("user[avatar]", file.getName(), body);

            // The subscription is passed to addDisposable. The request runs on the pool scheduler
            // and delivers on the main scheduler. retryWhen with ErrorHandler's retry handler runs
            // before a failure reaches AvatarUploadErrorCallback.
            activity.addDisposable(
                    MunchApplication.getInstance().appModel.webRepository.evvidorService.uploadPicture(fileToUpload)
                            .retryWhen(ErrorHandler.createRetryHandler())
                            .subscribeOn(AppSchedulers.getPoolScheduler())
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribeWith(new ApiSubscriber(
                                    activity,
                                    new AvatarUploadSuccessCallback(activity),
                                    new AvatarUploadErrorCallback(activity),
                                    true
                            )));
        } else {
            if (activity.hasChanges()) {
                activity.saveAccountInfo();
            } else {
                activity.setResult(100, new Intent());
                activity.finish();
            }
        }
    }
}
