/*
 * Shows one promo banner and routes taps on it. newInstance stores the banner in the arguments and
 * onCreate reads it back. onCreateView binds a PromoBannerViewModel that calls onBannerClick on
 * this fragment. onBannerClick sorts the banner link into a type, then opens an in-app web dialog,
 * an absolute URL, or a URL built on AppConfig.baseUrl.
 */
package com.evvidor.team.fragment.banner;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.AppConfig;
import com.evvidor.team.R;
import com.evvidor.team.adapter.dailymenu.PromoBannerHeaderViewHolder;
import com.evvidor.team.databinding.ClickableImageBinding;
import com.evvidor.team.dialogs.WebDialogFragment;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.pojo.PromoBannerPojo;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.viewmodel.PromoBannerViewModel;

/**
 * A fragment containing a simple view.
 */
public final class BannerFragment extends Fragment implements PromoBannerViewModel.BannerListener {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String BANNER_INTENT_PARCEL = "bannerfragment:banner_intent_parcel";

    public PromoBannerHeaderViewHolder.PromoBannerHeaderListener listener;

    private PromoBannerPojo banner;
    private Context context;

    /**
     * The banner travels as a Serializable in the argument Bundle, so it is restored with the
     * fragment.
     */
    public static BannerFragment newInstance(PromoBannerPojo banner) {
        final BannerFragment fragment = new BannerFragment();
        final Bundle args = new Bundle();
        args.putSerializable(BANNER_INTENT_PARCEL, banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the view model, analytics and opening links; onBannerClick casts it to Activity
        // to reach its FragmentManager.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banner = (PromoBannerPojo)(getArguments().getSerializable(BANNER_INTENT_PARCEL));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used.
        ClickableImageBinding binding = (ClickableImageBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_banner, null, false);
        PromoBannerViewModel viewModel = new PromoBannerViewModel(context, banner);
        // Registering this fragment as the listener is how banner taps reach onBannerClick.
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBannerClick() {
        try {
            // 0: no link, 1: in-app page, 2: relative link, 3: absolute http(s) link
            int urlType = 0;
            String url = banner.getLink();
            if (url != null && url.length() > 0) {
                // The in-app check runs first, so a link containing "modals" is type 1 even if it
                // also starts with http; "/promo", with neither word nor an http prefix, is type
                // 2.
                if (url.contains("regulars") || url.contains("modals")) {
                    urlType = 1;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    urlType = 3;
                } else {
                    urlType = 2;
                }
            }
            switch (urlType) {
                case 1:
                    // A regulars link opens nothing here: it returns when a listener is set and
                    // otherwise reaches the break.
                    if (banner.getLink().contains("regulars")) {
                        if (listener != null) {
                            return;
                        }
                    } else if (banner.getLink().contains("modals")) {
                        String eventContext = null;
                        String bannerLink = banner.getLink();
                        // Example: "/modals/offer?a=1&event_context=promo" yields "promo"; the key
                        // matches case-insensitively and the first match wins.
                        if (bannerLink.contains("?")) {
                            String queryString = bannerLink.substring(bannerLink.indexOf("?") + 1);
                            String[] keyValues = queryString.split("&");
                            for (String keyValue : keyValues) {
                                // A pair without "=" gives -1 here and is skipped.
                                int keyIndex = keyValue.indexOf("=");
                                if (keyIndex < 0) {
                                    continue;
                                }
                                if (keyValue.substring(0, keyIndex).equalsIgnoreCase("event_context")) {
                                    eventContext = keyValue.substring(keyIndex + 1);
                                    break;
                                }
                            }
                        }
                        if (eventContext != null) {
                            SegmentEvents.trackNamedEvent(context, eventContext, "menu_banner");
                        }
                        FragmentManager fm = ((Activity) context).getFragmentManager();
                        WebDialogFragment webFragment = new WebDialogFragment();
                        // The whole link, query string included, is appended to the base URL.
                        webFragment.url = AppConfig.baseUrl + banner.getLink();
                        webFragment.show(fm, "banner_web_dialog");
                    }
                    break;
                case 3:
                    DimensionUtils.openUrl(context, banner.getLink());
                    break;
                case 2:
                    DimensionUtils.openUrl(context, AppConfig.baseUrl + banner.getLink());
                    break;
            }
        } catch (NullPointerException ignored) {
        }
    }

}
