/*
 * Base activity that ties a ParcelableHolder model field to the viewModelState key of the
 * saved-instance bundle. onSaveInstanceState writes that key only while the field is non-null, and
 * onStart and onStop only delegate to the superclass.
 */
package com.evvidor.team.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evvidor.team.viewmodel.ParcelableHolder;

public class ViewModelActivity extends AppCompatActivity {

    private ParcelableHolder model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable("viewModelState");
        }
        model = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ParcelableHolder parcelableHolder = model;
        if (parcelableHolder != null) {
            outState.putParcelable("viewModelState", ParcelableHolder.create());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
