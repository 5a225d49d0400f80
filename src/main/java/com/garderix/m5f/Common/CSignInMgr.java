package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garderix.m5f.Common.Library.Swig.SProvisioningFailureParams;
import com.garderix.m5f.Common.Library.Swig.SProvisioningResponseParams;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Base of the sign-in managers. The subclass named by the factory drives the sign-in with the
 * server; this class keeps what every sign-in shares: the first boot state, the way the sign-in
 * screens hand on what the user typed, and the sign-out.
 */
public abstract class CSignInMgr implements CFactory.IFactoryInitialization
{
	/**
	 * True until a first account was created: no automatic sign-in with stored credentials then,
	 * and every provisioning failure is an error.
	 */
	protected boolean m_bFirstBoot = true;

	/**
	 * The user whose sign-in went out without a password; a passcode then typed for this user
	 * answers the server's one-time password request.
	 */
	private String m_strOtpUsername = null;

	public static CSignInMgr Instance()
	{
		return (CSignInMgr)CFactory.Get(CFactory.EClass.eSIGN_IN_MANAGER);
	}

	// ---------------------------------------------------------------------------------------------
	// Sign-in flow, done by the subclass
	// ---------------------------------------------------------------------------------------------

	/** Starts the sign-in step of the application start-up. */
	public abstract void Start();

	protected abstract void SignInButtonPressed(String strUsername, String strPassword, String strMnc, String strMcc);

	protected abstract void SignInPasswordButtonPressed(String strPassword, String strMnc, String strMcc);

	public abstract void HandleHttpProvisioningResponse(boolean bApplySettings, SProvisioningResponseParams stResponseParams);

	public abstract void HandleHttpProvisioningFailure(SProvisioningFailureParams stFailureParams);

	public abstract void HandleHttpForceProvisioning();

	public abstract void HandleHttpProvisioningResetToken();

	public abstract void HandleHttpProvisioningSeizeOTP();

	// ---------------------------------------------------------------------------------------------
	// Public
	// ---------------------------------------------------------------------------------------------

	/**
	 * Hands on what a sign-in screen got: a user without password starts a sign-in, a passcode for
	 * that same user then answers the one-time password request, and a user with password starts a
	 * sign-in with both.
	 */
	public void SignInValidate(String strUsername, String strPassword, String strMnc, String strMcc)
	{
		CTrace.Entry(this, "SignInValidate", strUsername, strMnc, strMcc);

		if ((strPassword != null) && (m_strOtpUsername != null) && m_strOtpUsername.equals(strUsername))
		{
			SignInPasswordButtonPressed(strPassword, strMnc, strMcc);
		}
		else
		{
			m_strOtpUsername = (strPassword == null) ? strUsername : null;
			SignInButtonPressed(strUsername, strPassword, strMnc, strMcc);
		}

		CTrace.Exit(this, "SignInValidate");
	}

	/**
	 * Asks the user first; on OK the user is signed out.
	 */
	public void SignOutWithConfirmation(Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.GeneralSignOut));
		builder.setMessage(activity.getString(R.string.SignOutScreenRestartText));
		builder.setPositiveButton(activity.getString(R.string.GeneralOk), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int nId)
			{
				SignOut();
			}
		});
		builder.setNegativeButton(activity.getString(R.string.GeneralCancel), null);
		builder.create().show();
	}

	/**
	 * The sign-in is no longer active, so the next start goes through the sign-in screen without
	 * the engine; the application terminates.
	 */
	public void SignOut()
	{
		CTrace.Entry(this, "SignOut");

		m_strOtpUsername = null;
		CAppSharedPreferences.SetSignInActive(false);
		CSysMgr.Instance().TerminateApplication();

		CTrace.Exit(this, "SignOut");
	}

	// ---------------------------------------------------------------------------------------------
	// IFactoryInitialization
	// ---------------------------------------------------------------------------------------------

	@Override
	public void FactoryInitialize(Context context)
	{
		m_bFirstBoot = !CSfoneAndroidSettings.Instance().GetFirstAccountCreated();
	}

	@Override
	public void FactoryFinalize()
	{
	}
}
