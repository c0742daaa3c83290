package com.code.ssiya9a;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
