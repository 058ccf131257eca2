/*
 * Invite panel with Facebook, email, SMS and copy-link buttons. At construction it loads the
 * labels and share strings from default shared preferences and wires one listener to each button.
 * Each listener reads these package-private fields at click time and shows an error alert when a
 * string it needs is null. Values are read only once, so preferences changed later are seen only
 * by a newly built layout.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.SocialShareLayoutBinding;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningButton;

public class SocialLayout extends LinearLayout {

    SharedPreferences prefs;

    String shareUrl;
    String shareText;
    String shareEmailText;
    String facebookText;
    /**
     * The share listeners pass it to analytics; it stays null until setSharedContext is called.
     */
    String sharedContext;
    /**
     * Kept for the listeners; the Facebook listener casts it to Activity.
     */
    Context context;

    public SocialShareLayoutBinding binding;

    public SocialLayout(Context context) {
        this(context, null);
    }

    public SocialLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = SocialShareLayoutBinding.inflate(inflater, this);


        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);

        // Looked up by id rather than through the binding, so these ids must exist in the inflated
        // layout as KerningButton instances.
        KerningButton socialFacebook = (KerningButton)findViewById(R.id.social_facebook);
        KerningButton socialEmail = (KerningButton)findViewById(R.id.social_email);
        KerningButton socialSms = (KerningButton)findViewById(R.id.social_sms);
        KerningButton socialCopy = (KerningButton)findViewById(R.id.social_copy);

        String inviteTitle = prefs.getString("invite_title", null);
        String inviteText = prefs.getString("invite_text", null);
        // Both strings are needed; if either is missing, only the friends label changes, to
        // "Error", and the share label keeps its layout text.
        if (inviteTitle != null && inviteText != null) {
            binding.appShareLabel.setText(inviteTitle);
            binding.friendsLabel.setText(inviteText);
        } else {
            binding.friendsLabel.setText("Error");
        }

        // Any of these may be null; each listener checks the ones it needs on every click.
        shareUrl = prefs.getString("social_url", null);
        shareText = prefs.getString("social_text", null);
        shareEmailText = prefs.getString("social_email", null);
        facebookText = prefs.getString("social_facebook", null);

        socialFacebook.setLetterSpacing(0.5f);
        socialEmail.setLetterSpacing(0.5f);
        socialSms.setLetterSpacing(0.5f);
        socialCopy.setLetterSpacing(0.5f);

        socialFacebook.setOnClickListener(new FacebookInviteClickListener(this));
        socialEmail.setOnClickListener(new EmailInviteClickListener(this));
        socialSms.setOnClickListener(new SmsInviteClickListener(this));
        socialCopy.setOnClickListener(new CopyLinkClickListener(this));

        binding.appShareLabel.setTypeface(FontLoader.getCompMediumTypeface(this.context));
        binding.friendsLabel.setTypeface(FontLoader.getLightTypeface(this.context));
        socialFacebook.setTypeface(FontLoader.getBookTypeface(this.context));
        socialEmail.setTypeface(FontLoader.getBookTypeface(this.context));
        socialSms.setTypeface(FontLoader.getBookTypeface(this.context));
        socialCopy.setTypeface(FontLoader.getBookTypeface(this.context));
    }

    public void setSharedContext(String sharedContext) {
        this.sharedContext = sharedContext;
    }
}
