package com.app.picbucks.Activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks return false, so Glide handles the thumbnail and any failure as if no listener
 * were attached.
 */
class PIC_OfferDetails$3 implements RequestListener<Drawable> {

    public PIC_OfferDetails$3() {
    }

    @Override
    public boolean onLoadFailed(final GlideException glideException, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        return false;
    }
}
