/*
 * Tag area of an address row, built on an AddressBookViewModel2. For the default radio and the
 * schedule text it picks a medium or book typeface from the address flags, and it picks the
 * auto-schedule on or off text. It relays the view model's two action callbacks to an optional
 * TagContainerListener and drops them when no listener is set.
 */
package com.evvidor.team.activity.account.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.AddressTagRowBinding;
import com.evvidor.team.activity.account.address.AddressBookModel;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.viewmodel.account.AddressBookViewModel2;

public class AddressRowTagContainer extends LinearLayout implements AddressBookViewModel2.AddressBookActions {

    private AddressTagRowBinding binding;
    private TagContainerListener listener;

    public AddressRowTagContainer(Context context) {
        super(context);
        inflateBinding(context);
    }

    public AddressRowTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public AddressRowTagContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    /**
     * Every constructor calls this, so the row layout is inflated as a child of this view
     * whichever constructor the inflater uses.
     */
    private void inflateBinding(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = AddressTagRowBinding.inflate(layoutInflater, this);
    }

    /**
     * A new view model is built on every call, and this view becomes its actions target. Rebinding
     * a recycled row therefore leaves no old callbacks behind.
     */
    public void setData(AddressBookModel addressBookModel) {
        AddressBookViewModel2 viewModel = new AddressBookViewModel2(addressBookModel);
        viewModel.actions = this;

        if (addressBookModel.address.getDefault()) {
            binding.defaultRadio.setTypeface(FontLoader.getMediumTypeface(getContext()));
        } else {
            binding.defaultRadio.setTypeface(FontLoader.getBookTypeface(getContext()));
        }

        if (addressBookModel.address.getRegulars()) {
            binding.scheduleText.setTypeface(FontLoader.getMediumTypeface(getContext()));
            binding.scheduleText.setText(R.string.auto_schedule_on);
        } else {
            binding.scheduleText.setTypeface(FontLoader.getBookTypeface(getContext()));
            binding.scheduleText.setText(R.string.auto_schedule_off);
        }

        binding.setViewState(viewModel);
    }

    /**
     * The add action is reported as a default click, so the listener sees it as onDefaultClicked.
     */
    @Override
    public final void onAddAddress() {
        if (listener != null) {
            listener.onDefaultClicked();
        }
    }

    /**
     * The edit action is reported as a regulars click.
     */
    @Override
    public final void onEditAddress() {
        if (listener != null) {
            listener.onRegularsClicked();
        }
    }

    public void setAddressRowTagContainerListener(TagContainerListener listener) {
        this.listener = listener;
    }

    public interface TagContainerListener {

        void onDefaultClicked();

        void onRegularsClicked();
    }
}
