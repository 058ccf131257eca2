/*
 * Shows one shipping banner image through a GlideImageViewModel and, when a video URL was given,
 * starts the video activity. newInstance stores both URLs in the arguments and onCreate reads
 * them. onCreateView passes this fragment to the view model as its image listener only when a
 * video URL exists. onImageReady then starts PlaidBoxVideoActivity with that URL, provided the
 * view model's loaded flag is set.
 */
package com.evvidor.team.fragment.shipping;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.activity.shipping.PlaidBoxVideoActivity;
import com.evvidor.team.databinding.ItemImageBinding;
import com.evvidor.team.viewmodel.shipping.GlideImageViewModel;

/**
 * A fragment containing a simple view.
 */
public final class ShippingBannerFragment extends Fragment implements GlideImageViewModel.GlideImageListener {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String BANNER_INTENT_IMAGE = "shippingbannerfragment:banner_intent_image";
    private static final String BANNER_INTENT_VIDEO = "shippingbannerfragment:banner_intent_video";

    private String imageUrl;
    private String videoUrl;
    private GlideImageViewModel viewModel;
    private Context context;

    /**
     * A null video means the banner is image only and never starts the video activity.
     */
    public static ShippingBannerFragment newInstance(String image, String video) {
        final ShippingBannerFragment fragment = new ShippingBannerFragment();
        final Bundle args = new Bundle();
        args.putString(BANNER_INTENT_IMAGE, image);
        args.putString(BANNER_INTENT_VIDEO, video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the view model and the video intent.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments().getString(BANNER_INTENT_IMAGE);
        videoUrl = getArguments().getString(BANNER_INTENT_VIDEO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ItemImageBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_shipping_banner, null, false);
        // Without a video, a null listener is passed instead of this fragment.
        if (videoUrl != null) {
            viewModel = new GlideImageViewModel(context, imageUrl, this);
        } else {
            viewModel = new GlideImageViewModel(context, imageUrl, null);
        }
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onImageReady() {
        if (videoUrl != null) {
            if (viewModel.loaded) {
                startActivity(PlaidBoxVideoActivity.createIntent(context, videoUrl));
            }
        }
    }

}
