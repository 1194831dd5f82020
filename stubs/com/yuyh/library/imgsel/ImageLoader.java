// Stand-in for ImageSelector (com.yuyh.library.imgsel): only the members this app calls.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** Shows one image file in an ImageView; ImgSelActivity uses it for its thumbnails. */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
