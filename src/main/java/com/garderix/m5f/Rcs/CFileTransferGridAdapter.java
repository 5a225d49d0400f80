/*
 * Turns the client's list of file paths into a grid of preview items, one per path. Each item
 * shows a thumbnail decoded from the file when the file is an image, or a default icon chosen for
 * the path. Each item's image view carries its path as a tag and uses the client's shared click
 * listener. The client's resize checkbox is shown or hidden each time an item is built.
 */
package com.garderix.m5f.Rcs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garderix.m5f.Common.Utils.CImageHelper;

import java.util.ArrayList;

public class CFileTransferGridAdapter extends BaseAdapter {
	private Context m_context;
	/**
	 * Counts every getView call that decoded a bitmap; it is never reset, so rebinding the same
	 * image counts again and the checkbox stays visible once any image has been shown.
	 */
	private int nNumberOfImages=0;
	private IFileTransferGridAdapterMgr m_client = null;

	public static interface IFileTransferGridAdapterMgr {
		ArrayList<String> getFilePaths();
		View.OnClickListener getClickListener();
		CheckBox getResizeCheckBox();
	}

	private class ViewHolder {
		ImageView image;
	}

	public CFileTransferGridAdapter(Context context, IFileTransferGridAdapterMgr client) {
		this.m_context = context;
		m_client = client;
	}
	/**
	 * The count comes straight from the client's list each time rather than from a copy.
	 */
	public int getCount() {
		return m_client.getFilePaths().size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		if (convertView == null) {
			view = View.inflate(m_context, R.layout.cfragfiletransferpreview_item, null);
			
			// The holder caches the image view lookup, so recycled items skip findViewById.
			ViewHolder holder = new ViewHolder();
			holder.image = (ImageView)view.findViewById(R.id.itemImage);
			view.setTag(holder);
		} else  {
			view = convertView;
		}
		// load the image thumbnail or the default icon
		ViewHolder holder = (ViewHolder)view.getTag();
		String strFilePath = m_client.getFilePaths().get(position);
		Bitmap bitmap = null;
		
		// Non-image paths are not decoded; images are scaled to fit within 512 by 512 pixels.
		if (CImageHelper.IsImage(strFilePath) == true) {
			bitmap = CImageHelper.GetImageResized(strFilePath, 512, 512, CImageHelper.EResizeOption.eQUICK);
		}
	
		if (bitmap != null) {
			nNumberOfImages ++;
			holder.image.setTag(strFilePath);
			holder.image.setImageBitmap(bitmap);
			holder.image.setOnClickListener(m_client.getClickListener());
		} else {
			holder.image.setTag(strFilePath);
			CImageHelper.SetImageToDefaultIcon(holder.image, strFilePath, view.getContext());
			holder.image.setOnClickListener(m_client.getClickListener());
		}

		// show the resize option only when images are present
		CheckBox chkResize = m_client.getResizeCheckBox();
		if (chkResize != null) {
			if (nNumberOfImages > 0) {
				chkResize.setVisibility(View.VISIBLE);
			} else {
				chkResize.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
