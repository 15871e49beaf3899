/*
 * Constructed with a Context it ignores; the class keeps no state and offers no methods.
 */
package com.renrelia.BestBarbieDoll.cache;

import android.content.Context;

/**
 * The list adapters create one with their Activity. Thumbnails are loaded through Picasso, so
 * nothing else is asked of it.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
