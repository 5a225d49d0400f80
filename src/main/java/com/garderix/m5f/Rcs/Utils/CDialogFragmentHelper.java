/*
 * Saves and re-creates dialog fragments across state loss, using a single Bundle shared by every
 * dialog. Saving writes a per-class flag plus each dialog's own state into the Bundle. Restoring
 * checks the flag for each class the caller lists, builds a fresh instance and hands it the whole
 * Bundle as arguments. Both sides build the flag key with one private method, so their keys match.
 */
package com.garderix.m5f.Rcs.Utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class CDialogFragmentHelper
{

	/**
	 * Appended to a dialog's class name to form its flag key.
	 */
	private static final String ms_strARG_SUFFIX_SHOW = "show";

	public static void SaveInstances(Bundle a_savedState, FragmentManager a_fragMgr)
	{
		List<Fragment> listFrag;
		
		// Get all fragments (attached or not)
		listFrag = a_fragMgr.getFragments();
		for(Fragment itFrag: listFrag)
		{
			if(itFrag instanceof DialogFragment)
			{
				// The flag is per class, not per instance, so two open dialogs of one class both
				// map to a single restored dialog.
				a_savedState.putBoolean(GetShowArg(itFrag.getClass()), true);
				// Each dialog writes into the same Bundle, so dialogs whose state keys share a
				// name overwrite one another.
				itFrag.onSaveInstanceState(a_savedState);
			}
		}
	}

	

	/**
	 * Only the classes passed in are considered, and each must be a DialogFragment with a public
	 * no-argument constructor. a_context must be a FragmentActivity or the cast below throws
	 * ClassCastException. A missing or false flag skips the class.
	 */
	public static void RestoreInstances(Context a_context, Bundle a_savedState, Class<?>... a_pListDialogClass)
	{
		for(Class<?> cldialogClass:a_pListDialogClass)
		{
			if(a_savedState.getBoolean(GetShowArg(cldialogClass)))
			{
				try
				{
					DialogFragment dialogNew = (DialogFragment)cldialogClass.newInstance();
					// The new dialog receives the entire saved Bundle, including other dialogs'
					// entries, and must read its own state from its arguments.
					dialogNew.setArguments(a_savedState);
					dialogNew.show(((FragmentActivity)a_context).getSupportFragmentManager(), dialogNew.getClass().getName());
				} catch(InstantiationException e)
				{
					e.printStackTrace();
				} catch(IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private static String GetShowArg(Class<?> a_classDialog)
	{
		// Example: a dialog class com.a.MyDialog yields the key "com.a.MyDialog.show".
		return a_classDialog.getName() + '.' + ms_strARG_SUFFIX_SHOW;
	}

}
