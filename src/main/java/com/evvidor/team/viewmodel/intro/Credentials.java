/*
 * Holds a username and password pair as public mutable fields on a data-binding observable object.
 */
package com.evvidor.team.viewmodel.intro;

import android.databinding.BaseObservable;

public final class Credentials extends BaseObservable {

  public String username;
  public String password;

  public Credentials(String username, String password) {
    this.username = username;
    this.password = password;
  }
}
