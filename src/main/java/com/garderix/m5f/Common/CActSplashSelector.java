package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

public class CActSplashSelector extends CSfoneActivity implements View.OnClickListener {
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactsplashselector);

		// Done
		findViewById(R.id.btnDone).setOnClickListener(this);
		// Default splash
		findViewById(R.id.btnDefaultSplash).setOnClickListener(this);
		// Select splash
		findViewById(R.id.btnSelectSplash).setOnClickListener(this);

		// Update current splash
		UpdateSelectedSplash();
	}

	@Override
	public void onClick(View v) {
		final int nButtonId = v.getId();

		if (nButtonId == R.id.btnDefaultSplash) {
			// Clear splash screen
			CSysMgr.Instance().DeleteSplashFile();
			// Update
			UpdateSelectedSplash();

		} else if (nButtonId == R.id.btnSelectSplash) {
			// Choose an image and copy it to the splash screen file path
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			// The request code is not checked in onActivityResult; any RESULT_OK with data is
			// treated as the picked image.
			startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);

		} else if (nButtonId == R.id.btnDone) {
			finish();
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// Activity-BEGIN
	@Override
	public void onActivityResult(int nRequestCode, int nResultCode, Intent data)
	{
		// Result code is RESULT_OK only if the user selects an Image
		if (nResultCode == Activity.RESULT_OK) {
			Uri selectedImageUri = data.getData();
			// Sanity
			if (selectedImageUri != null) {
				// Attempt to extract file path from pickers that return "content://" style URIs
				String strSrcFilePath = ExtractFilePathFromContentResolver(selectedImageUri);
				// Fall back to the URI's own path when the media store gives no file path, as with
				// file-style URIs.
				if (strSrcFilePath == null) {
					strSrcFilePath = selectedImageUri.getPath();
				}
				// Write file and update UI
				if (CSysMgr.Instance().WriteSplashFile(strSrcFilePath)) {
					UpdateSelectedSplash();
				}
			}
		}
		// Otherwise handle normal case
		else {
			super.onActivityResult(nRequestCode, nResultCode, data);
		}
	}
	// Activity-END

	////////////////////////////////////////////////////////////////////////////////
	// Helpers
	public String ExtractFilePathFromContentResolver(Uri uri) {
		String filePath = null;
		String[] aStrProjection = {MediaStore.Images.Media.DATA};
		// Returns null when the query yields no cursor. A managed query's cursor lifetime follows
		// this activity.
		Cursor cursor = managedQuery(uri, aStrProjection, null, null, null);
		if (cursor != null) {
			final int nColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			filePath = cursor.getString(nColumnIndex);
		}
		return filePath;
	}

	private void UpdateSelectedSplash() {
		ImageView imgView1 = (ImageView)findViewById(R.id.imgCurrentSplash);
		imgView1.setImageDrawable(CSysMgr.Instance().GetSplashScreen());
	}
}
