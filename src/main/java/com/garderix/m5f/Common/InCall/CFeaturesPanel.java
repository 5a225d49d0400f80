/*
 * Runs the in-call feature button panel. It hooks click handling onto buttons found in the host
 * fragment's layout and sends each tap to call services, audio routing managers or a dialog. It
 * also redraws every button's visibility, enabled look and selected look from the current call.
 * Update makes three passes in a fixed order: media buttons, then call-button visibility, then
 * call-button states, and the last pass restyles only buttons the second pass left visible. Resume
 * registers the call, endpoint, Bluetooth and loudspeaker observers, which all lead to Update, and
 * Pause removes them, so events refresh the panel only between those two calls.
 */
package com.garderix.m5f.Common.InCall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.CBluetoothManager;
import com.garderix.m5f.Common.CContactNumberPicker;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.CGsmCallManager;
import com.garderix.m5f.Common.CHeadsetManager;
import com.garderix.m5f.Common.CLoudSpeakerManager;
import com.garderix.m5f.Common.CMicrophoneManager;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CGroupActivityContact;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.C3DViewFlipper;
import com.garderix.m5f.Common.Utils.CAlertDialogListBuilder;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CDrawableColorChanger;
import com.garderix.m5f.Common.Utils.CSFoneUiEndpointObserver;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CFeaturesPanel implements View.OnClickListener, CBluetoothManager.IBluetoothListener, CLoudSpeakerManager.ILoudSpeakerListener, CContactNumberPicker.IContactNumberPickerListener {

	/**
	 * Each entry pairs a drawable with a label string for one row of the audio output menu. The
	 * handset entry reuses the loudspeaker drawable, so only its label tells it apart from the
	 * speaker row.
	 */
	private enum EAudioOutput {
		eHANDSET(R.drawable.feature_loudspeaker, R.string.CallWindowFunctionHandsetMenuLabel),
		eSPEAKER(R.drawable.feature_loudspeaker, R.string.CallWindowFunctionSpeakerButtonLabel),
		eBLUETOOTH(R.drawable.feature_bluetooth, R.string.CallWindowFunctionBluetoothButtonLabel);

		public int m_nImageId;
		public int m_nTextId;

		private EAudioOutput(int nImageResId, int nTextId) {
			m_nImageId = nImageResId;
			m_nTextId = nTextId;
		}
	}


	/**
	 * List dialog of transfer choices. Every row added here carries one of the tag constants
	 * below, and Selected switches on that tag once the user taps the row.
	 */
	protected class CTransferDialog
		extends CBaseDialog
	{
		/**
		 * These tags pass through builder.AddItems and come back through OnClick, so they must
		 * stay distinct and match the cases in Selected.
		 */
		protected static final int nTAG_TOGETHER = 1;
		protected static final int nTAG_OTHER = 2;
		protected static final int nTAG_DEVICE = 3;

		protected void BuildDialog(CAlertDialogListBuilder builder, Context context, CCallActivity call) {
			String strTitle;

			// A local conference gets a fixed title. Otherwise the title is formatted from the
			// wrapped call's number and caller id, not from the call parameter.
			if (CCallServices.IsInLocalConference()) {
				strTitle = context.getString(R.string.CallWindowTransferConferenceTitle);
			}
			else {
				strTitle = context.getString(R.string.CallWindowTransferTitle, CCallServices.GetCallNumber(m_callActivityWrapper.Get()), m_callActivityWrapper.Get().GetContactInfo().GetCallerId().CStr());
			}
			builder.setTitle(strTitle);
			// In a second call, the "together" label names the other call. If the current call's
			// number is 1 the label shows 2, otherwise it shows 1; for example, with call 2
			// current the row reads as transfer together with call 1.
			if (CCallServices.IsInLocalConference()) {
				builder.AddItems(R.string.CallWindowTransferConferenceTogetherButtonLabel, nTAG_TOGETHER);
			}
			else if (CCallServices.IsInSecondCall()) {
				builder.AddItems(context.getString(R.string.CallWindowTransferTogetherButtonLabel,
						(CCallServices.GetCallNumber(m_callActivityWrapper.Get()) == 1) ? 2 : 1), nTAG_TOGETHER);
			}
			// The "other" and "device" rows need an active account and an established call, and
			// the device row is also left out during a local conference. If no condition holds,
			// the list has no rows and the dialog offers only the Cancel button that Show adds.
			CSFoneAccountSettings activeAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
			if ((activeAccount != null) && activeAccount.IsUnattendedTransferEnabled() && (m_callActivityWrapper.Get().GetStatus() == EActivityStatus.eAS_ESTABLISHED)) {
				builder.AddItems(R.string.CallWindowTransferOtherButtonLabel, nTAG_OTHER);
			}
			if ((activeAccount != null) && activeAccount.IsTransferToOtherDeviceAvailable() && (!CCallServices.IsInLocalConference()) && (m_callActivityWrapper.Get().GetStatus() == EActivityStatus.eAS_ESTABLISHED)) {
				builder.AddItems(R.string.CallWindowTransferOtherDeviceButtonLabel, nTAG_DEVICE);
			}
		}

		/**
		 * CBaseDialog.OnClick calls Cancel after this returns, so the dialog closes whichever
		 * branch runs, including the unknown-tag branch.
		 */
		protected void Selected(int nTag) {
			CTrace.Entry(this, "Selected", nTag);

			switch (nTag) {
			case nTAG_TOGETHER:
				CCallServices.TransferToOtherCall(m_callActivityWrapper.Get());
				break;

			case nTAG_OTHER:
				// When the defines list is absent or the RCS edition is active, the panel's own
				// contact picker is opened with the transfer request id. Its result returns
				// through EvContactNumberPicked, which calls Transfer with the picked number.
				// Otherwise the helper selects the destination.
				if ((CDefinesList.Instance() == null) || CDefinesList.Instance().IsRcsEdition()) {
					m_contactPicker.Show(m_fragInCall.getActivity(), R.string.SphereTransferToControllerTitle, m_nCONTACT_PICKER_TRANSFER, CFeaturesPanel.this, CContactId.EContactType.eALL);
				}
				else {
					CInCallHelper.SelectTransferDestination(m_fragInCall.getActivity());
				}
				break;

			case nTAG_DEVICE:
				// This is the only branch that checks the wrapped call for null before using it.
				if (m_callActivityWrapper.Get() != null) {
					m_callActivityWrapper.Get().TransferToOtherDevices();
				}
				else {
					CTrace.L2(this, "Selected-Call is null");
				}
				break;

			default:
				CTrace.L2(this, "Selected-Unknown tag="+nTag);
				break;
			}

			CTrace.Exit(this, "Selected");
		}
	}

	/**
	 * Adapter that draws one icon-and-text row for each EAudioOutput. It keeps the enum on the row
	 * view's tag so the item click listener in ShowAudioOutputMenu can read the choice straight
	 * from the clicked view.
	 */
	private class CAudioOutputStateAdapter
		extends ArrayAdapter<EAudioOutput>
	{
		private ArrayList<EAudioOutput> m_lstAudioOutput;

		public CAudioOutputStateAdapter(Context context, ArrayList<EAudioOutput> lstAudioOutput) {
			super(context, R.layout.adapter_listentry_image_text, lstAudioOutput);
			m_lstAudioOutput = lstAudioOutput;
		}

		public View getView(int nPosition, View convertView, ViewGroup parent) {
			// A recycled row view is reused when one is given. Otherwise a new row is inflated
			// with the fragment activity's layout inflater.
			if (convertView == null) {
				convertView = m_fragInCall.getActivity().getLayoutInflater().inflate(R.layout.adapter_listentry_image_text, null);
			}

			EAudioOutput eState = m_lstAudioOutput.get(nPosition);

			ImageView imageView = (ImageView)convertView.findViewById(R.id.adapter_listentry_image_text_imgIcon);
			imageView.setImageResource(eState.m_nImageId);
			// The icon is tinted with the enabled button color so menu rows match enabled feature
			// buttons.
			CDrawableColorChanger colorChanger = new CDrawableColorChanger(imageView.getDrawable());
			colorChanger.ChangeColor(R.color.BUTTON_ENABLED);

			TextView textView = (TextView)convertView.findViewById(R.id.adapter_listentry_image_text_txtText);
			textView.setText(eState.m_nTextId);

			// The tag is set on every bind because a recycled view may still hold the enum of the
			// row it showed before.
			convertView.setTag(eState);

			return convertView;
		}
	}
	
	/**
	 * Base for list dialogs tied to the wrapped call, holding at most one open dialog per
	 * instance. While the dialog is shown, its observer cancels it when that call terminates or is
	 * deleted, or when all calls are held. Subclasses supply the rows and the action for a chosen
	 * tag.
	 */
	protected abstract class CBaseDialog
		implements CAlertDialogListBuilder.IAlertDialogListBuilderListener
	{
		private AlertDialog m_dialog;

		/**
		 * This observer is started only after the dialog is shown and is stopped in Cancel, so
		 * call events close only an open dialog.
		 */
		private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver() {
			public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus) {
				if ((eNewStatus == EActivityStatus.eAS_TERMINATED) && m_callActivityWrapper.Match(activity)) {
					Cancel();
				}
			}

			public void EvDeleteActivity(CActivity activity) {
				if (m_callActivityWrapper.Match(activity)) {
					Cancel();
				}
			}

			public void EvAllCallHeld() {
				Cancel();
			}
		};

		/**
		 * Calling Cancel first closes any dialog left from an earlier Show, so repeated taps do
		 * not stack dialogs. With no context or no call, it only logs and shows nothing.
		 */
		public void Show() {
			Cancel();

			CCallActivity call = m_callActivityWrapper.Get();

			Context context = m_fragInCall.getActivity();
			if (context == null) {
				CTrace.L2(this, "Show-Context is null");
			}
			else if (call == null) {
				CTrace.L2(this, "Show-Call is null");
			}
			else {
				CAlertDialogListBuilder builder = new CAlertDialogListBuilder(context);
				builder.SetListener(this);
				// Rows are built first. Both the back-cancel listener and the negative button lead
				// to Cancel, which clears m_dialog and stops the observer.
				BuildDialog(builder, context, call);
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel (DialogInterface dialog) {
						Cancel();
					}
				});
				builder.setNegativeButton(R.string.GeneralCancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Cancel();
					}
				});
				m_dialog = builder.create();
				m_dialog.show();
				m_callActivityObserver.Start();
			}
		}

		/**
		 * Cancel may run more than once. A null dialog is skipped, and the observer's Stop is
		 * called every time.
		 */
		public void Cancel() {
			if (m_dialog != null) {
				m_dialog.dismiss();
				m_dialog = null;
			}
			m_callActivityObserver.Stop();
		}

		/**
		 * The selection is handled before the dialog closes, so Selected may still open a picker
		 * or another screen from here.
		 */
		public void OnClick(DialogInterface dialog, int nTag) {
			Selected(nTag);
			Cancel();
		}

		protected abstract void BuildDialog(CAlertDialogListBuilder builder, Context context, CCallActivity call);

		protected abstract void Selected(int nTag);
	}
	
	
	/**
	 * A single transfer dialog and a single contact picker are kept and reused for every tap on
	 * this panel.
	 */
	private CTransferDialog m_transferDialog = new CTransferDialog();

	private CContactNumberPicker m_contactPicker = new CContactNumberPicker();

	/**
	 * Every call event it handles leads to a full Update. It is started in Resume and stopped in
	 * Pause.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver() {
		public void EvDeleteActivity(CActivity pActivity) {
			Update();
		}

		public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus) {
			Update();
		}

		public void EvHeldStatusChanged(CCallActivity pCall) {
			Update();
		}

		public void EvLocalConferenceStatusChanged(CCallActivity call) {
			Update();
		}

		public void EvAdHocConferenceStatusChanged(CCallActivity call) {
			Update();
		}

		public void EvNewCurrentCall(CCallActivity pCall) {
			Update();
		}

		public void EvActivityTypeChange(CCallActivity pCall) {
			Update();
		}
	};

	/**
	 * Microphone and camera mute events refresh the mute and video buttons through Update.
	 */
	private CSFoneUiEndpointObserver m_sFoneUiEndpointObserver = new CSFoneUiEndpointObserver() {
		public void EvMicrophoneMuted(boolean bMuted) {
			Update();
		}

		public void EvCameraMuted(boolean bMuted) {
			Update();
		}
	};

	/**
	 * Host fragment. It supplies the root view, the activity used as dialog context, and the
	 * keypad, actions and bottom panels.
	 */
	protected final CFragInCallBase m_fragInCall;

	/**
	 * Call the panel acts on. It can be replaced through SetCallActivityWrapper, and its Get may
	 * return null, which the state passes check before reading call fields.
	 */
	protected CCallActivityWrapper m_callActivityWrapper;

	protected final ViewGroup m_viewPanel;

	protected final View m_viewFeatureMute;
	protected final View m_viewFeatureKeypad;
	protected final View m_viewFeatureVideo;

	protected final CCallFeatureButton m_viewFeatureHandset;
	protected final CCallFeatureButton m_viewFeatureSpeaker;
	protected final CCallFeatureButton m_viewFeatureBluetooth;
	protected final View m_viewFeatureAddCall;
	protected final View m_viewFeatureHold;
	protected final View m_viewFeatureTransfer;
	protected final View m_viewFeatureSwap;
	protected final View m_viewFeatureMerge;
	protected final View m_viewFeatureSplit;
	protected final View m_viewFeatureAdHoc;

	/**
	 * These six position buttons are shown only for a live video stream. The constructor leaves
	 * them disabled and unselected, and nothing else in this class changes their enabled state.
	 */
	protected final View m_viewFeatureUl;
	protected final View m_viewFeatureUm;
	protected final View m_viewFeatureUr;
	protected final View m_viewFeatureLl;
	protected final View m_viewFeatureLm;
	protected final View m_viewFeatureLr;

	/**
	 * Set by UpdateMediaFeatureButtons from Bluetooth availability. When it is true, a speaker tap
	 * opens the audio output menu instead of toggling the loudspeaker.
	 */
	private boolean m_bAudioOutputMenuEnabled;


	/**
	 * The fragment's view must already exist, because every button is looked up under its
	 * Layout_Feature container. Handset, speaker and Bluetooth are cast to CCallFeatureButton
	 * because UpdateMediaFeatureButtons calls ShowTriangle on them.
	 */
	public CFeaturesPanel(CFragInCallBase fragInCall, CCallActivityWrapper callActivityWrapper) {
		m_fragInCall = fragInCall;
		m_callActivityWrapper = callActivityWrapper;

		m_viewPanel = (ViewGroup)m_fragInCall.getView().findViewById(R.id.Layout_Feature);

		m_viewFeatureMute = InitButton(R.id.Button_Feature_Mute);
		m_viewFeatureKeypad = InitButton(R.id.Button_Feature_Keypad);
		m_viewFeatureVideo = InitButton(R.id.Button_Feature_Video);
		m_viewFeatureHandset = (CCallFeatureButton)InitButton(R.id.Button_Feature_Handset);
		m_viewFeatureSpeaker = (CCallFeatureButton)InitButton(R.id.Button_Feature_Speaker);
		m_viewFeatureBluetooth = (CCallFeatureButton)InitButton(R.id.Button_Feature_Bluetooth);
		m_viewFeatureAddCall = InitButton(R.id.Button_Feature_Add_Call);
		m_viewFeatureHold = InitButton(R.id.Button_Feature_Hold);
		m_viewFeatureTransfer = InitButton(R.id.Button_Feature_Transfer);
		m_viewFeatureSwap = InitButton(R.id.Button_Feature_Swap);
		m_viewFeatureMerge = InitButton(R.id.Button_Feature_Merge);
		m_viewFeatureSplit = InitButton(R.id.Button_Feature_Split);
		m_viewFeatureAdHoc = InitButton(R.id.Button_Feature_AdHoc);

		m_viewFeatureUl = InitButton(R.id.Button_Feature_Ul);
		m_viewFeatureUm = InitButton(R.id.Button_Feature_Um);
		m_viewFeatureUr = InitButton(R.id.Button_Feature_Ur);
		m_viewFeatureLl = InitButton(R.id.Button_Feature_Ll);
		m_viewFeatureLm = InitButton(R.id.Button_Feature_Lm);
		m_viewFeatureLr = InitButton(R.id.Button_Feature_Lr);

		// The position buttons start disabled and unselected. No Update pass sets their state
		// again.
		SetButton(m_viewFeatureUl, false, false);
		SetButton(m_viewFeatureUm, false, false);
		SetButton(m_viewFeatureUr, false, false);
		SetButton(m_viewFeatureLl, false, false);
		SetButton(m_viewFeatureLm, false, false);
		SetButton(m_viewFeatureLr, false, false);
	}

	/**
	 * Switches the panel to another call and redraws it at once for that call.
	 */
	public void SetCallActivityWrapper(CCallActivityWrapper callActivityWrapper) {
		m_callActivityWrapper = callActivityWrapper;
		Update();
	}

	/**
	 * Registers the four observers before calling Update, so the panel shows any change that
	 * happened while it was paused.
	 */
	public void Resume() {
		m_callActivityObserver.Start();
		CBluetoothManager.Instance().AddListener(this);
		CLoudSpeakerManager.Instance().AddListener(this);
		CSFoneUiEndpoint.Instance().AddObserver(m_sFoneUiEndpointObserver);
		Update();
	}

	/**
	 * Removes the same four registrations that Resume adds. Each Resume should be matched by a
	 * Pause so no listener stays attached to the managers.
	 */
	public void Pause() {
		CBluetoothManager.Instance().RemoveListener(this);
		CLoudSpeakerManager.Instance().RemoveListener(this);
		m_callActivityObserver.Stop();
		CSFoneUiEndpoint.Instance().RemoveObserver(m_sFoneUiEndpointObserver);
	}

	/**
	 * Leaves registrations and button state as they are. Pause is what detaches the panel.
	 */
	public void Dismiss() {
	}

	/**
	 * Acts only when the panel's parent is a C3DViewFlipper. It flips to this panel and then
	 * refreshes the bottom panel; with any other parent it does nothing.
	 */
	public void Show(boolean bImmediately) {
		if (m_viewPanel.getParent() instanceof C3DViewFlipper) {
			((C3DViewFlipper)m_viewPanel.getParent()).ShowView(m_viewPanel.getId(), true, bImmediately);
			m_fragInCall.GetBottomPanel().Update();
		}
	}


	/**
	 * While a GSM call exists or no call is wrapped, every button shows the same user-error
	 * notification instead of acting. The video interface fade timeout restarts on every tap,
	 * including blocked ones.
	 */
	public void onClick(View v) {
		if (CGsmCallManager.Instance().IsGsmCallPresent() || (m_callActivityWrapper.Get() == null)) {
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS, R.string.GsmCallActiveTitle, R.string.GsmCallActiveFeatureButtonText, null);
		}
		else {
			OnClickFeature(v.getId());
		}
		m_fragInCall.RestartVideoInterfaceFadeTimeout();
	}

	/**
	 * Bluetooth connection results and loudspeaker changes trigger Update, so the visible audio
	 * button follows the current route.
	 */
	public void EvBluetoothConnectionResult(boolean bSuccess) {
		Update();
	}

	public void EvLoudSpeakerChanged(boolean bLoudSpeakerEnabled) {
		Update();
	}

	protected void OnClickFeature(int nButtonId) {
		CTrace.Entry(this, "OnClickFeature", nButtonId);

		// Mute is toggled, and then the muted state is read back to set the button's selected
		// flag.
		if (nButtonId == R.id.Button_Feature_Mute) {
			CMicrophoneManager.Instance().ToggleMute();
			SelectButton(m_viewFeatureMute, CMicrophoneManager.Instance().IsMuted());
		}
		else if (nButtonId == R.id.Button_Feature_Keypad) {
			m_fragInCall.GetKeypadPanel().Show(false);
		}
		else if (nButtonId == R.id.Button_Feature_Video) {
			// After the video toggle, if the camera is muted and neither a wired headset nor
			// Bluetooth is on, the loudspeaker is switched on.
			CCallServices.ToggleVideo(m_callActivityWrapper.Get());
			if ((CSFoneUiEndpoint.Instance().GetCameraMuted() == true) && (CHeadsetManager.Instance().IsHeadsetPluggedIn() == false) && (CBluetoothManager.Instance().IsBluetoothOn() == false)) {
				CLoudSpeakerManager.Instance().SetLoudSpeaker(true, false);
			}
		}
		else if (nButtonId == R.id.Button_Feature_Speaker) {
			// In menu mode, set while Bluetooth is available, the tap opens the output menu.
			// Otherwise it toggles the loudspeaker, selects the button from the resulting state
			// and runs Update so the right audio button becomes visible.
			if (m_bAudioOutputMenuEnabled) {
				ShowAudioOutputMenu();
			}
			else {
				CLoudSpeakerManager.Instance().ToggleLoudSpeaker();
				SelectButton(m_viewFeatureSpeaker, CLoudSpeakerManager.Instance().IsOnLoudSpeaker());
				Update();
			}
		}
		else if (nButtonId == R.id.Button_Feature_Bluetooth) {
			ShowAudioOutputMenu();
		}
		else if (nButtonId == R.id.Button_Feature_Handset) {
			ShowAudioOutputMenu();
		}
		else if (nButtonId == R.id.Button_Feature_Add_Call) {
			CInCallHelper.SelectSecondCallDestination(m_fragInCall.getActivity());
		}
		else if (nButtonId == R.id.Button_Feature_Hold) {
			CCallServices.ToggleHold(m_callActivityWrapper.Get(), false);
		}
		else if (nButtonId == R.id.Button_Feature_Swap) {
			CCallServices.ToggleHold(m_callActivityWrapper.Get(), true);
		}
		else if (nButtonId == R.id.Button_Feature_Merge) {
			// Ad hoc three-party merge. For a video call, a remote renderer view is created before
			// merging, and the new call id comes back through the one-element array, which starts
			// at 0.
			if (CCallServices.IsMergeAdHoc3PtyAvailable(m_callActivityWrapper.Get())) {
				SurfaceView remoteRendererView = null;
				if (m_callActivityWrapper.Get() != null && m_callActivityWrapper.Get().GetActivityType() == EActivityType.eAT_VIDEO_CALL)
					remoteRendererView = CVideoRendererManager.Instance().CreateRemoteRendererView();

				int[] opqCallId = new int[1];
				opqCallId[0] = 0;

				CGroupVolatileContact.EGroupType eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
				CCallActivity call = m_callActivityWrapper.Get();
				if (call != null) {
					// The group type is video for a video call or a live video stream and voice
					// for every other type. It stays voice when the call is null.
					switch (call.GetActivityType())
					{
					case eAT_VIDEO_CALL:
					case eAT_LIVE_VIDEO_STREAM:
						eGroupType = CGroupVolatileContact.EGroupType.eVIDEO;
						break;
					case eAT_CALL:
						eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
						break;
					default:
						eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
						break;
					}
				}

				// Creates a group contact with an empty name. swigReleaseOwnership gives the
				// native object's ownership away from this Java proxy, so Java garbage collection
				// will not delete it after MergeAdHoc3Pty receives it.
				CActivityContact activityContact = new CGroupActivityContact("", eGroupType);
				activityContact.swigReleaseOwnership();

				boolean bSuccess = CCallServices.MergeAdHoc3Pty(m_callActivityWrapper.Get(), activityContact, remoteRendererView, false, opqCallId);

				// The renderer view is bound to the returned call id only when the merge succeeded
				// and a view was created.
				if (bSuccess && remoteRendererView != null)
					CVideoRendererManager.Instance().BindRemoteRendererView(remoteRendererView, opqCallId[0]);
			}
			else {
				CCallServices.Merge(m_callActivityWrapper.Get());
			}
		}
		else if (nButtonId == R.id.Button_Feature_AdHoc) {
			// The ad hoc button has no action.
		}
		else if (nButtonId == R.id.Button_Feature_Split) {
			CCallServices.Split(m_callActivityWrapper.Get());
		}
		else if (nButtonId == R.id.Button_Feature_Transfer) {
			// In a local conference or a second call, the BYE transfer method ends the current
			// call. Otherwise the actions panel opens the matching transfer flow, and in a second
			// call the hold-refer method first holds all calls, passing the semi-attended setting.
			if (CCallServices.IsInLocalConference()) {
				if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodBye()) {
					m_callActivityWrapper.Get().Terminate();
				}
				else {
					m_fragInCall.GetActionsPanel().Launch(CActionsPanel.EType.eTRANSFER_CONFERENCE);
				}
			}
			else if (CCallServices.IsInSecondCall()) {
				if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodBye()) {
					m_callActivityWrapper.Get().Terminate();
				}
				else {
					if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodHoldRefer()) {
						CCallServices.HoldAllCalls(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSemiAttendedTransferEnabled());
					}
					m_fragInCall.GetActionsPanel().Launch(CActionsPanel.EType.eTRANSFER_SECOND_CALL);
				}
			}
			else {
				// A single call without other-device transfer goes straight to destination
				// selection when unattended transfer is enabled, or shows a toast if it is not.
				// Every other case opens the transfer dialog, which lists the options that apply.
				CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
				if (account != null) {
					if (CCallServices.IsSingleCall() && (!account.IsTransferToOtherDeviceAvailable())) {
						if (account.IsUnattendedTransferEnabled()) {
							CInCallHelper.SelectTransferDestination(m_fragInCall.getActivity());
						}
						else {
							Toast.makeText(m_fragInCall.getActivity(), R.string.CallWindowMissingOtherCallTransferError, Toast.LENGTH_LONG).show();
						}
					}
					else {
						m_transferDialog.Show();
					}
				}
				else {
					CTrace.L2(this, "OnClickFeature-account is null");
				}
			}
		}

		CTrace.Exit(this, "OnClickFeature");
	}

	/**
	 * Chooses which call button fills each slot. A live video stream hides the normal buttons and
	 * shows the position buttons. For example, with two calls both held, Hold is shown and Swap is
	 * hidden; with one held and one active, Swap is shown.
	 */
	protected void UpdateCallFeatureButtonsVisibility() {
		boolean bLiveVideoStream = false;
		CCallActivity call = m_callActivityWrapper.Get();
		if (call != null) {
			bLiveVideoStream = (call.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM);
		}

		ShowButton(m_viewFeatureUm, bLiveVideoStream);

		if (bLiveVideoStream) {
			ShowButton(m_viewFeatureVideo, false);
			ShowButton(m_viewFeatureKeypad, false);
		}
		else if (CDefinesList.Instance().GetGuiVideoSupportEnabled()) {
			ShowButton(m_viewFeatureVideo, true);
			ShowButton(m_viewFeatureKeypad, false);
		}
		else {
			ShowButton(m_viewFeatureVideo, false);
			ShowButton(m_viewFeatureKeypad, true);
		}

		ShowButton(m_viewFeatureLl, bLiveVideoStream);

		if (bLiveVideoStream) {
			ShowButton(m_viewFeatureAddCall, false);
			ShowButton(m_viewFeatureMerge, false);
			ShowButton(m_viewFeatureSplit, false);
		}
		else if (CCallServices.IsInLocalConference() || CCallServices.IsInAdHoc3PtyConference()) {
			ShowButton(m_viewFeatureAddCall, false);
			ShowButton(m_viewFeatureMerge, false);
			ShowButton(m_viewFeatureSplit, true);
		}
		else if (CCallServices.IsInSecondCall()) {
			ShowButton(m_viewFeatureAddCall, false);
			ShowButton(m_viewFeatureMerge, true);
			ShowButton(m_viewFeatureSplit, false);
		}
		else {
			ShowButton(m_viewFeatureAddCall, true);
			ShowButton(m_viewFeatureMerge, false);
			ShowButton(m_viewFeatureSplit, false);
		}

		// The ad hoc button is hidden on every pass, so its state block below never runs.
		ShowButton(m_viewFeatureAdHoc, false);

		ShowButton(m_viewFeatureLm, bLiveVideoStream);

		if (bLiveVideoStream) {
			ShowButton(m_viewFeatureHold, false);
			ShowButton(m_viewFeatureSwap, false);
		}
		else if (CCallServices.IsInSecondCall()) {
			CCallActivity firstCall = CCallActivityWrapper.GetFirstCall();
			CCallActivity secondCall = CCallActivityWrapper.GetSecondCall();
			if ((firstCall != null) && (secondCall != null) && firstCall.IsHeld() && secondCall.IsHeld()) {
				ShowButton(m_viewFeatureHold, true);
				ShowButton(m_viewFeatureSwap, false);
			}
			else {
				ShowButton(m_viewFeatureHold, false);
				ShowButton(m_viewFeatureSwap, true);
			}
		}
		else {
			ShowButton(m_viewFeatureHold, true);
			ShowButton(m_viewFeatureSwap, false);
		}

		ShowButton(m_viewFeatureLr, bLiveVideoStream);

		ShowButton(m_viewFeatureTransfer, (bLiveVideoStream ? false : true));
	}

	/**
	 * Reads the call's status, type, conference flags and held flag once. With no call they
	 * default to terminated, voice, no conference and not held, so every status-dependent button
	 * below ends disabled.
	 */
	protected void UpdateCallFeatureButtonsStates() {
		EActivityStatus eStatus = EActivityStatus.eAS_TERMINATED;
		EActivityType eType = EActivityType.eAT_CALL;
		boolean bInLocalConference = false;
		boolean bInAdHocConference = false;
		boolean bHeld = false;

		CCallActivity call = m_callActivityWrapper.Get();
		if (call != null) {
			eStatus = call.GetStatus();
			eType = call.GetActivityType();
			bInLocalConference = call.IsLocalConference();
			bInAdHocConference = call.IsAdHocConference();
			bHeld = call.IsHeld();
		}

		// Only visible buttons are restyled, so this pass must run after
		// UpdateCallFeatureButtonsVisibility.
		if (m_viewFeatureVideo.getVisibility() == View.VISIBLE) {
			// A live stream leaves video selected and disabled, and an unestablished call or any
			// conference disables it. An established voice call enables it when the call is not
			// held, not ad hoc, and the account allows video. A video call enables it and selects
			// it while the camera is not muted.
			if (eType == EActivityType.eAT_LIVE_VIDEO_STREAM) {
				SetButton(m_viewFeatureVideo, true, false);
			}
			else if ((eStatus != EActivityStatus.eAS_ESTABLISHED) || bInLocalConference || CCallServices.IsInAdHoc3PtyConference()) {
				SetButton(m_viewFeatureVideo, false, false);
			}
			else {
				if(eType == EActivityType.eAT_CALL)
					SetButton(m_viewFeatureVideo, false, !bHeld && !bInAdHocConference && CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsVideoEnabled());
				else if(eType == EActivityType.eAT_VIDEO_CALL)
					SetButton(m_viewFeatureVideo, !CSFoneUiEndpoint.Instance().GetCameraMuted(), true);
				else
					SetButton(m_viewFeatureVideo, false, false);
			}
		}

		if (m_viewFeatureKeypad.getVisibility() == View.VISIBLE) {
			SetButton(m_viewFeatureKeypad, false, (eType != EActivityType.eAT_LIVE_VIDEO_STREAM));
		}

		// Adding a call requires an established single call. If the client cannot handle multiple
		// SIP calls, the button shows the locked icon and stays disabled; for example, bEnable
		// true with bLock true gives a locked, disabled button.
		if (m_viewFeatureAddCall.getVisibility() == View.VISIBLE) {
			boolean bEnable = ((eStatus == EActivityStatus.eAS_ESTABLISHED) && CCallServices.IsSingleCall());
			boolean bLock = (bEnable && (!CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls()));
			if (m_viewFeatureAddCall != null) {
				ImageView imageView = (ImageView)m_viewFeatureAddCall.findViewById(R.id.Image_Button_Feature_Add_Call);
				imageView.setImageResource(bLock ? R.drawable.feature_add_call_locked : R.drawable.feature_add_call);
			}
			SetButton(m_viewFeatureAddCall, false, (bEnable && (!bLock)));
		}
		
		if (m_viewFeatureMerge.getVisibility() == View.VISIBLE) {
			SetButton(m_viewFeatureMerge, false, (CCallServices.IsMergeAvailable(m_callActivityWrapper.Get()) || CCallServices.IsMergeAdHoc3PtyAvailable(m_callActivityWrapper.Get())));
		}

		if (m_viewFeatureSplit.getVisibility() == View.VISIBLE) {
			SetButton(m_viewFeatureSplit, false, CCallServices.IsSplitAvailable(m_callActivityWrapper.Get()));
		}

		if (m_viewFeatureAdHoc.getVisibility() == View.VISIBLE) {
			SetButton(m_viewFeatureAdHoc, false, false);
		}

		// A held call's button is selected and enabled so the hold can be released. An established
		// unheld call enables it for a single call, or from the account's second-call hold setting
		// when there are several calls, and every other status disables it.
		if (m_viewFeatureHold.getVisibility() == View.VISIBLE) {
			boolean bHoldAllowed = false;
			if (bHeld) {
				bHoldAllowed = true;
			}
			else if (eStatus == EActivityStatus.eAS_ESTABLISHED) {
				if (!CCallServices.IsSingleCall()) {
					bHoldAllowed = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSecondCallHoldEnabled();
				}
				else {
					bHoldAllowed = true;
				}
			}
			SetButton(m_viewFeatureHold, bHeld, bHoldAllowed);
		}

		// Swap is enabled only for an established call during a second call when the account
		// allows holding the second call.
		if (m_viewFeatureSwap.getVisibility() == View.VISIBLE) {
			SetButton(m_viewFeatureSwap, false, ((eStatus == EActivityStatus.eAS_ESTABLISHED) && CCallServices.IsInSecondCall() && CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSecondCallHoldEnabled()));
		}

		// Transfer needs an established call, or a ringing call among several with semi-attended
		// transfer enabled, and any ad hoc conference disables it. Hold-refer then depends on
		// second-call hold, BYE and unknown methods enable it, and refer enables it unless several
		// calls exist and this one is held. A lock follows, worked out as for Add Call but from
		// CanTransferSipCalls.
		if (m_viewFeatureTransfer.getVisibility() == View.VISIBLE) {
			boolean bEnable = false;

			CSFoneAccountSettings accountSwig = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

			if (!((eStatus == EActivityStatus.eAS_ESTABLISHED) || (((eStatus == EActivityStatus.eAS_RINGING) && !CCallServices.IsSingleCall()) && (accountSwig != null && accountSwig.IsSemiAttendedTransferEnabled())))) {
			}
			else if (bInAdHocConference || CCallServices.IsInAdHoc3PtyConference()) {
			}
			else {
				CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
				if (account.IsSipTransferMethodHoldRefer()) {
					bEnable = account.IsSecondCallHoldEnabled();
				}
				else if (account.IsSipTransferMethodBye()) {
					bEnable = true;
				}
				else if (account.IsSipTransferMethodRefer()) {
					if (CCallServices.IsSingleCall() || !bHeld) {
						bEnable = true;
					}
					else {
						bEnable = false;
					}
				}
				else {
					bEnable = true;
				}
			}
			boolean bLock = (bEnable && (!CSFoneClientManager.Instance().GetSettings().CanTransferSipCalls()));
			
			if (m_viewFeatureTransfer != null) {
				ImageView imageView = (ImageView)m_viewFeatureTransfer.findViewById(R.id.Image_Button_Feature_Transfer);
				imageView.setImageResource(bLock ? R.drawable.feature_transfer_locked : R.drawable.feature_transfer);
			}
			SetButton(m_viewFeatureTransfer, false, (bEnable && (!bLock)));
		}
	}

	/**
	 * Acts only on a ViewGroup, so a plain view keeps its enabled and selected state untouched. It
	 * sets enabled on the group and selected on the view, then colors TextView children and tints
	 * ImageView children, recursing into nested groups. Enabled and selected gives the selected
	 * text color and resets the image to its own colors, enabled and unselected uses the enabled
	 * color, and disabled uses the disabled color whatever the selection.
	 */
	protected void SetButton(View view, boolean bSelected, boolean bEnabled) {
		if ((view != null) && (view instanceof ViewGroup)) {
			ViewGroup viewGroup = (ViewGroup)view;

			viewGroup.setEnabled(bEnabled);
			view.setSelected(bSelected);

			for (int i = 0; i < viewGroup.getChildCount(); ++i) {
				View childView = viewGroup.getChildAt(i);
				if (childView != null) {
					if (childView instanceof TextView) {
						TextView textView = (TextView)childView;
						if (bEnabled) {
							if (bSelected) {
								textView.setTextColor(viewGroup.getResources().getColor(R.color.BUTTON_SELECTED));
							}
							else {
								textView.setTextColor(viewGroup.getResources().getColor(R.color.BUTTON_ENABLED));
							}
						}
						else {
							textView.setTextColor(viewGroup.getResources().getColor(R.color.BUTTON_DISABLED));
						}
					}
					else if (childView instanceof ImageView) {
						ImageView imageView = (ImageView)childView;
						CDrawableColorChanger colorChanger = new CDrawableColorChanger(imageView.getDrawable());
						if (bEnabled) {
							if (bSelected) {
								colorChanger.ResetColor();
							}
							else {
								colorChanger.ChangeColor(R.color.BUTTON_ENABLED);
							}
						}
						else {
							colorChanger.ChangeColor(R.color.BUTTON_DISABLED);
						}
					}
					else if (childView instanceof ViewGroup) {
						SetButton(childView, bSelected, bEnabled);
					}
				}
			}
		}
	}

	/**
	 * GONE removes the view from layout, so a hidden button takes up no space in the panel.
	 */
	protected void ShowButton(View view, boolean bShow) {
		if (view != null) {
			view.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * Finds the button under the panel and makes this panel its click listener. It returns null
	 * for an id missing from the layout.
	 */
	private View InitButton(int nResId) {
		View view = (View)m_viewPanel.findViewById(nResId);
		if (view != null) {
			view.setOnClickListener(this);
		}
		return view;
	}

	/**
	 * Changes only the selected flag. Text and icon colors stay as they are until the next
	 * SetButton.
	 */
	private void SelectButton(View view, boolean bSelected) {
		if (view != null) {
			view.setSelected(bSelected);
		}
	}


	/**
	 * Mute is enabled only for an established call, and the audio route buttons are enabled while
	 * the call is calling, ringing or established. The visible route button follows the current
	 * route, with loudspeaker taking priority over Bluetooth. For example, with Bluetooth
	 * available but off and the speaker off, the handset button is shown with its triangle, and
	 * tapping it opens the menu.
	 */
	private void UpdateMediaFeatureButtons() {
		EActivityStatus eStatus = EActivityStatus.eAS_TERMINATED;

		boolean bLiveVideoStream = false;
		CCallActivity call = m_callActivityWrapper.Get();
		if (call != null) {
			eStatus = call.GetStatus();

			bLiveVideoStream = (call.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM);
		}

		ShowButton(m_viewFeatureUl, bLiveVideoStream);

		ShowButton(m_viewFeatureMute, !bLiveVideoStream);
		SetButton(m_viewFeatureMute, CMicrophoneManager.Instance().IsMuted(), (eStatus == EActivityStatus.eAS_ESTABLISHED));

		boolean bEnable;
		if ((eStatus != EActivityStatus.eAS_ESTABLISHED) && (eStatus != EActivityStatus.eAS_RINGING) && (eStatus != EActivityStatus.eAS_CALLING)) {
			bEnable = false;
		}
		else {
			bEnable = true;
		}
		SetButton(m_viewFeatureSpeaker, CLoudSpeakerManager.Instance().IsOnLoudSpeaker(), bEnable);
		SetButton(m_viewFeatureBluetooth, CBluetoothManager.Instance().IsBluetoothOn(), bEnable);
		SetButton(m_viewFeatureHandset, false, bEnable);

		// Bluetooth availability switches menu mode and each route button's triangle on or off
		// together.
		if (CBluetoothManager.Instance().IsBluetoothAvailable()) {
			m_bAudioOutputMenuEnabled = true;
			m_viewFeatureHandset.ShowTriangle(true);
			m_viewFeatureSpeaker.ShowTriangle(true);
			m_viewFeatureBluetooth.ShowTriangle(true);
		}
		else {
			m_bAudioOutputMenuEnabled = false;
			m_viewFeatureHandset.ShowTriangle(false);
			m_viewFeatureSpeaker.ShowTriangle(false);
			m_viewFeatureBluetooth.ShowTriangle(false);
		}

		ShowButton(m_viewFeatureUr, bLiveVideoStream);
		if (bLiveVideoStream) {
			ShowButton(m_viewFeatureHandset, false);
			ShowButton(m_viewFeatureSpeaker, false);
			ShowButton(m_viewFeatureBluetooth, false);
		}
		else if (CLoudSpeakerManager.Instance().IsOnLoudSpeaker()) {
			ShowButton(m_viewFeatureHandset, false);
			ShowButton(m_viewFeatureSpeaker, true);
			ShowButton(m_viewFeatureBluetooth, false);
		}
		else if (CBluetoothManager.Instance().IsBluetoothOn()) {
			ShowButton(m_viewFeatureHandset, false);
			ShowButton(m_viewFeatureSpeaker, false);
			ShowButton(m_viewFeatureBluetooth, true);
		}
		else {
			ShowButton(m_viewFeatureHandset, m_bAudioOutputMenuEnabled);
			ShowButton(m_viewFeatureSpeaker, (m_bAudioOutputMenuEnabled ? false : true));
			ShowButton(m_viewFeatureBluetooth, false);
		}
	}

	/**
	 * The order matters: media first, then visibility, then states, which read the visibility the
	 * second pass set.
	 */
	private void Update() {
		UpdateMediaFeatureButtons();
		UpdateCallFeatureButtonsVisibility();
		UpdateCallFeatureButtonsStates();
	}


	/**
	 * Shows an untitled dialog holding a ListView of all three outputs, whether or not they are
	 * currently usable. A row tap cancels the dialog and then applies the output stored on the
	 * row's tag.
	 */
	private void ShowAudioOutputMenu() {
		CTrace.Entry(this, "ShowAudioOutputMenu");

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_fragInCall.getActivity());
		ListView listview = new ListView(m_fragInCall.getActivity());

		alertDialogBuilder.setTitle(null);
		alertDialogBuilder.setView(listview);

		final AlertDialog alertDialog = alertDialogBuilder.create();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> myListView, View v, int nPos, long nId) {
				alertDialog.cancel();
				ShowAudioOutputMenuCompleted((EAudioOutput)v.getTag());
			}
		});

		// The order of these adds is the order of the rows in the menu.
		ArrayList<EAudioOutput> lstAudioOutput = new ArrayList<EAudioOutput>();
		lstAudioOutput.add(EAudioOutput.eHANDSET);
		lstAudioOutput.add(EAudioOutput.eSPEAKER);
		lstAudioOutput.add(EAudioOutput.eBLUETOOTH);

		listview.setAdapter(new CAudioOutputStateAdapter(m_fragInCall.getActivity(), lstAudioOutput));

		alertDialog.show();
	}

	/**
	 * The route being left is turned off before the chosen one is turned on; for example, choosing
	 * speaker disables Bluetooth first. Update then redraws the route buttons.
	 */
	private void ShowAudioOutputMenuCompleted(EAudioOutput eOutput) {
		switch (eOutput) {
		case eHANDSET:
			CLoudSpeakerManager.Instance().SetLoudSpeaker(false, false);
			CBluetoothManager.Instance().Enable(false);
			break;

		case eSPEAKER:
			CBluetoothManager.Instance().Enable(false);
			CLoudSpeakerManager.Instance().SetLoudSpeaker(true, false);
			break;

		case eBLUETOOTH:
			CLoudSpeakerManager.Instance().SetLoudSpeaker(false, false);
			CBluetoothManager.Instance().Enable(true);
			break;
		}
		Update();
	}

	/**
	 * Returns true when the wrapped call sends or receives video, and false when there is no call.
	 * Entry and exit are traced.
	 */
	private boolean IsVideo() {
		CTrace.Entry(this, "IsVideo");

		boolean bIsVideo;
		CCallActivity callActivity = m_callActivityWrapper.Get();
		if (callActivity != null) {
			if (callActivity.IsSendVideo() || callActivity.IsReceiveVideo()) {
				bIsVideo = true;
			}
			else {
				bIsVideo = false;
			}
		}
		else {
			bIsVideo = false;
		}

		CTrace.Exit(this, "IsVideo", bIsVideo);
		return bIsVideo;
	}





	/**
	 * Request ids passed to CContactNumberPicker.Show. The picker hands them back as nId in
	 * EvContactNumberPicked.
	 */
	protected static final int m_nCONTACT_PICKER_ADDPERSON = 0;
	protected static final int m_nCONTACT_PICKER_TRANSFER = 1;

	/**
	 * If either the number or the call is null, it only logs. Otherwise it wraps the number in a
	 * CString and adds a person or transfers according to the request id, and any other id is
	 * ignored.
	 */
	public void EvContactNumberPicked(int nId, CContactId contactId, String strNumber) {
		CTrace.Entry(this, "EvContactNumberPicked", nId, contactId, "...");

		CCallActivity call = m_callActivityWrapper.Get();
		if ((strNumber == null) || (call == null)) {
			CTrace.L2(CFeaturesPanel.class, "EvContactNumberPicked-number and call are null.");
		}
		else {
			switch (nId) {
			case m_nCONTACT_PICKER_ADDPERSON:
				call.AddPerson(new CString(strNumber));
				break;
			case m_nCONTACT_PICKER_TRANSFER:
				call.Transfer(new CString(strNumber));
				break;
			}
		}

		CTrace.Exit(this, "EvContactNumberPicked");
	}
	
	/**
	 * A cancelled pick leaves the call and the panel unchanged.
	 */
	public void EvCancel() {
	}
	
}
