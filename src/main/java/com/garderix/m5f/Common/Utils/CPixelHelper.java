package com.garderix.m5f.Common.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.R;

/**
 * Helper class to manage Android pixel density
 */

public class CPixelHelper
{
    /**
     * Convert device independent pixels (dp) to real pixels unit based on screen density
     */
    public static int ConvertToDp(int nPx)
    {
        // Multiplies by the display density, so the argument is taken in dp and the result is in
        // pixels. The density is read once from the application resources and cached for the life
        // of the process.
        if (m_fScale == null)
            m_fScale = CAppSfone.Instance().getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
        return (int) (nPx * m_fScale + 0.5f);
    }

    /**
     * Display DPI Dialog box (Main purpose: screen debugging)
     */
    public static void ShowDpiDialog(Context ctx)
    {
        try
        {
            String strDpi = "";

            // Retrieve default device value
            switch (ctx.getResources().getDisplayMetrics().densityDpi)
            {
                case 120:
                {
                    strDpi = "ldpi";
                    break;
                }
                case 160:
                {
                    strDpi = "mdpi";
                    break;
                }
                case 240:
                {
                    strDpi = "hdpi";
                    break;
                }
                case 320:
                {
                    strDpi = "xhdpi";
                    break;
                }
                case 480:
                {
                    strDpi = "xxhdpi";
                    break;
                }
                case 640:
                {
                    strDpi = "xxxhdpi";
                    break;
                }
                default:
                {
                    // A density outside the listed buckets shows its raw value, e.g. "420 dpi".
                    // Because strDpi is still empty here, += acts as a plain assignment.
                    strDpi += ctx.getResources().getDisplayMetrics().densityDpi + " dpi";
                    break;
                }
            }

            // Append strTabletScreenWidth custom override value
            String strTabletScreenWidth = ctx.getResources().getString(R.string.strTabletScreenWidth);
            // The suffix is added only when the resource is non-empty, giving "<bucket>-<resource
            // text>".
            if (strTabletScreenWidth != null && strTabletScreenWidth.length() > 0)
            {
                strDpi = strDpi + "-" + strTabletScreenWidth;
            }

            // Displays DPI value in a simple Alert dialog box
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

            // Set up the title and message
            builder.setTitle("Device Screen DPI");
            builder.setMessage(strDpi);

            // Set up the buttons
            builder.setPositiveButton(ctx.getResources().getString(R.string.GeneralOk), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            // Creation
            builder.create();

            // Show Dialog now
            builder.show();
        }
        catch (Exception e)
        {
            // Any exception while reading resources or showing the dialog is only traced, so
            // callers never see it.
            CTrace.Exception(CPixelHelper.class, "ShowDpiDialog", e);
        }
    }

    // Declaration
    private static Float m_fScale = null;
}
