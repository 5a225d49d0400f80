/*
 * Inflates a background screen with a semi-transparent image and, when the defines list enables
 * it, an interoperability text.
 */
package com.garderix.m5f.Rcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Utils.CTrace;

public class CFragCommon extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CTrace.Entry(this, "onCreateView");
        View view = inflater.inflate(R.layout.cfragcommon, container, false);
        
        // Applying transparency to imageview in background
        ((ImageView) view.findViewById(R.id.frag_common_background_image)).setAlpha(127);
        
        // Only ever set to visible here; otherwise the layout's own visibility stays.
        if (CDefinesList.Instance().GetShowInteroperabilityText())
        	view.findViewById(R.id.frag_common_interoperability_textView).setVisibility(View.VISIBLE);

		return view;
	}	
}
