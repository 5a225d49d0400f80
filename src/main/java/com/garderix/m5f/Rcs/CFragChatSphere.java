/*
 * Chooses a long-press action for a chat bubble from the record stored in the bubble view's tag,
 * and consumes the event whenever a record is present.
 */
package com.garderix.m5f.Rcs;

import android.view.View;

import com.garderix.m5f.Common.CFragChat;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Rcs.Utils.CFileTransferSphereHelper;

public class CFragChatSphere extends CFragChat {

	@Override
	public boolean onLongClick(View viewBubble) {
		boolean bConsumed = false;
		SImRecord imRecord = (SImRecord) viewBubble.getTag();
		
		if (imRecord != null) {
			
			// Non-error file records go to the file-transfer helper with their path and text;
			// every other record gets the standard menu from ShowMenu.
			if (imRecord.getType() == EImRecordType.eIM_TYPE_FILE && imRecord.getStatus() != EImRecordStatus.eIM_STATUS_ERROR)
				CFileTransferSphereHelper.ShowImageCopyMenu(getActivity(), imRecord, imRecord.getPath().CStr(), imRecord.getText().CStr());
			else
				ShowMenu(imRecord);
			
			bConsumed = true;
		}
		else
		{
			// With no record in the tag, the base fragment decides whether the long press is
			// consumed.
			bConsumed = super.onLongClick(viewBubble);
		}
		return bConsumed;
	}
}
