/*
 * Declares an observable type with no fields or methods.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

public final class EmptyShippingViewModel extends BaseObservable {
}
