/*
 * Opens the visibility editor dialog when its view is clicked, if the model's contact may edit the
 * attribute. Each opening closes any earlier dialog, marks the model as editing and creates a new
 * list controller. That controller therefore snapshots the mask as it stands at this moment. The
 * same controller handles row clicks and both buttons, and cancelling the dialog is routed to its
 * negative-button path, so back or an outside tap reverts like Cancel.
 */
package com.garderix.m5f.Rcs.Visibility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.R;

import java.util.ArrayList;

public class CVisibilityEditorPopupController implements View.OnClickListener
{
	// Members =========================================================================================================
	
	protected CVisibilityEditorModel m_model;
	/**
	 * Only the most recently shown dialog is tracked.
	 */
	protected AlertDialog m_alertDialog;
	
	// Constructors ====================================================================================================
	
	public CVisibilityEditorPopupController(CVisibilityEditorModel a_model)
	{
		m_model = a_model;
	}
	
	// Methods =========================================================================================================
	
	public void CancelAndCloseEditor()
	{
		if(m_alertDialog != null)
		{
			// dismiss() does not trigger the cancel listener, so values already written to the
			// contact are not reverted here and the edit state is left unchanged.
			m_alertDialog.dismiss();
			m_alertDialog = null;
		}
	}
	
	public void ShowEditor()
	{
		CTrace.Entry(this, "CVisibilityEditorPopupController::ShowPopupEditor");
		// Closes any dialog already open so that only one is tracked.
		CancelAndCloseEditor();
		
		if(m_model != null)
		{
			m_model.setEditState(true);
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_model.getFragmentActivity());
			ListView listview = new ListView(m_model.getFragmentActivity());
			alertDialogBuilder.setTitle(R.string.SelectVisibility);	
			alertDialogBuilder.setView(listview);
			
			final CVisibilityEditorController visibilityEditorController = new CVisibilityEditorController(m_model);
			
			alertDialogBuilder.setPositiveButton(R.string.GeneralOk, visibilityEditorController);
			alertDialogBuilder.setNegativeButton(R.string.GeneralCancel, visibilityEditorController);
			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface a_dialog)
				{
					// Treats cancelling as pressing Cancel, so the snapshot is restored.
					visibilityEditorController.onClick(a_dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			
			m_alertDialog = alertDialogBuilder.create();
			
			// Row order is personal, company, business, public; company is included only when the
			// active account has that view type. The list positions match the adapter rows.
			ArrayList<Integer> lstViewTypes = new ArrayList<Integer>();
			lstViewTypes.add(CSFoneBuddy.EViewType.eVIEW_TYPE_PERSONAL.swigValue());
			if(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsCompanyViewTypeExist())
			{
				lstViewTypes.add(CSFoneBuddy.EViewType.eVIEW_TYPE_COMPANY.swigValue());
			}
			lstViewTypes.add(CSFoneBuddy.EViewType.eVIEW_TYPE_BUSINESS.swigValue());
			lstViewTypes.add(CSFoneBuddy.EViewType.eVIEW_TYPE_PUBLIC.swigValue());
	
			// The adapter is attached after create() but before show(), so the list is filled when
			// the dialog first appears.
			listview.setAdapter(new CVisibilitySubStateAdapter(m_model.getFragmentActivity(), lstViewTypes, m_model));
			listview.setOnItemClickListener(visibilityEditorController);
			
			m_alertDialog.show();
		}
				
	}
	
	@Override
	public void onClick(View a_v)
	{
		// A null model or contact, or an attribute the contact cannot edit, makes the click do
		// nothing.
		if(m_model != null && m_model.getContact() != null && m_model.getContact().CanEditAttributeViewType(m_model.getAttributeType()))
		{
			ShowEditor();
		}
	}
}
