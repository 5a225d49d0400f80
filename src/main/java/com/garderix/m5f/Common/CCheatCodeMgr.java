/*
 * Maps a dialed code string to an ECheatCode and then runs the matching action, such as opening a
 * trace, settings or splash-selector screen, showing extra options or showing the DPI dialog.
 * Match checks the codes in a fixed order, and several of them are gated by CDefinesList flags, so
 * a code whose flag is off gives no match. MatchAndHandle is the usual entry point: it calls
 * Match, then Handle.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CPixelHelper;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;

/**
 * Class to handle cheat codes
 */
public class CCheatCodeMgr
{
	/** Possible cheat codes */
	protected enum ECheatCode
	{
		eCHEATCODE_SIP_TRACES,
		eCHEATCODE_TRACES,
		eCHEATCODE_SETTINGS,
		eCHEATCODE_SPLASH,
		eCHEATCODE_EXTRA,
		eCHEATCODE_HTTP,
		eCHEATCODE_DPI,
	}

	
	public static CCheatCodeMgr Instance() {
		return (CCheatCodeMgr) CFactory.Get(CFactory.EClass.eCHEATCODEMGR);
	}

	public CCheatCodeMgr() {
	}

	/**
	 * Returns true only when a code was recognized, so callers can tell whether the string was
	 * consumed; an unknown code runs nothing.
	 */
	public boolean MatchAndHandle(Context ctx, String strCode) {
		ECheatCode eCode = Match(strCode);
		if (eCode != null) {
			Handle(ctx, eCode);
		}
		return eCode != null;
	}

	/**
	 * Comparison is exact with equals, so surrounding spaces or extra digits give null; strCode
	 * must not be null.
	 */
	public ECheatCode Match(String strCode) {
		ECheatCode eCode = null;
		if (CDefinesList.Instance().GetGuiSipTracesCheatCodeEnabled() && strCode.equals("**747")) {
			eCode = ECheatCode.eCHEATCODE_SIP_TRACES;
		} else if (CDefinesList.Instance().GetGuiSettingsCheatCodeEnabled() && strCode.equals("**738")) {
			eCode = ECheatCode.eCHEATCODE_SETTINGS;
		} else if (strCode.equals("**87223")) {
			eCode = ECheatCode.eCHEATCODE_TRACES;
		} else if (MatchesSplash(strCode)) {
			eCode = ECheatCode.eCHEATCODE_SPLASH;
		} else if (strCode.equals("**39872")) {
			eCode = ECheatCode.eCHEATCODE_EXTRA;
		} else if (CDefinesList.Instance().GetGuiHttpTracesCheatCodeEnabled() && strCode.equals("**4887")) {
			eCode = ECheatCode.eCHEATCODE_HTTP;
		} else if (strCode.equals("**374")) {
			eCode = ECheatCode.eCHEATCODE_DPI;
		}
		return eCode;
	}
	
	/**
	 * eCode must not be null, since switching on a null enum throws; MatchAndHandle guarantees
	 * this by checking first.
	 */
	public void Handle(Context ctx, ECheatCode eCode) {
		switch(eCode) {
		case eCHEATCODE_SIP_TRACES:
			ctx.startActivity(CDefinesList.Instance().GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES, true));
			break;
		case eCHEATCODE_SETTINGS:
			ctx.startActivity(CDefinesList.Instance().GetIntentSettings());
			break;
		case eCHEATCODE_TRACES:
			ctx.startActivity(CDefinesList.Instance().GetIntentTraces());
			break;
		case eCHEATCODE_SPLASH:
			ctx.startActivity(CDefinesList.Instance().GetIntentSplashSelector());
			break;
		case eCHEATCODE_EXTRA:
			CSFoneClientManager.Instance().GetSettings().SetExtraOptionsVisible(true);
			break;
		case eCHEATCODE_HTTP:
			ctx.startActivity(CDefinesList.Instance().GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory.eHTTP_TRACES, true));
			break;
		case eCHEATCODE_DPI:
			CPixelHelper.ShowDpiDialog(ctx);
			break;
		}
	}
	
	/**
	 * Kept as a separate protected method, so a subclass may override splash matching; returns
	 * false whenever the splash flag is off.
	 */
	protected boolean MatchesSplash(String strCode)
	{
		return CDefinesList.Instance().GetGuiSplashScreenCheatCodeEnabled() && strCode.equals("**775274");
	}
}
