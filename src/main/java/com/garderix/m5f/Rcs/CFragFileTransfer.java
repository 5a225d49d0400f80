/*
 * Shows one file-transfer item as a preview image and a progress bar, with a Close menu entry and
 * a tap-to-save action. SetActivity binds the item and starts or stops an observer. The observer's
 * callbacks filter events by id and refresh the bar and the preview. The views are found in
 * onActivityCreated, and the bar has this fragment as its manager only between onResume and
 * onPause. The host activity must implement the listener interface, which is told when Close is
 * chosen.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CFileTransferBar;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Utils.CFileTransferActivityObserver;
import com.garderix.m5f.Common.Utils.CFileTransferHelper;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CTrace;

public class CFragFileTransfer extends SherlockFragment implements
		View.OnClickListener, CFileTransferBar.IFileTransferBarMgr
{
	//===========================
	//== Private data members ==
	//===========================
	// Listener
	public interface IFragFileTransferListener
	{
		/**
		 * Called from CloseFileTransfer after the bound item's session has been terminated.
		 */
		public void EvFileTransferClosed();
	}
	protected IFragFileTransferListener m_listener = null;	
	/**
	 * onOptionsItemSelected matches items by this title, so the added entry and the check rely on
	 * the same string.
	 */
	private static final String strMENU_CLOSE = "Close";

	// UI
	private CFileTransferBar m_transferBar = null;
	
	// Model
	private CFileTransferActivity	m_fileTransferAct = null;
	
	// Preview
	private ImageView m_image = null;
	
	//=================
	//== Public API ==
	//=================
	// Set the shared file
	public void SetActivity(final CFileTransferActivity fileTransferAct)
	{
		// May run before the views exist: then m_image and m_transferBar are still null, the image
		// and status steps do nothing, and onResume draws them later. Passing null unbinds the
		// item and shows the placeholder image.
		CTrace.L4(this, "SetActivity " + fileTransferAct);
		
		//
		// Set the activity
		//
		m_fileTransferAct = fileTransferAct;
		
		// Start/stop event receiver
		if (m_fileTransferAct != null)
		{
			m_actObserver.Start();
		}
		else
		{
			m_actObserver.Stop();
			if (m_image != null)
			{
				m_image.setImageResource(R.drawable.unknown_person_269_x_269);	
			}
		}

		// Set content
		SetImageFromActivity();
		UpdateStatus();
	}	
	
	//=====================================
	//== Overriden from SherlockFragment ==
	//=====================================
	@Override
	public void onAttach(Activity activity) 
	{
		CTrace.L4(this, "onAttach");
		
		// Get the listener
		try 
		{
			// A host that does not implement the interface fails here, and the cast error is
			// rethrown with a message naming the host.
			m_listener = (IFragFileTransferListener) activity;
		} 
		catch (final ClassCastException e) 
		{
			throw new ClassCastException(activity.toString() + " must implement IFragFileTransferListener");
		}		
		
		// onDetach stops the event receiver; it starts again while an activity is set
		if (m_fileTransferAct != null)
		{
			m_actObserver.Start();
		}

		// Proceed
		super.onAttach(activity);		
		setHasOptionsMenu(true);
	} 
	@Override
    public void onDetach() 
	{
		CTrace.L4(this, "onDetach");
    	
    	// Proceed
        super.onDetach();
       
        // Remove listener
        m_listener = null;
        m_actObserver.Stop();
        // The bar reference is dropped on detach; onActivityCreated looks it up again when views
        // are rebuilt.
        m_transferBar.SetManager(null);
        m_transferBar = null;
    }	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Inflate the layout
		return inflater.inflate(R.layout.cfragfiletransfer, container, false);
	}	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		CTrace.L4(this, "onActivityCreated");
		
		super.onActivityCreated(savedInstanceState);

		// Root view
		View rootView = getView();
		
		// Find views
		m_transferBar = (CFileTransferBar)rootView.findViewById(R.id.llTransferBar);	
		// Until these lookups run, SetImageFromActivity and UpdateStatus skip their work.
		m_image = (ImageView)rootView.findViewById(R.id.imgShared);		
		
		// Register listeners
		m_image.setOnClickListener(this);
	}
	@Override
	public void onResume() 
	{
		CTrace.L4(this, "onResume");
		
		// Proceed
		super.onResume();
		
		// Connect to the manager
		m_transferBar.SetManager(this);
		
		// Update view
		SetImageFromActivity();
		// Redraws here because progress or termination events may have been skipped while the bar
		// was null.
		UpdateStatus();
	}
	@Override
	public void onPause() 
	{
		CTrace.L4(this, "onPause");

		// Disconnect from the manager 
		m_transferBar.SetManager(null);
		
		// Proceed
		super.onPause();
	}	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		menu.add(strMENU_CLOSE);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean bRes = true;
		
		// Handle item selected
		if(item.getTitle().equals(strMENU_CLOSE))
		{
			CloseFileTransfer();
		}
		else
		{
			bRes = super.onOptionsItemSelected(item);
		}		
    	
		return bRes;
	}	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Save the activity id
		if (m_fileTransferAct != null)
		{
			// Only the id is stored, and nothing is written when no item is bound.
			outState.putInt("fileTransferActivity", m_fileTransferAct.GetId());
		}
		
		// Proceed
	    super.onSaveInstanceState(outState);
	}

	//===================
	//== Events report ==
	//===================
	@Override
	public void onClick(View v) {
		// The save menu opens only for incoming transfers that have completed; taps on outgoing or
		// unfinished items are ignored.
		if (m_fileTransferAct != null)
		{
			// Incoming + completed => open menu
			if (m_fileTransferAct.IsIncoming() && 
				m_fileTransferAct.IsCompleted())
			{
				// Save menu
				CFileTransferHelper.ShowImageCopyMenu(getActivity(), 
													m_fileTransferAct.GetPath().CStr(), 
													m_fileTransferAct.GetCaption().CStr());
			}
		}
	}	
	
	//============================
	//== Methods for Sub-classes==
	//============================
	protected void UpdateStatus()
	{
		if (m_fileTransferAct != null && m_transferBar != null)
		{
			m_transferBar.Update(m_fileTransferAct);
		}
	}	
		
	//===================
	//== Internal data ==
	//===================	
	// Event receiver
	private CFileTransferActivityObserver m_actObserver = new CFileTransferActivityObserver(){
		@Override
		public void EvDeleteActivity(final CActivity pActivity) {	
			// Parameter check
			if (m_fileTransferAct != null && m_fileTransferAct.GetId() == pActivity.GetId())
			{
				// Reset
				m_fileTransferAct = null;
				m_actObserver.Stop();
			}
		}	
		@Override
		public void EvTransferProgressed(CFileTransferActivity pFileTransfer, float fProgress) {
			// Events for other transfers are dropped by comparing ids.
			if (m_fileTransferAct != null && pFileTransfer.GetId() == m_fileTransferAct.GetId())
			{
				UpdateStatus();
			}				
		}
		@Override
		public void EvTransferTerminated(CFileTransferActivity pFileTransfer) {
			if (m_fileTransferAct != null && pFileTransfer.GetId() == m_fileTransferAct.GetId())
			{
				UpdateStatus();
				// The preview is reloaded on termination because an incoming file gets a real
				// image only once it has completed.
				SetImageFromActivity();
			}	
		}
	};	
	
	//=======================
	//== Internal methods ==
	//=======================	
	private void SetImageFromActivity() 
	{
		if (m_image != null)
		{
			Bitmap bitmap = null;
			
			if (m_fileTransferAct != null)
			{
				// Outgoing files preview at once, while incoming ones wait for completion. For
				// example, an incoming transfer at 40% keeps the placeholder.
				if (m_fileTransferAct.IsIncoming() == false || m_fileTransferAct.IsCompleted())
				{
					// The file is loaded with 512 by 512 bounds and the quick option; a null
					// result falls through to the placeholder below.
					bitmap = CImageHelper.GetImageResized(m_fileTransferAct.GetPath().CStr(), 
							512, 512, CImageHelper.EResizeOption.eQUICK);
					
				}
			}
			
			if (bitmap != null)
			{
				m_image.setImageBitmap(bitmap);
			}
			else
			{
				m_image.setImageResource(R.drawable.unknown_person_269_x_269);
			}
		}
	}
	private void CloseFileTransfer() 
	{
		// Terminate the transfer session
		if (m_fileTransferAct != null)
		{
			// The session is terminated before the host is told, so closing works even if the host
			// removes the fragment in the callback.
			m_fileTransferAct.TerminateSession();
		}
		
		// Close the fragment
		m_listener.EvFileTransferClosed();		
	}
	@Override
	public void EvFileTransferCancelClicked()
	{
		// A cancel click is ignored while no item is bound.
		if (m_fileTransferAct != null) { m_fileTransferAct.CancelTransfer(); }
	}	
}
