// Stand-in for the GifImageView library (com.felipecsl:gifimageview), which no registry here serves.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays its image when it is an animation.
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the drawable's animation, if it has one. */
    public void startAnimation() {
        // Starts only Animatable drawables; the library plays GIF bytes from setBytes.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
