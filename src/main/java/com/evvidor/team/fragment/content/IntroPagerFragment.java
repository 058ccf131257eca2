/*
 * Shows one intro pager page with a title and subtitle. newInstance puts both strings into the
 * argument Bundle; onCreateView reads them back, inflates the intro pager layout and binds a
 * Credentials view model built from them.
 */
package com.evvidor.team.fragment.content;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.databinding.IntroHeaderBinding;
import com.evvidor.team.viewmodel.intro.Credentials;

public final class IntroPagerFragment extends Fragment {

    private String pagerTitle;
    private String pagerSubtitle;

    private IntroHeaderBinding binding;

    public static IntroPagerFragment newInstance(String title, String subtitle) {
        IntroPagerFragment fragment = new IntroPagerFragment();
        Bundle extras = new Bundle();
        // These keys must match the ones read in onCreateView.
        extras.putString("pager_title_parcelable_key", title);
        extras.putString("pager_subtitle_parcelable_key", subtitle);
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle extras = getArguments();

        // The binding is created only inside this branch, so the fragment depends on arguments set
        // by newInstance before its view is built.
        if (extras != null) {
            pagerTitle = extras.getString("pager_title_parcelable_key");
            pagerSubtitle = extras.getString("pager_subtitle_parcelable_key");

            // Inflated with a null parent, so the container passed in is not used.
            binding = (IntroHeaderBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout
                    .fragment_intro_pager, null, false);

            getContext();
            Credentials credentials = new Credentials(pagerTitle, pagerSubtitle);

            binding.setViewModel(credentials);
        }

        return binding.getRoot();
    }
}
