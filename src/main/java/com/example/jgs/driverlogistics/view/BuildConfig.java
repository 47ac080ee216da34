package com.example.jgs.driverlogistics.view;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
