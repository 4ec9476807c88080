// Stand-in for Glide's package-private FrameWaiter: told of each activity a request manager registers.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface f_2 {
    /** registerSelf */
    void f(Activity activity);
}
