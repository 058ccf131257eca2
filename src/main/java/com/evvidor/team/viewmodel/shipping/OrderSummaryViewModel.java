/*
 * Turns a box size, shipping address and payment method into display strings for an order summary,
 * all computed in the constructor. The payment icon, last four and expiration are filled only for
 * credit-card payments; other types leave them null. Price note, box price and delivery day go
 * through notifying setters. Delivery day, subtitle and tax are not set here and stay null until
 * assigned.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.evvidor.team.R;
import com.evvidor.team.pojo.NewAddressPojo;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.pojo.ShippingBoxSize;

public final class OrderSummaryViewModel extends BaseObservable {
  public String priceNote;
  public String addressLine;
  private Context context;
  public String deliveryDay;
  public String boxTitle;
  public String subtitle;
  public OrderSummaryViewModel.OrderSummaryListener listener;
  public Drawable paymentIcon;
  public String paymentLast4;
  public String paymentExpiration;
  public String priceText;
  public String tax;
  public String boxPrice;

  public OrderSummaryViewModel(Context context, ShippingBoxSize boxSize, NewAddressPojo addressPojo, PaymentPojo paymentPojo) {
    this.context = context;
    // The kit title resource is formatted with the box's entree count.
    this.boxTitle = String.format(this.context.getString(R.string.shipping_order_summary_kit_box), boxSize.getEntrees());
    this.priceText = "$" + boxSize.getPrice();
    this.addressLine = addressPojo.getLine_1() + ", " + addressPojo.getCity() + ", " + addressPojo.getState() + " " + addressPojo.getZip();
    String type = paymentPojo.getPayment_type();
    this.paymentIcon = null;
    // payment_type must be non-null, since equalsIgnoreCase is called on it; the match against the
    // resource ignores case.
    if (type.equalsIgnoreCase(this.context.getString(R.string.payment_type_credit_card))) {
      String cardType = paymentPojo.getCard_type();
      // card_type must be non-null here. It is checked against five brand strings, ignoring case;
      // an unmatched brand leaves paymentIcon null.
      if (cardType.equalsIgnoreCase(this.context.getString(R.string.credit_card_visa))) {
        this.paymentIcon = ContextCompat.getDrawable(this.context, R.drawable.card_visa);
      } else if (cardType.equalsIgnoreCase(this.context.getString(R.string.credit_card_amex))) {
        this.paymentIcon = ContextCompat.getDrawable(this.context, R.drawable.card_amex);
      } else if (cardType.equalsIgnoreCase(this.context.getString(R.string.credit_card_mastercard))) {
        this.paymentIcon = ContextCompat.getDrawable(this.context, R.drawable.card_mastercard);
      } else if (cardType.equalsIgnoreCase(this.context.getString(R.string.credit_card_discover))) {
        this.paymentIcon = ContextCompat.getDrawable(this.context, R.drawable.card_discover);
      } else if (cardType.equalsIgnoreCase(this.context.getString(R.string.credit_card_jcb))) {
        this.paymentIcon = ContextCompat.getDrawable(this.context, R.drawable.card_jcb);
      }
      // Last four and expiration are set together only when all three values are present; if any
      // is null, both stay null.
      if (paymentPojo.getLast_4() != null && paymentPojo.getExpiration_month() != null && paymentPojo.getExpiration_year() != null) {
        String expMonth = paymentPojo.getExpiration_month();
        String expYear = paymentPojo.getExpiration_year();
        this.paymentLast4 = paymentPojo.getLast_4();
        this.paymentExpiration = "Exp " + expMonth + "/" + expYear;
      }
    }
    // The note resource is formatted with the raw price, without the dollar sign used elsewhere.
    this.setPriceNote(String.format(this.context.getString(R.string.shipping_order_summary_note), boxSize.getPrice()));
    // priceText and boxPrice hold the same dollar-prefixed price, but only boxPrice notifies
    // observers.
    this.setBoxPrice("$" + boxSize.getPrice());
  }

  public final void setPriceNote(String priceNote) {
    this.priceNote = priceNote;
    notifyPropertyChanged(7);
  }

  public final void setDeliveryDay(String dayLabel) {
    this.deliveryDay = dayLabel;
    notifyPropertyChanged(11);
  }

  public final void setBoxPrice(String boxPrice) {
    this.boxPrice = boxPrice;
    notifyPropertyChanged(62);
  }

  public interface OrderSummaryListener {
    void onEditDeliveryDay();

    void onPlaceOrder();

    void onEnterPromoCode();
  }
}
