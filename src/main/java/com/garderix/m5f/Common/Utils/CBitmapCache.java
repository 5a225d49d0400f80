package com.garderix.m5f.Common.Utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmap cache whose size is measured in bytes.
 */
public class CBitmapCache extends LruCache<String, Bitmap>
{
/*! Constructor */
  public                    CBitmapCache(int nMaxSizeBytes) 
  {
    super(nMaxSizeBytes);
  }

/*! Size of an entry in bytes */
   protected int            sizeOf(String strKey, Bitmap bitmap) 
  {
    // Bytes per row times row count, e.g. 400 bytes by 100 rows counts as 40000 toward the byte
    // limit.
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
