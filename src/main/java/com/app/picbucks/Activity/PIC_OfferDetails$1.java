package com.app.picbucks.Activity;

import android.graphics.drawable.Drawable;

import com.app.picbucks.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * On success it gives gameImage the circular background. Returning false in both callbacks lets
 * Glide still place the image, or handle the failure, itself.
 */
class PIC_OfferDetails$1 implements RequestListener<Drawable> {
   public final PIC_OfferDetails activity;
   
   public PIC_OfferDetails$1(final PIC_OfferDetails activity) {
      super();
      this.activity = activity;
   }
   
   @Override
   public boolean onLoadFailed(final GlideException glideException, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
      return false;
   }
   
   @Override
   public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
      this.activity.gameImage.setBackground(this.activity.getApplicationContext().getResources().getDrawable(R.drawable.circular_image));
      return false;
   }
}
