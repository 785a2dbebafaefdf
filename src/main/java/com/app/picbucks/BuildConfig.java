package com.app.picbucks;

public final class BuildConfig {
}
