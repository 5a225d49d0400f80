package briveren.devices.video;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

/**
 * Provides the rendering surfaces used by the native video layers.
 * <p>
 * The application creates one surface for the local capture preview and one per remote stream,
 * then hands each surface to the native engine, which draws the video frames into it.
 */
public class VideoRenderer {

    /*****************************************************************************
     *****
     **
     ** CreateRenderer
     **
     ******************************************************************************/
    public static SurfaceView CreateRenderer(Context context) {

        // The surface is created even for a null context so the failure shows in the log first.
        if (context == null) {
            Log.e("M5T", "VideoRenderer::CreateRenderer- App context pointer is null.");
        }

        // A plain surface view: the native layer renders into its surface once it exists.
        return new SurfaceView(context);
    }
}
