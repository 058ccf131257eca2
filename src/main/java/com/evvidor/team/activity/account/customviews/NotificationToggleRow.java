/*
 * Toggle row for one notification setting. Selection changes from the bound
 * AddressSelectionViewModel listener are passed to a NotificationChangeListener, together with
 * this row's notificationId. The creator sets notificationId directly, and it stays 0 until then.
 */
package com.evvidor.team.activity.account.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.NotificationRowBinding;
import com.evvidor.team.viewmodel.account.AddressSelectionViewModel;

public final class NotificationToggleRow extends RelativeLayout implements
        AddressSelectionViewModel.AddressSelectionListener {

    public int notificationId;
    public NotificationRowBinding binding;
    private NotificationChangeListener listener;

    /**
     * The only public constructor. It chains through the private ones with null attributes and
     * style 0, so the row is built in code, not from XML.
     */
    public NotificationToggleRow(Context context) {
        this(context, null);
    }

    private NotificationToggleRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private NotificationToggleRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = NotificationRowBinding.inflate(layoutInflater, this);
    }

    public void setOnNotificationChangedListener(NotificationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectionChanged(boolean newValue) {
        // If no listener is set, the change is dropped without notice.
        if (listener != null) {
            listener.onNotificationChanged(newValue, notificationId);
        }
    }

    public interface NotificationChangeListener {
        void onNotificationChanged(boolean newSetting, int notificationId);
    }
}
