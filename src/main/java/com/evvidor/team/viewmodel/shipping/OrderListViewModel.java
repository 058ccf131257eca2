/*
 * Holds a list of orders and a header flag for a bound list, plus a selections listener assigned
 * after construction; the list reference is stored as given.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

import com.evvidor.team.interfaces.SelectionsListener;
import com.evvidor.team.pojo.OrderDetailsPojo;

import java.util.List;

public final class OrderListViewModel extends BaseObservable {
  public List<OrderDetailsPojo> orders;
  public boolean showHeader;
  public SelectionsListener listener;

  public OrderListViewModel(List<OrderDetailsPojo> orders, boolean showHeader) {
    this.orders = orders;
    this.showHeader = showHeader;
  }
}
