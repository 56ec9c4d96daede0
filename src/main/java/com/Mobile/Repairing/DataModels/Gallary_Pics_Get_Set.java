/*
 * Wraps a single image Uri in an immutable holder.
 */
package com.Mobile.Repairing.DataModels;

import android.net.Uri;

public class Gallary_Pics_Get_Set {
    private Uri image_Uri;

    public Gallary_Pics_Get_Set(Uri image_Uri) {
        this.image_Uri = image_Uri;
    }

    public Uri getImage_Uri() {
        return image_Uri;
    }
}
