package com.garderix.m5f.host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garderix.m5f.Common.Library.CSfoneLibrary;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CSupportedCodecHelper;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.CVectorCSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CVectorInt;
import com.garderix.m5f.Common.Library.Swig.CVectorSCodecDescriptor;
import com.garderix.m5f.Common.Library.Swig.CVideoCodecProfile;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallQuality;
import com.garderix.m5f.Common.Library.Swig.ECallType;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.ESipTransport;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Library.Swig.IActivityObserver;
import com.garderix.m5f.Common.Library.Swig.ICallActivityObserver;
import com.garderix.m5f.Common.Library.Swig.IChatActivityObserver;
import com.garderix.m5f.Common.Library.Swig.IFileTransferActivityObserver;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiEndpointObserver;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SProvisioningRequestParams;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorUint;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList;
import com.garderix.m5f.Common.Library.Swig.EPresenceBuddyType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupAccess;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupPresence;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupType;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceBuddyGroupEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceBuddyListEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceActiveBuddyEventHandler;
import com.garderix.m5f.Common.Library.Swig.SFoneEngineJNI;
import com.garderix.m5f.Common.Library.Swig.SSessionInfos;
import com.garderix.m5f.Common.Library.Swig.CPreconfiguredProviders;
import com.garderix.m5f.Common.Library.Swig.CVectorSTraceNodeSetting;
import com.garderix.m5f.Common.Library.Swig.EAPConnectionState;
import com.garderix.m5f.Common.Library.Swig.EAPType;
import com.garderix.m5f.Common.Library.Swig.EMxTraceLevel;
import com.garderix.m5f.Common.Library.Swig.ETelephonyNetworkType;
import com.garderix.m5f.Common.Library.Swig.ISFoneNetworkDiagnosticReader;
import com.garderix.m5f.Common.Library.Swig.CSFoneActivityMonitor;
import com.garderix.m5f.Common.Library.Swig.EMediaEncoding;
import com.garderix.m5f.Common.Library.Swig.ISFoneActivityMonitorManager;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiMmtelSipMessageEventHandler;

import briveren.devices.video.AndroidCoreManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the native engine behind SFoneEngineJNI (with EngineStandIn, which answers every
 * native not implemented here from its name). These are the natives that change the engine's
 * state: the accounts held in CSFoneSettings and their codec lists, the licence locks (locked
 * until the app unlocks them), and the activity list where a call or chat placed becomes an
 * activity whose observers hear of it through SFoneEngineJNI's SwigDirector_ methods.
 */
@Implements(SFoneEngineJNI.class)
public class ShadowSFoneEngineJNI
{
    private static final String ACCOUNTS = "accounts";
    private static final String TEMP = "tempAccount";
    private static final String ACTIVE = "activeAccount";
    private static final String CURRENT_CALL = "currentCall";
    private static final String MESSAGES = "messages";

    // ****************************
    // Engine
    // ****************************
    /** Posts a signal of the engine to CSfoneLibrary.CallBack, on the main looper as it would arrive. */
    static void Signal(final CSFoneClientManager.ESignalID eSignal)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                CSfoneLibrary.CallBack(eSignal.swigValue(), null);
            }
        });
    }

    @Implementation
    protected static boolean CSFoneClientManager_StartEngine__SWIG_0(long self, CSFoneClientManager proxy, boolean bRegistrationAllowed)
    {
        EngineStandIn.SetProp(self, "RegistrationAllowed", bRegistrationAllowed);
        boolean bStarted = CSFoneClientManager_StartEngine__SWIG_1(self, proxy);
        if (bRegistrationAllowed)
            Register();
        return bStarted;
    }

    @Implementation
    protected static boolean CSFoneClientManager_StartEngine__SWIG_1(long self, CSFoneClientManager proxy)
    {
        EngineStandIn.SetProp(self, "EngineStarted", true);
        Signal(CSFoneClientManager.ESignalID.eSOFTFONE_ENGINE_INITIALIZED);
        return true;
    }

    @Implementation
    protected static void CSFoneClientManager_StopEngine(long self, CSFoneClientManager proxy)
    {
        EngineStandIn.SetProp(self, "EngineStarted", false);
        Signal(CSFoneClientManager.ESignalID.eSOFTFONE_ENGINE_FINALIZED);
    }

    /** The engine has one settings object: the one its registration and provisioning act on. */
    @Implementation
    protected static long CSFoneClientManager_GetSettings(long self, CSFoneClientManager proxy)
    {
        return EngineStandIn.Instance("CSFoneSettings");
    }

    // ****************************
    // HTTP provisioning (EngineProvisioning)
    // ****************************
    @Implementation
    protected static void CSFoneClientManager_SendMpsProvisioningRequestA(long self, CSFoneClientManager proxy, long params, SProvisioningRequestParams paramsProxy, long url, CString urlProxy)
    {
        EngineProvisioning.SendRequest(params, EngineStandIn.Text(url));
    }

    @Implementation
    protected static long CSFoneUiHelper_UpdateInlineUsernameAndPasswordIntoUrl(long user, CString userProxy, long password, CString passwordProxy, long url, CString urlProxy)
    {
        return EngineStandIn.NewString(EngineProvisioning.InlineCredentials(EngineStandIn.Text(user), EngineStandIn.Text(password), EngineStandIn.Text(url)));
    }

    // ****************************
    // Accounts of CSFoneSettings
    // ****************************
    @SuppressWarnings("unchecked")
    private static List<Long> Accounts(long settings)
    {
        List<Long> accounts = (List<Long>) EngineStandIn.Prop(settings, ACCOUNTS);
        if (accounts == null)
        {
            accounts = new ArrayList<>();
            EngineStandIn.SetProp(settings, ACCOUNTS, accounts);
        }
        return accounts;
    }

    /** A new account; its SIP transport starts as UDP, the one every SIP element has. */
    private static long NewAccount()
    {
        long account = EngineStandIn.Create("CSFoneAccountSettings");
        EngineStandIn.SetProp(account, "SipTransport", ESipTransport.eUDP.swigValue());
        return account;
    }

    @Implementation
    protected static long CSFoneSettings_AddAndCommitAccount(long self, CSFoneSettings proxy)
    {
        long account = NewAccount();
        Accounts(self).add(account);
        return account;
    }

    @Implementation
    protected static long CSFoneSettings_AddTempAccount__SWIG_0(long self, CSFoneSettings proxy, long from, CSFoneAccountSettings fromProxy)
    {
        long account = EngineStandIn.Copy(from);
        if (account == 0)
            account = NewAccount();
        // The copy starts unmodified: IsSettingsModified tells of changes made to it since.
        EngineStandIn.Get(account).props.remove(EngineStandIn.MODIFIED);
        EngineStandIn.SetProp(self, TEMP, account);
        return account;
    }

    @Implementation
    protected static long CSFoneSettings_AddTempAccount__SWIG_1(long self, CSFoneSettings proxy)
    {
        long account = NewAccount();
        EngineStandIn.SetProp(self, TEMP, account);
        return account;
    }

    @Implementation
    protected static void CSFoneSettings_CommitTempAccount(long self, CSFoneSettings proxy)
    {
        CSFoneSettings_CommitTempAccountAt(self, proxy, Accounts(self).size());
    }

    @Implementation
    protected static void CSFoneSettings_CommitTempAccountAt(long self, CSFoneSettings proxy, long index)
    {
        Long temp = (Long) EngineStandIn.Prop(self, TEMP);
        if (temp == null)
            return;
        List<Long> accounts = Accounts(self);
        accounts.add((int) Math.max(0, Math.min(index, accounts.size())), temp);
        EngineStandIn.SetProp(self, TEMP, null);
    }

    @Implementation
    protected static void CSFoneSettings_RemoveTempAccount(long self, CSFoneSettings proxy)
    {
        Long temp = (Long) EngineStandIn.Prop(self, TEMP);
        EngineStandIn.SetProp(self, TEMP, null);
        if (temp != null)
            EngineStandIn.Drop(temp);
    }

    @Implementation
    protected static void CSFoneSettings_RemoveAccount(long self, CSFoneSettings proxy, long account, CSFoneAccountSettings accountProxy)
    {
        Accounts(self).remove(account);
        if (Long.valueOf(account).equals(EngineStandIn.Prop(self, ACTIVE)))
            EngineStandIn.SetProp(self, ACTIVE, null);
    }

    @Implementation
    protected static long CSFoneSettings_GetAccountsCount(long self, CSFoneSettings proxy)
    {
        return Accounts(self).size();
    }

    @Implementation
    protected static long CSFoneSettings_GetAccountByIndex(long self, CSFoneSettings proxy, long index)
    {
        List<Long> accounts = Accounts(self);
        return (index >= 0 && index < accounts.size() ? accounts.get((int) index) : 0);
    }

    @Implementation
    protected static void CSFoneSettings_GetAccountsList__SWIG_0(long self, CSFoneSettings proxy, long list, CVectorCSFoneAccountSettings listProxy)
    {
        EngineStandIn.Obj out = EngineStandIn.Get(list);
        if (out != null)
        {
            out.items.clear();
            out.items.addAll(Accounts(self));
        }
    }

    /** The active account is the first enabled one, as of the last UpdateActiveAccount. */
    @Implementation
    protected static void CSFoneSettings_UpdateActiveAccount(long self, CSFoneSettings proxy)
    {
        Long active = null;
        for (long account : Accounts(self))
        {
            if (Boolean.TRUE.equals(EngineStandIn.Prop(account, "")))
            {
                active = account;
                break;
            }
        }
        EngineStandIn.SetProp(self, ACTIVE, active);
    }

    @Implementation
    protected static long CSFoneSettings_GetActiveAccount(long self, CSFoneSettings proxy)
    {
        Long active = (Long) EngineStandIn.Prop(self, ACTIVE);
        return (active != null && Accounts(self).contains(active) ? active : 0);
    }

    // ****************************
    // Codecs of an account
    // ****************************
    /** The ids of the active codecs of a group, by priority; an account never set uses every codec. */
    @SuppressWarnings("unchecked")
    private static List<Integer> ActiveCodecs(long account, int eGroup)
    {
        List<Integer> ids = (List<Integer>) EngineStandIn.Prop(account, "Codecs[" + eGroup + "]");
        if (ids == null)
        {
            ids = new ArrayList<>();
            for (CSFoneAccountSettings.ECodec e : CSFoneAccountSettings.ECodec.values())
                ids.add(e.swigValue());
        }
        return ids;
    }

    private static long Descriptor(int id, boolean bEnabled, long priority)
    {
        long h = EngineStandIn.Create("CSFoneAccountSettings_SCodecDescriptor");
        EngineStandIn.SetProp(h, "Id", id);
        EngineStandIn.SetProp(h, "Enabled", bEnabled);
        EngineStandIn.SetProp(h, "Priority", priority);
        return h;
    }

    /** Active codecs first by priority (highest first), then every other codec, inactive. */
    @Implementation
    protected static void CSFoneAccountSettings_GetCodecs(long self, CSFoneAccountSettings proxy, int eGroup, long active,
        CVectorSCodecDescriptor activeProxy, long inactive, CVectorSCodecDescriptor inactiveProxy)
    {
        List<Integer> ids = ActiveCodecs(self, eGroup);
        EngineStandIn.Obj outActive = EngineStandIn.Get(active);
        EngineStandIn.Obj outInactive = EngineStandIn.Get(inactive);
        if (outActive != null)
        {
            outActive.items.clear();
            for (int i = 0; i < ids.size(); ++i)
                outActive.items.add(Descriptor(ids.get(i), true, ids.size() - i));
        }
        if (outInactive != null)
        {
            outInactive.items.clear();
            for (CSFoneAccountSettings.ECodec e : CSFoneAccountSettings.ECodec.values())
                if (!ids.contains(e.swigValue()))
                    outInactive.items.add(Descriptor(e.swigValue(), false, 0));
        }
    }

    /** The enabled codecs of the vector become the group's active codecs, highest priority first. */
    @Implementation
    protected static void CSFoneAccountSettings_SetCodecs(long self, CSFoneAccountSettings proxy, int eGroup, long codecs, CVectorSCodecDescriptor codecsProxy)
    {
        List<Long> enabled = new ArrayList<>();
        EngineStandIn.Obj in = EngineStandIn.Get(codecs);
        if (in != null)
            for (Object h : in.items)
                if (Boolean.TRUE.equals(EngineStandIn.Prop((Long) h, "Enabled")))
                    enabled.add((Long) h);
        enabled.sort((a, b) -> Long.compare(Priority(b), Priority(a)));
        List<Integer> ids = new ArrayList<>();
        for (long h : enabled)
            ids.add(((Number) EngineStandIn.Prop(h, "Id")).intValue());
        if (!ids.equals(ActiveCodecs(self, eGroup)))
            EngineStandIn.SetProp(self, EngineStandIn.MODIFIED, true);
        EngineStandIn.SetProp(self, "Codecs[" + eGroup + "]", ids);
    }

    /** The stand-in engine has every codec that ECodec names, the ones GetCodecs lists. */
    @Implementation
    protected static boolean CSupportedCodecHelper_IsCodecSupported(long self, CSupportedCodecHelper proxy, int eCodec)
    {
        for (CSFoneAccountSettings.ECodec e : CSFoneAccountSettings.ECodec.values())
            if (e.swigValue() == eCodec)
                return true;
        return false;
    }

    private static long Priority(long descriptor)
    {
        Object p = EngineStandIn.Prop(descriptor, "Priority");
        return (p instanceof Number ? ((Number) p).longValue() : 0);
    }

    // ****************************
    // Settings read in other forms: port ranges, video resolutions and codec profiles by name
    // ****************************
    /** Pixels of each EVideoResolution: QCIF, CIF, QVGA, VGA. */
    private static final int[][] RESOLUTION_PIXELS = { { 176, 144 }, { 352, 288 }, { 320, 240 }, { 640, 480 } };

    /** An int setting of an object, 0 if never set (an enum's first constant). */
    private static int IntProp(long h, String key)
    {
        Object value = EngineStandIn.Prop(h, key);
        return (value instanceof Number ? ((Number) value).intValue() : 0);
    }

    /**
     * The name of the constant valued 'value' less its 'prefix', an underscore between digits
     * read as a dot (eH264_LEVEL_1_1 is "1.1"); "" for the COUNT that ends each of these enums,
     * whose values are their positions.
     */
    private static String ConstantName(Enum<?>[] constants, int value, String prefix)
    {
        if (value < 0 || value >= constants.length - 1)
            return "";
        return constants[value].name().substring(prefix.length()).replaceAll("(?<=\\d)_(?=\\d)", ".");
    }

    /** The local SIP ports that SetLocalSipPortRangeStart and End set. */
    @Implementation
    protected static void CSFoneAccountSettings_GetLocalSipPortRange(long self, CSFoneAccountSettings proxy, int[] start, int[] end)
    {
        start[0] = IntProp(self, "LocalSipPortRangeStart");
        end[0] = IntProp(self, "LocalSipPortRangeEnd");
    }

    @Implementation
    protected static void CSFoneAccountSettings_SetRtpPorts__SWIG_0(long self, CSFoneAccountSettings proxy, int nStart, int nEnd)
    {
        EngineStandIn.StoreSetting(EngineStandIn.Get(self), "RtpPortsStart", nStart);
        EngineStandIn.StoreSetting(EngineStandIn.Get(self), "RtpPortsEnd", nEnd);
    }

    @Implementation
    protected static void CSFoneAccountSettings_GetRtpPorts(long self, CSFoneAccountSettings proxy, int[] start, int[] end)
    {
        start[0] = IntProp(self, "RtpPortsStart");
        end[0] = IntProp(self, "RtpPortsEnd");
    }

    @Implementation
    protected static String CSFoneAccountSettings_GetVideoResolutionStr__SWIG_0(long self, CSFoneAccountSettings proxy)
    {
        return CSFoneAccountSettings_GetVideoResolutionStr__SWIG_1(IntProp(self, "VideoResolution"));
    }

    @Implementation
    protected static String CSFoneAccountSettings_GetVideoResolutionStr__SWIG_1(int eResolution)
    {
        return ConstantName(CSFoneAccountSettings.EVideoResolution.values(), eResolution, "eRESOLUTION_");
    }

    /** The resolution's pixels, as "176x144". */
    @Implementation
    protected static String CSFoneAccountSettings_GetVideoResolutionPixelsStr__SWIG_1(int eResolution)
    {
        return (eResolution >= 0 && eResolution < RESOLUTION_PIXELS.length ? RESOLUTION_PIXELS[eResolution][0] + "x" + RESOLUTION_PIXELS[eResolution][1] : "");
    }

    @Implementation
    protected static long CSFoneAccountSettings_GetVideoResolutionWidth(long self, CSFoneAccountSettings proxy)
    {
        int e = IntProp(self, "VideoResolution");
        return (e >= 0 && e < RESOLUTION_PIXELS.length ? RESOLUTION_PIXELS[e][0] : 0);
    }

    @Implementation
    protected static long CSFoneAccountSettings_GetVideoResolutionHeight(long self, CSFoneAccountSettings proxy)
    {
        int e = IntProp(self, "VideoResolution");
        return (e >= 0 && e < RESOLUTION_PIXELS.length ? RESOLUTION_PIXELS[e][1] : 0);
    }

    @Implementation
    protected static String CVideoCodecProfile_GetCodecStr__SWIG_0(long self, CVideoCodecProfile proxy)
    {
        return CVideoCodecProfile_GetCodecStr__SWIG_1(IntProp(self, "Codec"));
    }

    @Implementation
    protected static String CVideoCodecProfile_GetCodecStr__SWIG_1(int eCodec)
    {
        return ConstantName(CVideoCodecProfile.EVideoCodec.values(), eCodec, "e");
    }

    @Implementation
    protected static String CVideoCodecProfile_GetH264ProfileStr__SWIG_0(long self, CVideoCodecProfile proxy)
    {
        return CVideoCodecProfile_GetH264ProfileStr__SWIG_1(IntProp(self, "H264Profile"));
    }

    @Implementation
    protected static String CVideoCodecProfile_GetH264ProfileStr__SWIG_1(int eProfile)
    {
        return ConstantName(CVideoCodecProfile.EH264Profile.values(), eProfile, "eH264_PROFILE_");
    }

    @Implementation
    protected static String CVideoCodecProfile_GetH264LevelStr__SWIG_0(long self, CVideoCodecProfile proxy)
    {
        return CVideoCodecProfile_GetH264LevelStr__SWIG_1(IntProp(self, "H264Level"));
    }

    @Implementation
    protected static String CVideoCodecProfile_GetH264LevelStr__SWIG_1(int eLevel)
    {
        return ConstantName(CVideoCodecProfile.EH264Level.values(), eLevel, "eH264_LEVEL_");
    }

    /** The details of a profile: an H.264 profile's name and level; another codec has none. */
    @Implementation
    protected static void CVideoCodecProfile_GetDetailStr(long self, CVideoCodecProfile proxy, long details, CString detailsProxy)
    {
        Out(details, IntProp(self, "Codec") == CVideoCodecProfile.EVideoCodec.eH264.swigValue()
                     ? CVideoCodecProfile_GetH264ProfileStr__SWIG_0(self, proxy) + " " + CVideoCodecProfile_GetH264LevelStr__SWIG_0(self, proxy) : "");
    }

    /**
     * A stream of an H.264 profile obeys the constraints of that profile: the constraint that
     * names the profile (BASE, MAIN, EXTENDED) can only be on; any other can be on or off.
     */
    @Implementation
    protected static void CVideoCodecProfile_GetSupportedConstraintOptionsForCurrentProfile(long self, CVideoCodecProfile proxy, int eConstraint,
        boolean[] enabledSupported, boolean[] disabledSupported)
    {
        enabledSupported[0] = true;
        disabledSupported[0] = (eConstraint != IntProp(self, "H264Profile"));
    }

    // ****************************
    // Licence: locked until the app unlocks it
    // ****************************
    @Implementation
    protected static boolean CSFoneSettings_IsFreeVersionLocked(long self, CSFoneSettings proxy)
    {
        return !Boolean.TRUE.equals(EngineStandIn.Prop(self, "FreeVersionUnlocked"));
    }

    @Implementation
    protected static void CSFoneSettings_UnlockFreeVersion(long self, CSFoneSettings proxy, boolean bUnlocked)
    {
        EngineStandIn.SetProp(self, "FreeVersionUnlocked", bUnlocked);
    }

    /**
     * A codec unlocked or locked by UnlockCodec stays so; else G.729, which is sold on its own,
     * is locked, and every other codec is locked as long as the free version is.
     */
    @Implementation
    protected static boolean CSFoneSettings_IsCodecUnlocked(long self, CSFoneSettings proxy, int eCodec)
    {
        Object unlocked = EngineStandIn.Prop(self, "CodecUnlocked[" + eCodec + "]");
        if (unlocked != null)
            return (Boolean) unlocked;
        return eCodec != CSFoneAccountSettings.ECodec.eG729.swigValue() && !CSFoneSettings_IsFreeVersionLocked(self, proxy);
    }

    @Implementation
    protected static void CSFoneSettings_UnlockCodec(long self, CSFoneSettings proxy, int eCodec, boolean bUnlock)
    {
        EngineStandIn.SetProp(self, "CodecUnlocked[" + eCodec + "]", bUnlock);
    }

    // ****************************
    // Activity list
    // ****************************
    @SuppressWarnings("unchecked")
    private static List<Long> List(long list, String name)
    {
        List<Long> items = (List<Long>) EngineStandIn.Prop(list, name);
        if (items == null)
        {
            items = new ArrayList<>();
            EngineStandIn.SetProp(list, name, items);
        }
        return items;
    }

    /** The Java observers (directors) registered under 'name'. */
    private static List<Object> Observers(String name)
    {
        List<Object> observers = new ArrayList<>();
        for (long h : new ArrayList<>(List(EngineStandIn.Instance("CActivityList"), name)))
        {
            Object director = EngineStandIn.Director(h);
            if (director != null)
                observers.add(director);
        }
        return observers;
    }

    private static List<Long> Activities()
    {
        return List(EngineStandIn.Instance("CActivityList"), "activities");
    }

    @Implementation
    protected static void CActivityList_AddActivityObserver(long self, CActivityList proxy, long observer, IActivityObserver observerProxy)
    {
        List(self, "IActivityObserver").add(observer);
    }

    @Implementation
    protected static void CActivityList_AddCallActivityObserver(long self, CActivityList proxy, long observer, ICallActivityObserver observerProxy)
    {
        List(self, "ICallActivityObserver").add(observer);
    }

    @Implementation
    protected static void CActivityList_AddChatActivityObserver(long self, CActivityList proxy, long observer, IChatActivityObserver observerProxy)
    {
        List(self, "IChatActivityObserver").add(observer);
    }

    @Implementation
    protected static void CActivityList_AddFileTransferActivityObserver(long self, CActivityList proxy, long observer, IFileTransferActivityObserver observerProxy)
    {
        List(self, "IFileTransferActivityObserver").add(observer);
    }

    @Implementation
    protected static void CActivityList_RemoveActivityObserver(long self, CActivityList proxy, long observer, IActivityObserver observerProxy)
    {
        List(self, "IActivityObserver").remove(observer);
    }

    @Implementation
    protected static void CActivityList_RemoveCallActivityObserver(long self, CActivityList proxy, long observer, ICallActivityObserver observerProxy)
    {
        List(self, "ICallActivityObserver").remove(observer);
    }

    @Implementation
    protected static void CActivityList_RemoveChatActivityObserver(long self, CActivityList proxy, long observer, IChatActivityObserver observerProxy)
    {
        List(self, "IChatActivityObserver").remove(observer);
    }

    @Implementation
    protected static void CActivityList_RemoveFileTransferActivityObserver(long self, CActivityList proxy, long observer, IFileTransferActivityObserver observerProxy)
    {
        List(self, "IFileTransferActivityObserver").remove(observer);
    }

    /** A new activity of 'type' with 'contact' and the given property pairs, in the list; the contact and observers hear of it. */
    private static long NewActivity(String cls, EActivityType type, long contact, Object... props)
    {
        long h = EngineStandIn.Create(cls);
        // Opaque ids count the activities the engine has made.
        long list = EngineStandIn.Instance("CActivityList");
        Object last = EngineStandIn.Prop(list, "lastOpaqueId");
        int id = (last instanceof Integer ? (Integer) last : 0) + 1;
        EngineStandIn.SetProp(list, "lastOpaqueId", id);
        EngineStandIn.SetProp(h, "Id", id);
        EngineStandIn.SetProp(h, "ActivityType", type.swigValue());
        EngineStandIn.SetProp(h, "Status", EActivityStatus.eAS_CALLING.swigValue());
        EngineStandIn.SetProp(h, "StartTimeMs", System.currentTimeMillis());
        EngineStandIn.SetProp(h, "contact", contact);
        for (int i = 0; i + 1 < props.length; i += 2)
            EngineStandIn.SetProp(h, (String) props[i], props[i + 1]);
        Activities().add(h);
        Object contactDirector = EngineStandIn.Director(contact);
        if (contactDirector != null)
            SFoneEngineJNI.SwigDirector_IActivityContact_AddActivity((IActivityContact) contactDirector, h);
        for (Object o : Observers("IActivityObserver"))
            SFoneEngineJNI.SwigDirector_IActivityObserver_EvNewActivity((IActivityObserver) o, h);
        return h;
    }

    @Implementation
    protected static boolean CActivityList_MakeCall(long self, CActivityList proxy, int eCallActivityType, long number, CString numberProxy,
        long name, CString nameProxy, int eCallType, long contact, IActivityContact contactProxy, boolean bUseFrontCamera, Object surface,
        long participants, CVectorInt participantsProxy, long callWaitHold, CCallActivity callWaitHoldProxy, long msnId, CString msnIdProxy,
        boolean bAnonymous, long logEvent, SActivityLogEvent logEventProxy, long uMaximumCallDurationS, int[] ropqCallId)
    {
        // ECallActivityType and EActivityType list voice, video and live video in the same order.
        long h = NewActivity("CCallActivity", EActivityType.values()[Math.min(eCallActivityType, 2)], contact);
        EngineStandIn.SetProp(h, "Number", EngineStandIn.Text(number));
        EngineStandIn.SetProp(h, "Name", EngineStandIn.Text(name));
        EngineStandIn.SetProp(h, "CallType", eCallType);
        EngineStandIn.SetProp(self, CURRENT_CALL, h);
        if (ropqCallId != null && ropqCallId.length > 0)
            ropqCallId[0] = (Integer) EngineStandIn.Prop(h, "Id");
        if (eCallActivityType == ECallActivityType.eCAT_VIDEO_CALL.swigValue())
            StartVideo(h);
        for (Object o : Observers("ICallActivityObserver"))
        {
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvNewActivity((ICallActivityObserver) o, h);
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvNewCurrentCall((ICallActivityObserver) o, h);
        }
        return true;
    }

    private static long MakeChat(long contact)
    {
        // Outgoing before the observers hear of it: the session manager opens the incoming screen for any other chat.
        long h = NewActivity("CChatActivity", EActivityType.eAT_CHAT, contact, "Status", EActivityStatus.eAS_ESTABLISHED.swigValue(),
                             "Outgoing", true, "ChatSessionReady", true);
        for (Object o : Observers("IChatActivityObserver"))
            SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvNewActivity((IChatActivityObserver) o, h);
        return h;
    }

    private static boolean IsType(long h, String cls)
    {
        EngineStandIn.Obj o = EngineStandIn.Get(h);
        return o != null && o.type.equals(cls);
    }

    private static long Nth(String cls, long index)
    {
        long n = 0;
        for (long h : Activities())
            if ((cls == null || IsType(h, cls)) && n++ == index)
                return h;
        return 0;
    }

    private static long Count(String cls)
    {
        long n = 0;
        for (long h : Activities())
            if (cls == null || IsType(h, cls))
                ++n;
        return n;
    }

    private static long FromOpaque(String cls, int id)
    {
        for (long h : Activities())
            if ((cls == null || IsType(h, cls)) && Integer.valueOf(id).equals(EngineStandIn.Prop(h, "Id")))
                return h;
        return 0;
    }

    @Implementation
    protected static long CActivityList_GetCount(long self, CActivityList proxy)
    {
        return Count(null);
    }

    @Implementation
    protected static long CActivityList_GetActivity(long self, CActivityList proxy, long index)
    {
        return Nth(null, index);
    }

    @Implementation
    protected static long CActivityList_GetCallCount(long self, CActivityList proxy)
    {
        return Count("CCallActivity");
    }

    @Implementation
    protected static long CActivityList_GetCall(long self, CActivityList proxy, long index)
    {
        return Nth("CCallActivity", index);
    }

    @Implementation
    protected static long CActivityList_GetCallFromOpaque(long self, CActivityList proxy, int id)
    {
        return FromOpaque("CCallActivity", id);
    }

    @Implementation
    protected static long CActivityList_GetChatFromOpaque(long self, CActivityList proxy, int id)
    {
        return FromOpaque("CChatActivity", id);
    }

    @Implementation
    protected static long CActivityList_GetCurrentCall(long self, CActivityList proxy)
    {
        Long h = (Long) EngineStandIn.Prop(self, CURRENT_CALL);
        return (h != null && Activities().contains(h) ? h : 0);
    }

    /** The chat with the same contact, or the same destination number; a new chat when none and asked to. */
    @Implementation
    protected static long CActivityList_GetChatFromActivityContact(long self, CActivityList proxy, long contact, IActivityContact contactProxy, boolean bCreateIfNotFound)
    {
        String number = Destination(contact);
        for (long h : Activities())
        {
            if (!IsType(h, "CChatActivity"))
                continue;
            Long other = (Long) EngineStandIn.Prop(h, "contact");
            if (other != null && (other == contact || (!number.isEmpty() && number.equals(Destination(other)))))
                return h;
        }
        return (bCreateIfNotFound ? MakeChat(contact) : 0);
    }

    private static String Destination(long contact)
    {
        Object director = EngineStandIn.Director(contact);
        if (director == null)
            return "";
        return EngineStandIn.Text(SFoneEngineJNI.SwigDirector_IActivityContact_GetDestinationNumber((IActivityContact) director));
    }

    /** The address of a destination, bare: "name" <tel:+1555> gives +1555, sip:bob@host gives bob. */
    private static String Bare(String strDestination)
    {
        int nOpen = strDestination.indexOf('<');
        int nClose = strDestination.indexOf('>');
        String strUri = (nOpen >= 0 && nClose > nOpen ? strDestination.substring(nOpen + 1, nClose) : strDestination);
        return strUri.replaceFirst("^(tel|sip|sips):", "").replaceFirst("@.*$", "");
    }

    // ****************************
    // Activities
    // ****************************
    private static void ChangeStatus(long self, int eStatus)
    {
        Object old = EngineStandIn.Prop(self, "Status");
        int eOld = (old instanceof Integer ? (Integer) old : EActivityStatus.eAS_CALLING.swigValue());
        EngineStandIn.SetProp(self, "Status", eStatus);
        if (eOld == eStatus)
            return;
        if (eStatus == EActivityStatus.eAS_ESTABLISHED.swigValue() && EngineStandIn.Prop(self, "EstablishedTimeMs") == null && IsType(self, "CCallActivity"))
            SipTrace("INVITE", String.valueOf(EngineStandIn.Prop(self, "Number")), 200);
        if (eStatus == EActivityStatus.eAS_ESTABLISHED.swigValue() && EngineStandIn.Prop(self, "EstablishedTimeMs") == null)
            EngineStandIn.SetProp(self, "EstablishedTimeMs", android.os.SystemClock.elapsedRealtime());
        for (Object o : Observers("IActivityObserver"))
            SFoneEngineJNI.SwigDirector_IActivityObserver_EvStatusChange((IActivityObserver) o, self, eOld, eStatus);
        if (IsType(self, "CCallActivity"))
            for (Object o : Observers("ICallActivityObserver"))
                SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvStatusChange((ICallActivityObserver) o, self, eOld, eStatus);
        if (IsType(self, "CChatActivity"))
            for (Object o : Observers("IChatActivityObserver"))
                SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvStatusChange((IChatActivityObserver) o, self, eOld, eStatus);
        if (IsType(self, "CFileTransferActivity"))
            for (Object o : Observers("IFileTransferActivityObserver"))
                SFoneEngineJNI.SwigDirector_IFileTransferActivityObserver_EvStatusChange((IFileTransferActivityObserver) o, self, eOld, eStatus);
    }

    /** A terminated call leaves the list; its observers hear the status change, then the deletion. A local conference it was in ends. */
    private static void Terminate(long call)
    {
        if (Boolean.TRUE.equals(EngineStandIn.Prop(call, LOCAL_CONFERENCE)))
            for (long h : new ArrayList<>(Activities()))
                if (IsType(h, "CCallActivity") && Boolean.TRUE.equals(EngineStandIn.Prop(h, LOCAL_CONFERENCE)))
                    SetLocalConference(h, false);
        CallEndTrace(call);
        StopTone(call);
        StopVideo(call);
        ChangeStatus(call, EActivityStatus.eAS_TERMINATED.swigValue());
        Activities().remove(call);
        for (Object o : Observers("IActivityObserver"))
            SFoneEngineJNI.SwigDirector_IActivityObserver_EvDeleteActivity((IActivityObserver) o, call);
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvDeleteActivity((ICallActivityObserver) o, call);
        Object contactDirector = EngineStandIn.Director((Long) EngineStandIn.Prop(call, "contact"));
        if (contactDirector != null)
            SFoneEngineJNI.SwigDirector_IActivityContact_RemoveActivity((IActivityContact) contactDirector, call);
        LogCall(call);
    }

    @Implementation
    protected static void CCallActivity_Terminate__SWIG_0(long self, CCallActivity proxy, int eReason, long other, CCallActivity otherProxy)
    {
        EngineStandIn.SetProp(self, "TerminationReason", eReason);
        Terminate(self);
    }

    @Implementation
    protected static void CCallActivity_Terminate__SWIG_1(long self, CCallActivity proxy, int eReason)
    {
        EngineStandIn.SetProp(self, "TerminationReason", eReason);
        Terminate(self);
    }

    @Implementation
    protected static void CCallActivity_Terminate__SWIG_2(long self, CCallActivity proxy)
    {
        Terminate(self);
    }

    /** The message becomes an outgoing, sent text record of the chat; its observers hear of it. */
    @Implementation
    protected static void CChatActivity_SendMessage(long self, CChatActivity proxy, long text, CString textProxy)
    {
        SipTrace("MESSAGE", Destination((Long) EngineStandIn.Prop(self, "contact")), 200);
        NewRecord(self, EImRecordType.eIM_TYPE_TEXT, EImRecordDirection.eIM_DIRECTION_OUTGOING, EImRecordStatus.eIM_STATUS_SENT, EngineStandIn.Text(text));
    }

    /** An SDateTime of the local time 'ms'. */
    private static long DateTime(long ms)
    {
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.setTimeInMillis(ms);
        long date = EngineStandIn.Create("SDateTime");
        EngineStandIn.SetProp(date, "Year", time.get(java.util.Calendar.YEAR));
        EngineStandIn.SetProp(date, "Month", time.get(java.util.Calendar.MONTH) + 1);
        EngineStandIn.SetProp(date, "Day", time.get(java.util.Calendar.DAY_OF_MONTH));
        EngineStandIn.SetProp(date, "Hour", time.get(java.util.Calendar.HOUR_OF_DAY));
        EngineStandIn.SetProp(date, "Min", time.get(java.util.Calendar.MINUTE));
        EngineStandIn.SetProp(date, "Sec", time.get(java.util.Calendar.SECOND));
        return date;
    }

    /** A record of the chat, numbered after the last one, with the chat's peer, made now; the chat's observers hear of it. */
    private static long NewRecord(long chat, EImRecordType eType, EImRecordDirection eDirection, EImRecordStatus eStatus, String strText)
    {
        return NewRecord(chat, eType, eDirection, eStatus, strText, Destination((Long) EngineStandIn.Prop(chat, "contact")));
    }

    /** A record of the chat from or to 'strPeer' (in a group chat, the participant). */
    private static long NewRecord(long chat, EImRecordType eType, EImRecordDirection eDirection, EImRecordStatus eStatus, String strText, String strPeer)
    {
        List<Long> messages = List(chat, MESSAGES);
        long record = EngineStandIn.Create("SImRecord");
        EngineStandIn.SetProp(record, "Id", (long) messages.size() + 1);
        EngineStandIn.SetProp(record, "Text", strText);
        EngineStandIn.SetProp(record, "StartTime", DateTime(System.currentTimeMillis()));
        EngineStandIn.SetProp(record, "Peer", strPeer);
        EngineStandIn.SetProp(record, "Type", eType.swigValue());
        EngineStandIn.SetProp(record, "Direction", eDirection.swigValue());
        EngineStandIn.SetProp(record, "Status", eStatus.swigValue());
        EngineStandIn.SetProp(record, "opq", (Integer) EngineStandIn.Prop(chat, "Id"));
        messages.add(record);
        for (Object o : Observers("IChatActivityObserver"))
            SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvNewMessage((IChatActivityObserver) o, chat, record);
        return record;
    }

    /**
     * Stands for the remote party 'strFrom' sending 'strText': into its chat, or, when there is
     * none, into a new session that the engine first signals to the app (eNEW_IM_SESSION).
     */
    public static void ReceiveMessage(String strFrom, String strText)
    {
        long chat = 0;
        for (long h : Activities())
            if (IsType(h, "CChatActivity") && strFrom.equals(Bare(Destination((Long) EngineStandIn.Prop(h, "contact")))))
                chat = h;
        if (chat == 0)
        {
            Object last = EngineStandIn.Prop(EngineStandIn.Instance("CActivityList"), "lastOpaqueId");
            int opq = (last instanceof Integer ? (Integer) last : 0) + 1;
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putInt("opqImSession", opq);
            bundle.putString("strFrom", strFrom);
            bundle.putString("strName", "");
            bundle.putBoolean("bGroupChat", false);
            bundle.putString("strContributionId", "");
            CSfoneLibrary.CallBack(CSFoneClientManager.ESignalID.eNEW_IM_SESSION.swigValue(), bundle);
            chat = FromOpaque("CChatActivity", opq);
            if (chat == 0)
                return;
        }
        NewRecord(chat, EImRecordType.eIM_TYPE_TEXT, EImRecordDirection.eIM_DIRECTION_INCOMING, EImRecordStatus.eIM_STATUS_DELIVERED, strText);
    }

    /**
     * A group chat with the group contact, its participants' numbers and subject, ready and
     * outgoing; its contribution id is the one given, else a new one. Fails without participants.
     */
    @Implementation
    protected static boolean CActivityList_MakeGroupChat(long self, CActivityList proxy, long contact, IActivityContact contactProxy, long numbers,
        com.garderix.m5f.Common.Library.Swig.CVectorCString numbersProxy, long subject, CString subjectProxy, long peer, CString peerProxy,
        long contributionId, CString contributionIdProxy, int[] ropqChatId)
    {
        EngineStandIn.Obj to = EngineStandIn.Get(numbers);
        if (to == null || to.items.isEmpty())
            return false;
        String id = EngineStandIn.Text(contributionId);
        long h = NewActivity("CChatActivity", EActivityType.eAT_CHAT, contact, "Status", EActivityStatus.eAS_ESTABLISHED.swigValue(),
                             "Outgoing", true, "ChatSessionReady", true, "GroupChat", true, "Subject", EngineStandIn.Text(subject),
                             "GroupSessionPeer", EngineStandIn.Text(peer), "Participants", new ArrayList<String>(),
                             "GroupContributionId", (id.isEmpty() ? java.util.UUID.randomUUID().toString() : id));
        if (ropqChatId != null && ropqChatId.length > 0)
            ropqChatId[0] = (Integer) EngineStandIn.Prop(h, "Id");
        for (Object o : Observers("IChatActivityObserver"))
            SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvNewActivity((IChatActivityObserver) o, h);
        for (Object number : to.items)
            MemberAdded(h, EngineStandIn.Text((Long) number));
        return true;
    }

    /** The group chat with that contribution id; a new one when none and asked to. */
    @Implementation
    protected static long CActivityList_GetGroupChatFromContributionId(long self, CActivityList proxy, long contact, IActivityContact contactProxy, long numbers,
        com.garderix.m5f.Common.Library.Swig.CVectorCString numbersProxy, long subject, CString subjectProxy, long peer, CString peerProxy,
        long contributionId, CString contributionIdProxy, boolean bCreateIfNotFound)
    {
        String id = EngineStandIn.Text(contributionId);
        for (long h : Activities())
            if (IsType(h, "CChatActivity") && !id.isEmpty() && id.equals(EngineStandIn.Prop(h, "GroupContributionId")))
                return h;
        int[] opq = { 0 };
        if (bCreateIfNotFound && CActivityList_MakeGroupChat(self, proxy, contact, null, numbers, null, subject, null, peer, null, contributionId, null, opq))
            return FromOpaque("CChatActivity", opq[0]);
        return 0;
    }

    /** The incoming session that the app hands on becomes an incoming chat of the list, with the engine's id. */
    @Implementation
    protected static void CActivityList_HandleIncomingChatSessionEvent(long self, CActivityList proxy, int opqId, long contact, IActivityContact contactProxy,
        boolean bGroupChat, long contributionId, CString contributionIdProxy)
    {
        // The next activity takes the id that the engine gave the session.
        EngineStandIn.SetProp(self, "lastOpaqueId", opqId - 1);
        long h = NewActivity("CChatActivity", EActivityType.eAT_CHAT, contact, "Status", EActivityStatus.eAS_ESTABLISHED.swigValue(),
                             "Outgoing", false, "GroupChat", bGroupChat, "GroupContributionId", EngineStandIn.Text(contributionId));
        for (Object o : Observers("IChatActivityObserver"))
            SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvNewActivity((IChatActivityObserver) o, h);
    }

    /**
     * The engine keeps 'strPeer' (a number, a URI or a name-addr: "Name" <uri>) in the group chat
     * by its address (its buddy URI) with the name given, and reports it to the chat's contact as
     * a member taking part; false when that address is already in the chat.
     */
    private static boolean MemberAdded(long chat, String strPeer)
    {
        long id = new_CSFoneBuddyId__SWIG_1(strPeer);
        Object name = EngineStandIn.Prop(id, NAME);
        EngineStandIn.Drop(id);
        String strUri = BuddyUri(strPeer);
        if (strUri.isEmpty() || Participants(chat).contains(strUri))
            return false;
        Participants(chat).add(strUri);
        long member = EngineStandIn.Create("SConfMember");
        EngineStandIn.SetProp(member, "Entity", strUri);
        EngineStandIn.SetProp(member, "Peer", strUri);
        EngineStandIn.SetProp(member, "Name", (name == null ? "" : name));
        EngineStandIn.SetProp(member, "Status", com.garderix.m5f.Common.Library.Swig.EConfMemberStatus.eCONF_MEMBER_STATUS_ACTIVE.swigValue());
        Object director = EngineStandIn.Director((Long) EngineStandIn.Prop(chat, "contact"));
        if (director != null)
            SFoneEngineJNI.SwigDirector_IActivityContact_MemberAdded((IActivityContact) director, member);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<String> Participants(long chat)
    {
        Object participants = EngineStandIn.Prop(chat, "Participants");
        if (!(participants instanceof List))
        {
            participants = new ArrayList<String>();
            EngineStandIn.SetProp(chat, "Participants", participants);
        }
        return (List<String>) participants;
    }

    /** The numbers not yet in the group chat join it: each is reported as a member, then the result. */
    @Implementation
    protected static void CChatActivity_AddParticipants(long self, CChatActivity proxy, long numbers, com.garderix.m5f.Common.Library.Swig.CVectorCString numbersProxy)
    {
        boolean bAdded = false;
        for (Object h : EngineStandIn.Get(numbers).items)
            bAdded |= MemberAdded(self, EngineStandIn.Text((Long) h));
        for (Object o : Observers("IChatActivityObserver"))
            SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvAddParticipantsResult((IChatActivityObserver) o, self, bAdded);
    }

    /**
     * Stands for the participant 'strFrom' sending 'strText' to the group chat 'strContributionId'
     * (subject 'strSubject'): into the group chat that has that contribution id, or, when there is
     * none, into a new incoming group session that the engine first signals to the app; a sender
     * new to the chat is reported as a member first.
     */
    public static void ReceiveGroupMessage(String strContributionId, String strSubject, String strFrom, String strText)
    {
        long chat = 0;
        for (long h : Activities())
            if (IsType(h, "CChatActivity") && strContributionId.equals(EngineStandIn.Prop(h, "GroupContributionId")))
                chat = h;
        if (chat == 0)
        {
            Object last = EngineStandIn.Prop(EngineStandIn.Instance("CActivityList"), "lastOpaqueId");
            int opq = (last instanceof Integer ? (Integer) last : 0) + 1;
            Bundle bundle = new Bundle();
            bundle.putInt("opqImSession", opq);
            bundle.putString("strFrom", strFrom);
            bundle.putString("strName", strSubject);
            bundle.putBoolean("bGroupChat", true);
            bundle.putString("strContributionId", strContributionId);
            CSfoneLibrary.CallBack(CSFoneClientManager.ESignalID.eNEW_IM_SESSION.swigValue(), bundle);
            chat = FromOpaque("CChatActivity", opq);
            if (chat == 0)
                return;
            EngineStandIn.SetProp(chat, "Subject", strSubject);
        }
        MemberAdded(chat, strFrom);
        NewRecord(chat, EImRecordType.eIM_TYPE_TEXT, EImRecordDirection.eIM_DIRECTION_INCOMING, EImRecordStatus.eIM_STATUS_DELIVERED, strText, strFrom);
    }

    /**
     * Stands for the peer 'strPeer' reporting the messages of its chat delivered or read
     * ('eStatus'): each outgoing text record not yet that far moves on to it, and the chat's
     * observers hear of each.
     */
    public static void PeerReport(String strPeer, EImRecordStatus eStatus)
    {
        for (long chat : new ArrayList<>(Activities()))
        {
            if (!IsType(chat, "CChatActivity") || !strPeer.equals(Bare(Destination((Long) EngineStandIn.Prop(chat, "contact")))))
                continue;
            for (long record : List(chat, MESSAGES))
            {
                Object eOld = EngineStandIn.Prop(record, "Status");
                if (!Integer.valueOf(EImRecordType.eIM_TYPE_TEXT.swigValue()).equals(EngineStandIn.Prop(record, "Type"))
                    || !Integer.valueOf(EImRecordDirection.eIM_DIRECTION_OUTGOING.swigValue()).equals(EngineStandIn.Prop(record, "Direction"))
                    || !(eOld instanceof Integer) || (Integer) eOld < EImRecordStatus.eIM_STATUS_SENT.swigValue() || (Integer) eOld >= eStatus.swigValue())
                    continue;
                EngineStandIn.SetProp(record, "Status", eStatus.swigValue());
                for (Object o : Observers("IChatActivityObserver"))
                    SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvUpdateMessage((IChatActivityObserver) o, chat, record);
            }
        }
    }

    /**
     * Files sent to the first contact: a transfer of the contact's chat (made if needed), shown
     * there as an outgoing file record, which the engine then sends in two steps on the main looper.
     */
    @Implementation
    protected static long CActivityList_MakeFileTransfer__SWIG_2(long self, CActivityList proxy, long contacts,
        com.garderix.m5f.Common.Library.Swig.CVListIActivityContactPtr contactsProxy, long files,
        com.garderix.m5f.Common.Library.Swig.CVListSFileTransferInfo filesProxy, String caption)
    {
        EngineStandIn.Obj to = EngineStandIn.Get(contacts);
        EngineStandIn.Obj infos = EngineStandIn.Get(files);
        if (to == null || to.items.isEmpty() || infos == null || infos.items.isEmpty())
            return 0;
        long contact = ((Number) to.items.get(0)).longValue();
        long info = ((Number) infos.items.get(0)).longValue();
        long chat = CActivityList_GetChatFromActivityContact(self, proxy, contact, null, true);
        String path = TransferFolder() + EngineStandIn.Prop(info, "FileName");
        final long h = NewActivity("CFileTransferActivity", EActivityType.eAT_FILE_TRANSFER, contact, "ChatActivity", chat,
                                   "Caption", (caption != null ? caption : ""), "Path", path, "Size", EngineStandIn.Prop(info, "Size"),
                                   "TransferProgress", 0f, "Completed", false);
        final long record = NewRecord(chat, EImRecordType.eIM_TYPE_FILE, EImRecordDirection.eIM_DIRECTION_OUTGOING, EImRecordStatus.eIM_STATUS_NOT_SENT,
                                      (caption != null && !caption.isEmpty() ? caption : path));
        EngineStandIn.SetProp(record, "Path", path);
        EngineStandIn.SetProp(record, "transfer", h);
        for (Object o : Observers("IFileTransferActivityObserver"))
            SFoneEngineJNI.SwigDirector_IFileTransferActivityObserver_EvNewActivity((IFileTransferActivityObserver) o, h);
        Progress(h, record, chat, 0.5f);
        return h;
    }

    /** The time a step of a transfer takes. */
    static final long TRANSFER_STEP_MS = 1000;

    /**
     * Posts the transfer's next step, TRANSFER_STEP_MS later: the first one establishes it; at 1
     * it is completed, terminated and its record delivered.
     */
    private static void Progress(final long h, final long record, final long chat, final float fProgress)
    {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!Activities().contains(h) || Boolean.TRUE.equals(EngineStandIn.Prop(h, "Cancelled")))
                    return;
                ChangeStatus(h, EActivityStatus.eAS_ESTABLISHED.swigValue());
                EngineStandIn.SetProp(h, "TransferProgress", fProgress);
                for (Object o : Observers("IFileTransferActivityObserver"))
                    SFoneEngineJNI.SwigDirector_IFileTransferActivityObserver_EvTransferProgressed((IFileTransferActivityObserver) o, h, fProgress);
                if (fProgress < 1f)
                {
                    Progress(h, record, chat, 1f);
                    return;
                }
                EngineStandIn.SetProp(h, "Completed", true);
                // A file received lands in the transfer folder once all of it has come.
                Object content = EngineStandIn.Prop(h, "Content");
                if (content instanceof byte[])
                {
                    try
                    {
                        java.nio.file.Files.write(java.nio.file.Paths.get((String) EngineStandIn.Prop(h, "Path")), (byte[]) content);
                    }
                    catch (java.io.IOException e)
                    {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                ChangeStatus(h, EActivityStatus.eAS_TERMINATED.swigValue());
                EngineStandIn.SetProp(record, "Status", EImRecordStatus.eIM_STATUS_DELIVERED.swigValue());
                for (Object o : Observers("IChatActivityObserver"))
                    SFoneEngineJNI.SwigDirector_IChatActivityObserver_EvUpdateMessage((IChatActivityObserver) o, chat, record);
            }
        }, TRANSFER_STEP_MS);
    }

    /** The transfer that a file record of a chat stands for. */
    @Implementation
    protected static long CActivityList_GetFileTransferFromImRecord(long self, CActivityList proxy, long record, com.garderix.m5f.Common.Library.Swig.SImRecord recordProxy)
    {
        Object h = EngineStandIn.Prop(record, "transfer");
        return (h instanceof Long && Activities().contains(h) ? (Long) h : 0);
    }

    /** The MIME types that the stand-in engine transfers. */
    private static final String[] SUPPORTED_MIME_TYPES = { "image/jpeg", "image/png", "image/gif", "text/plain", "application/pdf", "audio/mpeg", "video/mp4" };

    /** The engine keeps transferred files in a folder of its data path (the one InitEngine gave), made on first use. */
    @Implementation
    protected static void CSFoneClientManager_GetFileTransferPath(long self, CSFoneClientManager proxy, long path, CString pathProxy)
    {
        EngineStandIn.Get(path).text = TransferFolder();
    }

    private static String TransferFolder()
    {
        // The app hands InitEngine its user agent, not a path: the engine keeps its files in the
        // app's own folder.
        java.io.File folder = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "FileTransfer");
        folder.mkdirs();
        return folder.getAbsolutePath() + "/";
    }

    /** A new file name, unique in the engine's run: the time and a count. */
    @Implementation
    protected static void CSFoneClientManager_GenerateFileFilename(long self, CSFoneClientManager proxy, long name, CString nameProxy)
    {
        Object last = EngineStandIn.Prop(self, "lastFileNumber");
        int n = (last instanceof Integer ? (Integer) last : 0) + 1;
        EngineStandIn.SetProp(self, "lastFileNumber", n);
        EngineStandIn.Get(name).text = "ft" + System.currentTimeMillis() + "_" + n;
    }

    @Implementation
    protected static void CSFoneClientManager_GetSupportedMimeType(long self, CSFoneClientManager proxy, long list, com.garderix.m5f.Common.Library.Swig.CVectorCString listProxy)
    {
        EngineStandIn.Get(list).items.clear();
        for (String type : SUPPORTED_MIME_TYPES)
            EngineStandIn.Get(list).items.add(EngineStandIn.NewString(type));
    }

    /** An extension is supported when its MIME type is one the engine transfers. */
    @Implementation
    protected static boolean CSFoneClientManager_IsSupportedFileExtension(long self, CSFoneClientManager proxy, String extension)
    {
        String type = (extension == null ? null : android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()));
        return type != null && java.util.Arrays.asList(SUPPORTED_MIME_TYPES).contains(type);
    }

    @Implementation
    protected static long CActivityList_GetFileTransferFromOpaque(long self, CActivityList proxy, int id)
    {
        return FromOpaque("CFileTransferActivity", id);
    }

    /**
     * Stands for the remote party 'strFrom' sending a file: the engine gives the transfer an
     * opaque id and signals it to the app as a new incoming transfer, keeping the content until
     * the transfer is accepted; returns that id.
     */
    public static int ReceiveFile(String strFrom, String strFileName, String strCaption, String strMimeType, byte[] content)
    {
        long list = EngineStandIn.Instance("CActivityList");
        Object last = EngineStandIn.Prop(list, "lastOpaqueId");
        int id = (last instanceof Integer ? (Integer) last : 0) + 1;
        EngineStandIn.SetProp(list, "lastOpaqueId", id);
        EngineStandIn.SetProp(list, "incomingContent[" + id + "]", content);
        Bundle bundle = new Bundle();
        bundle.putInt("opqNewSession", id);
        bundle.putString("strPeerUri", strFrom);
        bundle.putString("strPeerName", "");
        bundle.putString("strFileName", strFileName);
        bundle.putString("strCaption", strCaption);
        bundle.putString("strMimeType", strMimeType);
        bundle.putInt("nSize", content.length);
        Signal(CSFoneClientManager.ESignalID.eNEW_INCOMING_FILE_TRANSFER, bundle);
        return id;
    }

    /** The incoming transfer that the app hands on becomes an incoming transfer of the peer's chat (made if needed), with the engine's id. */
    @Implementation
    protected static void CActivityList_HandleNewIncomingFileTransfer(long self, CActivityList proxy, int opqId, long contact, IActivityContact contactProxy,
        long path, CString pathProxy, long caption, CString captionProxy, long mimeType, CString mimeTypeProxy, int nSize)
    {
        long chat = CActivityList_GetChatFromActivityContact(self, proxy, contact, null, true);
        NewActivity("CFileTransferActivity", EActivityType.eAT_FILE_TRANSFER, contact, "Id", opqId, "ChatActivity", chat, "Incoming", true,
                    "Caption", EngineStandIn.Text(caption), "MimeType", EngineStandIn.Text(mimeType), "Size", nSize,
                    "Path", TransferFolder() + new java.io.File(EngineStandIn.Text(path)).getName(), "TransferProgress", 0f, "Completed", false,
                    "Content", EngineStandIn.Prop(self, "incomingContent[" + opqId + "]"));
        EngineStandIn.SetProp(self, "incomingContent[" + opqId + "]", null);
    }

    /** Accepted, the file comes as an incoming file record of the chat, in two steps as an outgoing one is sent. */
    @Implementation
    protected static void CFileTransferActivity_AcceptIncomingTransfer(long self, com.garderix.m5f.Common.Library.Swig.CFileTransferActivity proxy)
    {
        long chat = (Long) EngineStandIn.Prop(self, "ChatActivity");
        String caption = (String) EngineStandIn.Prop(self, "Caption");
        String path = (String) EngineStandIn.Prop(self, "Path");
        long record = NewRecord(chat, EImRecordType.eIM_TYPE_FILE, EImRecordDirection.eIM_DIRECTION_INCOMING, EImRecordStatus.eIM_STATUS_NOT_SENT,
                                (caption.isEmpty() ? path : caption));
        EngineStandIn.SetProp(record, "Path", path);
        EngineStandIn.SetProp(record, "transfer", self);
        Progress(self, record, chat, 0.5f);
    }

    /** Rejected, the transfer ends and leaves the list: nothing of the file is kept. */
    @Implementation
    protected static void CFileTransferActivity_RejectIncomingTransfer(long self, com.garderix.m5f.Common.Library.Swig.CFileTransferActivity proxy)
    {
        EngineStandIn.SetProp(self, "Content", null);
        ChangeStatus(self, EActivityStatus.eAS_TERMINATED.swigValue());
        Activities().remove(self);
        for (Object o : Observers("IActivityObserver"))
            SFoneEngineJNI.SwigDirector_IActivityObserver_EvDeleteActivity((IActivityObserver) o, self);
        for (Object o : Observers("IFileTransferActivityObserver"))
            SFoneEngineJNI.SwigDirector_IFileTransferActivityObserver_EvDeleteActivity((IFileTransferActivityObserver) o, self);
    }

    @Implementation
    protected static void CFileTransferActivity_CancelTransfer(long self, com.garderix.m5f.Common.Library.Swig.CFileTransferActivity proxy)
    {
        EngineStandIn.SetProp(self, "Cancelled", true);
        EngineStandIn.SetProp(self, "WasCancelled", true);
    }

    @Implementation
    protected static void CChatActivity_GetMessages(long self, CChatActivity proxy, long list, CVListSImRecord listProxy)
    {
        EngineStandIn.Obj out = EngineStandIn.Get(list);
        if (out != null)
        {
            out.items.clear();
            for (long record : List(self, MESSAGES))
                out.items.add(EngineStandIn.Copy(record));
        }
    }

    // ****************************
    // Calls: registration, incoming calls, answer, hold, microphone
    // ****************************
    /** Posts a signal of the engine with its payload to CSfoneLibrary.CallBack, on the main looper. */
    static void Signal(final CSFoneClientManager.ESignalID eSignal, final Bundle bundle)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                CSfoneLibrary.CallBack(eSignal.swigValue(), bundle);
            }
        });
    }

    /** The engine registers the active account, if any: the app hears the registration status; it refreshes the registration when it expires. */
    private static void Register()
    {
        long settings = EngineStandIn.Instance("CSFoneSettings");
        Bundle bundle = new Bundle();
        ERegistrationStatus eStatus = (CSFoneSettings_GetActiveAccount(settings, null) != 0 ? ERegistrationStatus.eRS_REGISTERED
                                       : ERegistrationStatus.eRS_UNREGISTERED);
        bundle.putInt("eStatus", eStatus.ordinal());
        SipTrace("REGISTER", null, eStatus == ERegistrationStatus.eRS_REGISTERED ? 200 : 408);
        Signal(CSFoneClientManager.ESignalID.eREGISTRATION_STATUS, bundle);
        if (eStatus == ERegistrationStatus.eRS_REGISTERED)
            PresenceOnRegistration(settings, CSFoneSettings_GetActiveAccount(settings, null));
        ScheduleRefresh(eStatus == ERegistrationStatus.eRS_REGISTERED
                        ? IntProp(CSFoneSettings_GetActiveAccount(settings, null), "RegistrationTimer") : 0);
        DiagnosticChanged();
    }

    @Implementation
    protected static boolean CSFoneClientManager_ResetRegistration(long self, CSFoneClientManager proxy)
    {
        Register();
        return true;
    }

    /** Stands for the remote party making a voice call to the app: IncomingCall of a voice call. */
    public static int IncomingCall(String strFrom, String strName)
    {
        return IncomingCall(strFrom, strName, ECallActivityType.eCAT_VOICE_CALL);
    }

    /**
     * Stands for the remote party calling 'strFrom' with a call of the kind 'eKind' (voice, video,
     * live video stream): the engine gives the call an opaque id and signals it to the app as a new
     * incoming call; returns that id (0: refused, the number is blocked).
     */
    public static int IncomingCall(String strFrom, String strName, ECallActivityType eKind)
    {
        // The engine refuses a call from a number its black list blocks for calls: the app hears nothing.
        if (IsBlackListed(strFrom, ISFoneLocalBlackList.EActivityBitmask.eAB_CALL))
            return 0;
        long list = EngineStandIn.Instance("CActivityList");
        Object last = EngineStandIn.Prop(list, "lastOpaqueId");
        int id = (last instanceof Integer ? (Integer) last : 0) + 1;
        EngineStandIn.SetProp(list, "lastOpaqueId", id);
        Bundle bundle = new Bundle();
        bundle.putInt("opqCallId", id);
        bundle.putInt("eCallType", ECallType.eUNKNOWN_CALL.ordinal());
        bundle.putInt("eCallActivityType", eKind.ordinal());
        bundle.putString("strFromUserName", strFrom);
        bundle.putString("strName", strName);
        Signal(CSFoneClientManager.ESignalID.eNEW_ENTERPRISE_CALL, bundle);
        return id;
    }

    /** Stands for the remote party answering the outgoing call 'id'. */
    public static void RemoteAnswers(int id)
    {
        long call = FromOpaque("CCallActivity", id);
        if (call != 0)
            ChangeStatus(call, EActivityStatus.eAS_ESTABLISHED.swigValue());
    }

    /**
     * Stands for the remote party hanging up the call 'id', or giving up calling before it was
     * answered: the call ends normally.
     */
    public static void RemoteHangsUp(int id)
    {
        long call = FromOpaque("CCallActivity", id);
        if (call == 0)
            return;
        EngineStandIn.SetProp(call, "TerminationReason", com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason.eCALL_TERMINATED_NORMALLY.swigValue());
        Terminate(call);
    }

    /** Stands for the voicemail server's message summary: the engine reports the new and old message counts. */
    public static void VoicemailWaiting(int nNew, int nOld)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("nNewMessages", nNew);
        bundle.putInt("nOldMessages", nOld);
        Signal(CSFoneClientManager.ESignalID.eMWI_NOTIFY_RECEIVED, bundle);
    }

    /** The incoming call that the app hands on becomes a ringing call of the list with its id. */
    @Implementation
    protected static void CActivityList_HandleIncomingCallEvent(long self, CActivityList proxy, int opqId, long contact, IActivityContact contactProxy,
        int eCallActivityType, long sessionInfos, SSessionInfos sessionInfosProxy)
    {
        long h = EngineStandIn.Create("CCallActivity");
        EngineStandIn.SetProp(h, "Id", opqId);
        EngineStandIn.SetProp(h, "ActivityType", EActivityType.values()[Math.min(eCallActivityType, 2)].swigValue());
        EngineStandIn.SetProp(h, "Status", EActivityStatus.eAS_RINGING.swigValue());
        EngineStandIn.SetProp(h, "CallType", CCallActivity.ECallType.eINCOMING_CALL.swigValue());
        EngineStandIn.SetProp(h, "Unanswered", true);
        EngineStandIn.SetProp(h, "StartTimeMs", System.currentTimeMillis());
        EngineStandIn.SetProp(h, "contact", contact);
        EngineStandIn.SetProp(h, "Number", Destination(contact));
        EngineStandIn.SetProp(h, "Anonymous", IsAnonymous(Destination(contact)));
        // A call coming in while another is in progress is announced by the call-waiting tone, else it rings.
        StartTone(h, Count("CCallActivity") > 0);
        Activities().add(h);
        Object contactDirector = EngineStandIn.Director(contact);
        if (contactDirector != null)
            SFoneEngineJNI.SwigDirector_IActivityContact_AddActivity((IActivityContact) contactDirector, h);
        for (Object o : Observers("IActivityObserver"))
            SFoneEngineJNI.SwigDirector_IActivityObserver_EvNewActivity((IActivityObserver) o, h);
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvNewActivity((ICallActivityObserver) o, h);
    }

    /** The contact that an activity was made with. */
    @Implementation
    protected static long CActivity_GetContactInfo_DontUse(long self, CActivity proxy)
    {
        Object contact = EngineStandIn.Prop(self, "contact");
        return (contact instanceof Long ? (Long) contact : 0);
    }

    /** The seconds since the call was established; 0 before. */
    @Implementation
    protected static long CCallActivity_GetTimeElapsed(long self, CCallActivity proxy)
    {
        Object established = EngineStandIn.Prop(self, "EstablishedTimeMs");
        return (established instanceof Long ? (android.os.SystemClock.elapsedRealtime() - (Long) established) / 1000 : 0);
    }

    /** The result of the call's last transfer; a call never transferred has none. */
    @Implementation
    protected static int CCallActivity_GetTransferStatus(long self, CCallActivity proxy)
    {
        Object status = EngineStandIn.Prop(self, "TransferStatus");
        return (status instanceof Integer ? (Integer) status : com.garderix.m5f.Common.Library.Swig.ETransferResult.eTRANSFER_NO_TRANSFER.swigValue());
    }

    /** Answering makes the call established and current. */
    private static void Answer(long call)
    {
        StopTone(call);
        EngineStandIn.SetProp(call, "Unanswered", false);
        EngineStandIn.SetProp(EngineStandIn.Instance("CActivityList"), CURRENT_CALL, call);
        ChangeStatus(call, EActivityStatus.eAS_ESTABLISHED.swigValue());
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvNewCurrentCall((ICallActivityObserver) o, call);
    }

    /** A call answered as second call: the engine first holds the call in progress. */
    private static void AnswerSecond(long call, boolean bSecondCall)
    {
        if (bSecondCall)
            for (long h : new ArrayList<>(Activities()))
                if (h != call && IsType(h, "CCallActivity"))
                    SetHeld(h, true);
        Answer(call);
    }

    /**
     * A video call answered with video has video as a video call placed; answered voice only, it
     * becomes a voice call. A live video stream answered with video is received.
     */
    private static void AnswerVideo(long call, boolean bWithVideo)
    {
        Object kind = EngineStandIn.Prop(call, "ActivityType");
        if (Integer.valueOf(EActivityType.eAT_VIDEO_CALL.swigValue()).equals(kind) && bWithVideo)
            StartVideo(call);
        else if (Integer.valueOf(EActivityType.eAT_VIDEO_CALL.swigValue()).equals(kind))
            ChangeActivityType(call, EActivityType.eAT_CALL);
        else if (Integer.valueOf(EActivityType.eAT_LIVE_VIDEO_STREAM.swigValue()).equals(kind))
            EngineStandIn.SetProp(call, "ReceiveVideo", bWithVideo);
    }

    @Implementation
    protected static void CCallServices_Answer__SWIG_0(long call, CCallActivity proxy, boolean bWithVideo, boolean bSecondCall, Object surface)
    {
        AnswerVideo(call, bWithVideo);
        AnswerSecond(call, bSecondCall);
    }

    @Implementation
    protected static void CCallServices_Answer__SWIG_1(long call, CCallActivity proxy, boolean bWithVideo, boolean bSecondCall)
    {
        AnswerVideo(call, bWithVideo);
        AnswerSecond(call, bSecondCall);
    }

    /** The other call of two. */
    @Implementation
    protected static long CCallServices_GetOtherCall(long call, CCallActivity proxy)
    {
        for (long h : Activities())
            if (h != call && IsType(h, "CCallActivity"))
                return h;
        return 0;
    }

    /** A call's number: its place in the call list, from 1. */
    @Implementation
    protected static int CCallServices_GetCallNumber(long call, CCallActivity proxy)
    {
        for (int i = 0; i < Count("CCallActivity"); ++i)
            if (Nth("CCallActivity", i) == call)
                return i + 1;
        return 0;
    }

    @Implementation
    protected static boolean CCallServices_IsSingleCall()
    {
        return Count("CCallActivity") == 1;
    }

    @Implementation
    protected static boolean CCallServices_IsInSecondCall()
    {
        return Count("CCallActivity") > 1;
    }

    /** The two calls' remote parties are joined to each other: the transfer succeeds and both calls end. */
    @Implementation
    protected static void CCallServices_TransferToOtherCall(long call, CCallActivity proxy)
    {
        long other = CCallServices_GetOtherCall(call, proxy);
        if (other == 0)
            return;
        EngineStandIn.SetProp(call, "TransferStatus", com.garderix.m5f.Common.Library.Swig.ETransferResult.eTRANSFER_SUCCESS.swigValue());
        Terminate(call);
        Terminate(other);
    }

    /** An established call is held or resumed; its observers hear of it. */
    private static void SetHeld(long call, boolean bHeld)
    {
        if (call == 0 || !Integer.valueOf(EActivityStatus.eAS_ESTABLISHED.swigValue()).equals(EngineStandIn.Prop(call, "Status"))
            || Boolean.valueOf(bHeld).equals(EngineStandIn.Prop(call, "Held") != null ? EngineStandIn.Prop(call, "Held") : false))
            return;
        EngineStandIn.SetProp(call, "Held", bHeld);
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvHeldStatusChanged((ICallActivityObserver) o, call);
    }

    /** Toggles hold of the call; a swap puts the other call in the opposite state. */
    @Implementation
    protected static void CCallServices_ToggleHold(long call, CCallActivity proxy, boolean bSwap)
    {
        boolean bHeld = !Boolean.TRUE.equals(EngineStandIn.Prop(call, "Held"));
        if (bSwap && !bHeld)
            SetHeld(CCallServices_GetOtherCall(call, proxy), true);
        SetHeld(call, bHeld);
        if (bSwap && bHeld)
            SetHeld(CCallServices_GetOtherCall(call, proxy), false);
    }

    // ****************************
    // Local conference: two calls joined on the device
    // ****************************
    private static final String LOCAL_CONFERENCE = "LocalConference";

    /** A call joins or leaves the local conference; its observers hear of it. */
    private static void SetLocalConference(long call, boolean bIn)
    {
        EngineStandIn.SetProp(call, LOCAL_CONFERENCE, bIn);
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvLocalConferenceStatusChanged((ICallActivityObserver) o, call);
    }

    @Implementation
    protected static boolean CCallServices_IsInLocalConference()
    {
        for (long h : Activities())
            if (IsType(h, "CCallActivity") && Boolean.TRUE.equals(EngineStandIn.Prop(h, LOCAL_CONFERENCE)))
                return true;
        return false;
    }

    /** The call and the other call are merged into a local conference: both join it and are resumed. */
    @Implementation
    protected static void CCallServices_Merge(long call, CCallActivity proxy)
    {
        long other = CCallServices_GetOtherCall(call, proxy);
        if (call == 0 || other == 0)
            return;
        for (long h : new long[] { call, other })
        {
            SetLocalConference(h, true);
            SetHeld(h, false);
        }
    }

    /** The local conference is split: its calls leave it, and all but 'call' are held. */
    @Implementation
    protected static void CCallServices_Split(long call, CCallActivity proxy)
    {
        for (long h : new ArrayList<>(Activities()))
        {
            if (!IsType(h, "CCallActivity") || !Boolean.TRUE.equals(EngineStandIn.Prop(h, LOCAL_CONFERENCE)))
                continue;
            SetLocalConference(h, false);
            if (h != call)
                SetHeld(h, true);
        }
    }

    @Implementation
    protected static void CCallServices_TerminateAllCalls()
    {
        for (long h : new ArrayList<>(Activities()))
            if (IsType(h, "CCallActivity") && Activities().contains(h))
                Terminate(h);
    }

    @Implementation
    protected static void CCallServices_HoldAllCalls(boolean bAllowCallRinging)
    {
        for (long h : new ArrayList<>(Activities()))
            if (IsType(h, "CCallActivity"))
                SetHeld(h, true);
    }

    @Implementation
    protected static void CSFoneUiEndpoint_AddObserver(long self, CSFoneUiEndpoint proxy, long observer, ISFoneUiEndpointObserver observerProxy)
    {
        List(self, "ISFoneUiEndpointObserver").add(observer);
    }

    @Implementation
    protected static void CSFoneUiEndpoint_RemoveObserver(long self, CSFoneUiEndpoint proxy, long observer, ISFoneUiEndpointObserver observerProxy)
    {
        List(self, "ISFoneUiEndpointObserver").remove(observer);
    }

    /** The microphone's mute state; its observers hear of a change. */
    private static void SetMicrophoneMuted(long self, boolean bMuted)
    {
        if (Boolean.valueOf(bMuted).equals(Boolean.TRUE.equals(EngineStandIn.Prop(self, "MicrophoneMuted"))))
            return;
        EngineStandIn.SetProp(self, "MicrophoneMuted", bMuted);
        for (long h : new ArrayList<>(List(self, "ISFoneUiEndpointObserver")))
            if (EngineStandIn.Director(h) != null)
                SFoneEngineJNI.SwigDirector_ISFoneUiEndpointObserver_EvMicrophoneMuted((ISFoneUiEndpointObserver) EngineStandIn.Director(h), bMuted);
    }

    @Implementation
    protected static void CSFoneUiEndpoint_ToggleMuteMicrophone(long self, CSFoneUiEndpoint proxy)
    {
        SetMicrophoneMuted(self, !Boolean.TRUE.equals(EngineStandIn.Prop(self, "MicrophoneMuted")));
    }

    /** Merging needs two calls, both established (held or not), neither in a local conference yet. */
    @Implementation
    protected static boolean CCallServices_IsMergeAvailable(long call, CCallActivity proxy)
    {
        long other = CCallServices_GetOtherCall(call, proxy);
        if (call == 0 || other == 0 || Count("CCallActivity") != 2 || CCallServices_IsInLocalConference())
            return false;
        for (long h : new long[] { call, other })
            if (!Integer.valueOf(EActivityStatus.eAS_ESTABLISHED.swigValue()).equals(EngineStandIn.Prop(h, "Status")))
                return false;
        return true;
    }

    /** A call of a local conference can be split from it. */
    @Implementation
    protected static boolean CCallServices_IsSplitAvailable(long call, CCallActivity proxy)
    {
        return call != 0 && Boolean.TRUE.equals(EngineStandIn.Prop(call, LOCAL_CONFERENCE));
    }

    // ****************************
    // Calls: caller id, tones, in-call keypad, codec, video orientation
    // ****************************
    /** A caller that withholds its identity calls as "anonymous" (RFC 3323), or with no user at all. */
    private static boolean IsAnonymous(String strFrom)
    {
        String strUser = Bare(strFrom).trim();
        return strUser.isEmpty() || strUser.equalsIgnoreCase("anonymous");
    }

    /** The caller id is shown unless the caller withheld it. */
    @Implementation
    protected static boolean CCallActivity_CanShowCallId(long self, CCallActivity proxy)
    {
        return !Boolean.TRUE.equals(EngineStandIn.Prop(self, "Anonymous"));
    }

    /** An incoming call rings, or, with another call in progress, plays the call-waiting tone, until it is answered or ends. */
    private static void StartTone(long call, boolean bWaiting)
    {
        EngineStandIn.SetProp(call, "Tone", bWaiting ? CSFoneClientManager.ESignalID.eCALLWAITINGTONE_STOP : CSFoneClientManager.ESignalID.eRINGTONE_STOP);
        Signal(bWaiting ? CSFoneClientManager.ESignalID.eCALLWAITINGTONE_START : CSFoneClientManager.ESignalID.eRINGTONE_START);
    }

    private static void StopTone(long call)
    {
        Object stop = EngineStandIn.Prop(call, "Tone");
        EngineStandIn.SetProp(call, "Tone", null);
        if (stop != null)
            Signal((CSFoneClientManager.ESignalID) stop);
    }

    /** The digits sent are played to the remote party, in order, and kept on the call. */
    @Implementation
    protected static void CCallActivity_SendDTMF(long self, CCallActivity proxy, long digits, CString digitsProxy)
    {
        Object sent = EngineStandIn.Prop(self, "DTMF");
        EngineStandIn.SetProp(self, "DTMF", (sent instanceof String ? (String) sent : "") + EngineStandIn.Text(digits));
    }

    /** Stands for the remote party of the call 'id': the DTMF digits it has heard on the call, in order. */
    public static String RemoteHeardDtmf(int id)
    {
        Object sent = EngineStandIn.Prop(FromOpaque("CCallActivity", id), "DTMF");
        return (sent instanceof String ? (String) sent : "");
    }

    /**
     * The engine offers the active account's active codecs of the network's group (packet data
     * on a mobile network, else Wi-Fi), by priority, leaving out the ones the licence locks: the
     * call's audio is the first of them.
     */
    @Implementation
    protected static int CCallActivity_GetAudioEncoding(long self, CCallActivity proxy)
    {
        long settings = EngineStandIn.Instance("CSFoneSettings");
        long account = CSFoneSettings_GetActiveAccount(settings, null);
        // The access point that the app last reported (SetConnectionStateA), if active.
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        boolean bPacketData = Integer.valueOf(EAPConnectionState.eAP_CONNECTION_ACTIVE.swigValue()).equals(EngineStandIn.Prop(manager, "ConnectionState"))
            && Integer.valueOf(EAPType.eAP_TYPE_GPRS.swigValue()).equals(EngineStandIn.Prop(manager, "ConnectionType"));
        if (account != 0)
            for (int id : ActiveCodecs(account, (bPacketData ? CSFoneAccountSettings.ECodecGroup.eCG_PACKET_DATA : CSFoneAccountSettings.ECodecGroup.eCG_WIFI).swigValue()))
                if (CSFoneSettings_IsCodecUnlocked(settings, null, id))
                    return Encoding(CSFoneAccountSettings.ECodec.swigToEnum(id)).swigValue();
        return EMediaEncoding.eME_LAST.swigValue();
    }

    private static EMediaEncoding Encoding(CSFoneAccountSettings.ECodec eCodec)
    {
        switch (eCodec)
        {
            case eG711_ULAW:    return EMediaEncoding.eME_PCMU;
            case eG711_ALAW:    return EMediaEncoding.eME_PCMA;
            case eILBC:         return EMediaEncoding.eME_ILBC;
            case eG722:         return EMediaEncoding.eME_G722;
            case eISAC:         return EMediaEncoding.eME_ISAC;
            case eG729:         return EMediaEncoding.eME_G729;
            case eAMR_WB:       return EMediaEncoding.eME_AMR_WB;
            default:            return EMediaEncoding.eME_OPUS;
        }
    }

    /** A video call's engine follows the device's orientation: its AndroidCoreManager (on the call's handle) listens to the sensors. */
    private static void StartVideo(long call)
    {
        AndroidCoreManager core = new AndroidCoreManager(org.robolectric.RuntimeEnvironment.getApplication(), call);
        EngineStandIn.SetProp(call, "AndroidCoreManager", core);
        // The call sends our video and receives the remote party's.
        EngineStandIn.SetProp(call, "SendVideo", true);
        EngineStandIn.SetProp(call, "ReceiveVideo", true);
        core.StartOrientationListener();
    }

    private static void StopVideo(long call)
    {
        Object core = EngineStandIn.Prop(call, "AndroidCoreManager");
        EngineStandIn.SetProp(call, "AndroidCoreManager", null);
        EngineStandIn.SetProp(call, "SendVideo", false);
        EngineStandIn.SetProp(call, "ReceiveVideo", false);
        if (core instanceof AndroidCoreManager)
            ((AndroidCoreManager) core).StopOrientationListener();
    }

    /** Stands for the remote party of the video call 'id': the orientation, in degrees, of the video it receives. */
    public static int RemoteVideoOrientation(int id)
    {
        Object orientation = EngineStandIn.Prop(FromOpaque("CCallActivity", id), "DeviceOrientation");
        return (orientation instanceof Integer ? (Integer) orientation : 0);
    }

    /** The call becomes of the type 'eType'; its observers hear of the change. */
    private static void ChangeActivityType(long call, EActivityType eType)
    {
        if (Integer.valueOf(eType.swigValue()).equals(EngineStandIn.Prop(call, "ActivityType")))
            return;
        EngineStandIn.SetProp(call, "ActivityType", eType.swigValue());
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvActivityTypeChange((ICallActivityObserver) o, call);
    }

    /**
     * Video during a call: a call that sends no video starts ours (the remote party accepts it and
     * sends its own), a voice call becoming a video call; one that sends stops the video, a voice
     * call again.
     */
    @Implementation
    protected static void CCallServices_ToggleVideo(long call, CCallActivity proxy)
    {
        if (call == 0)
            return;
        boolean bSending = Boolean.TRUE.equals(EngineStandIn.Prop(call, "SendVideo"));
        if (bSending)
            StopVideo(call);
        else
            StartVideo(call);
        ChangeActivityType(call, bSending ? EActivityType.eAT_CALL : EActivityType.eAT_VIDEO_CALL);
    }

    /**
     * Stands for the remote party of the voice call 'id' starting its video: the call becomes a
     * video call that receives it and sends none, and the app may ask to start ours.
     */
    public static void RemoteStartsVideo(int id)
    {
        long call = FromOpaque("CCallActivity", id);
        if (call == 0 || Boolean.TRUE.equals(EngineStandIn.Prop(call, "ReceiveVideo")))
            return;
        EngineStandIn.SetProp(call, "ReceiveVideo", true);
        EngineStandIn.SetProp(call, "CanAskToStartVideo", true);
        ChangeActivityType(call, EActivityType.eAT_VIDEO_CALL);
    }

    /** The app asked (or chose not to ask) to start our video: it is not asked again. */
    @Implementation
    protected static void CCallActivity_VideoStartedLocally(long self, CCallActivity proxy)
    {
        EngineStandIn.SetProp(self, "CanAskToStartVideo", false);
    }

    /** A call's quality, the engine's measure of its media: with nothing lost, the best, until the network changes it (CallQuality). */
    @Implementation
    protected static int CCallActivity_GetCallQuality(long self, CCallActivity proxy)
    {
        Object eQuality = EngineStandIn.Prop(self, "CallQuality");
        return (eQuality instanceof Integer ? (Integer) eQuality : ECallQuality.eCQ_VERY_HIGH.swigValue());
    }

    /** Stands for the network changing the media of the call 'id': its quality becomes 'eQuality'; the call's observers hear of it. */
    public static void CallQuality(int id, ECallQuality eQuality)
    {
        long call = FromOpaque("CCallActivity", id);
        if (call == 0 || CCallActivity_GetCallQuality(call, null) == eQuality.swigValue())
            return;
        EngineStandIn.SetProp(call, "CallQuality", eQuality.swigValue());
        for (Object o : Observers("ICallActivityObserver"))
            SFoneEngineJNI.SwigDirector_ICallActivityObserver_EvQualityStatusChange((ICallActivityObserver) o, call);
    }

    // ****************************
    // Calls: diverted calls (MMTel SIP messages)
    // ****************************
    /**
     * Stands for the network's MMTel SIP message telling that a call was diverted: the engine
     * hands its text to the handler set with SetMmtelSipMessageHandler, on the main looper.
     */
    public static void MmtelSipMessage(final String strMessage)
    {
        ToUiStateHandler("MmtelSipMessageHandler", (ISFoneUiMmtelSipMessageEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiMmtelSipMessageEventHandler_EvNewMmtelSipMessage(h, EngineStandIn.NewString(strMessage)));
    }

    /** The diverted-call notice is on when the user enabled it, or, by default, when the active account has it on by default. */
    @Implementation
    protected static boolean CSFoneSettings_CanDoNotificationDivertedCall(long self, CSFoneSettings proxy)
    {
        Object setting = EngineStandIn.Prop(self, "NotificationDivertedCall");
        if (Integer.valueOf(CSFoneSettings.EUserSettingsActionType.eUS_ACTION_DEFAULT.swigValue()).equals(setting))
            return Boolean.TRUE.equals(EngineStandIn.Prop(CSFoneSettings_GetActiveAccount(self, proxy), "CallDivertedNotificationDefault"));
        return Integer.valueOf(CSFoneSettings.EUserSettingsActionType.eUS_ACTION_ENABLED.swigValue()).equals(setting);
    }

    // ****************************
    // Calls: deep sleep (CSFoneActivityMonitor), the registration refresh
    // ****************************
    private static final String REFRESH_AT = "RegistrationRefreshAtMs";

    /** The engine refreshes its registration when the account's registration expires ('timerS' seconds from now; 0: never). */
    private static void ScheduleRefresh(long timerS)
    {
        final long engine = EngineStandIn.Instance("CSFoneClientManager");
        final Long due = (timerS > 0 ? android.os.SystemClock.elapsedRealtime() + timerS * 1000 : null);
        EngineStandIn.SetProp(engine, REFRESH_AT, due);
        if (due != null)
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    RefreshIfDue(due);
                }
            }, timerS * 1000);
    }

    /** The refresh due at 'due' runs once, when its time has come (by its timer, or at a wake-up): the monitors asking to be told hear that the engine is awake. */
    private static void RefreshIfDue(Long due)
    {
        long engine = EngineStandIn.Instance("CSFoneClientManager");
        if (due == null || !due.equals(EngineStandIn.Prop(engine, REFRESH_AT)) || android.os.SystemClock.elapsedRealtime() < due)
            return;
        EngineStandIn.SetProp(engine, REFRESH_AT, null);
        for (long monitor : new ArrayList<>(List(engine, "monitors")))
            if (Boolean.TRUE.equals(EngineStandIn.Prop(monitor, "NotifyAwaken")) && EngineStandIn.Director((Long) EngineStandIn.Prop(monitor, "manager")) != null)
                SFoneEngineJNI.SwigDirector_ISFoneActivityMonitorManager_EvAwaken((ISFoneActivityMonitorManager) EngineStandIn.Director((Long) EngineStandIn.Prop(monitor, "manager")));
        Register();
    }

    /** The milliseconds until the engine's next due work; none: the longest a timer waits. */
    private static long NextTimer()
    {
        Object due = EngineStandIn.Prop(EngineStandIn.Instance("CSFoneClientManager"), REFRESH_AT);
        return (due instanceof Long ? Math.max(0, (Long) due - android.os.SystemClock.elapsedRealtime()) : 0xFFFFFFFFL);
    }

    @Implementation
    protected static long new_CSFoneActivityMonitor(long manager, ISFoneActivityMonitorManager managerProxy)
    {
        long monitor = EngineStandIn.Create("CSFoneActivityMonitor");
        EngineStandIn.SetProp(monitor, "manager", manager);
        List(EngineStandIn.Instance("CSFoneClientManager"), "monitors").add(monitor);
        return monitor;
    }

    @Implementation
    protected static void CSFoneActivityMonitor_Terminate(long self, CSFoneActivityMonitor proxy)
    {
        List(EngineStandIn.Instance("CSFoneClientManager"), "monitors").remove(self);
    }

    @Implementation
    protected static void CSFoneActivityMonitor_EnableNotifyAwaken(long self, CSFoneActivityMonitor proxy)
    {
        EngineStandIn.SetProp(self, "NotifyAwaken", true);
    }

    @Implementation
    protected static void CSFoneActivityMonitor_DisableNotifyAwaken(long self, CSFoneActivityMonitor proxy)
    {
        EngineStandIn.SetProp(self, "NotifyAwaken", false);
    }

    /** The engine is awake while work of it is due within the threshold. */
    @Implementation
    protected static boolean CSFoneActivityMonitor_IsAwaken(long self, CSFoneActivityMonitor proxy, long thresholdMs)
    {
        return NextTimer() <= thresholdMs;
    }

    @Implementation
    protected static long CSFoneActivityMonitor_GetNextTimer(long self, CSFoneActivityMonitor proxy)
    {
        return NextTimer();
    }

    /** Woken (by the app's alarm), the engine does the work that has come due while it slept. */
    @Implementation
    protected static void CSFoneActivityMonitor_WakeUp(long self, CSFoneActivityMonitor proxy)
    {
        Object due = EngineStandIn.Prop(EngineStandIn.Instance("CSFoneClientManager"), REFRESH_AT);
        RefreshIfDue(due instanceof Long ? (Long) due : null);
    }

    // ****************************
    // Buddies (presence buddy list)
    // ****************************
    private static final String BUDDIES = "buddies";
    private static final String URI = "Uri";
    private static final String NAME = "DisplayName";

    /** A buddy id is a URI, parsed from "uri" or from a name-addr: "Name" <uri>. */
    @Implementation
    protected static boolean CSFoneBuddyId_Parse(long self, CSFoneBuddyId proxy, String pos)
    {
        String text = (pos == null ? "" : pos.trim());
        int open = text.indexOf('<');
        if (open >= 0 && text.endsWith(">"))
        {
            String name = text.substring(0, open).trim().replaceAll("^\"|\"$", "");
            if (!name.isEmpty())
                EngineStandIn.SetProp(self, NAME, name);
            text = text.substring(open + 1, text.length() - 1).trim();
        }
        EngineStandIn.SetProp(self, URI, text);
        return !text.isEmpty();
    }

    @Implementation
    protected static long new_CSFoneBuddyId__SWIG_1(String pos)
    {
        long h = EngineStandIn.Create("CSFoneBuddyId");
        CSFoneBuddyId_Parse(h, null, pos);
        return h;
    }

    private static String Uri(long id)
    {
        Object uri = EngineStandIn.Prop(id, URI);
        return (uri == null ? "" : (String) uri);
    }

    /** The user part of the URI: "sip:user@host;params" and "tel:+123" give user and +123. */
    private static String User(long id)
    {
        String user = Uri(id).replaceFirst("^[a-zA-Z]+:", "");
        int end = user.indexOf('@');
        user = (end >= 0 ? user.substring(0, end) : user);
        end = user.indexOf(';');
        return (end >= 0 ? user.substring(0, end) : user);
    }

    private static String PhoneNumber(long id)
    {
        String user = User(id);
        return (user.matches("\\+?[0-9*#().\\- ]*[0-9][0-9*#().\\- ]*") ? user : "");
    }

    @Implementation
    protected static long CSFoneBuddyId_Serialize__SWIG_0(long self, CSFoneBuddyId proxy, boolean bIncludeDisplayName)
    {
        Object name = EngineStandIn.Prop(self, NAME);
        if (bIncludeDisplayName && name != null && !((String) name).isEmpty())
            return EngineStandIn.NewString("\"" + name + "\" <" + Uri(self) + ">");
        return EngineStandIn.NewString(Uri(self));
    }

    @Implementation
    protected static long CSFoneBuddyId_Serialize__SWIG_1(long self, CSFoneBuddyId proxy)
    {
        return CSFoneBuddyId_Serialize__SWIG_0(self, proxy, false);
    }

    @Implementation
    protected static long CSFoneBuddyId_GetPhoneNumber(long self, CSFoneBuddyId proxy)
    {
        return EngineStandIn.NewString(PhoneNumber(self));
    }

    @Implementation
    protected static long CSFoneBuddyId_GetUsername(long self, CSFoneBuddyId proxy)
    {
        return EngineStandIn.NewString(User(self));
    }

    @Implementation
    protected static long CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_0(long self, CSFoneBuddyId proxy, boolean bForDisplay)
    {
        return EngineStandIn.NewString(PhoneNumber(self).isEmpty() ? User(self) : PhoneNumber(self));
    }

    @Implementation
    protected static long CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_1(long self, CSFoneBuddyId proxy)
    {
        return CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_0(self, proxy, false);
    }

    @Implementation
    protected static boolean CSFoneBuddyId_equals(long self, CSFoneBuddyId proxy, long other, CSFoneBuddyId otherProxy)
    {
        return EngineStandIn.Get(other) != null && Uri(self).equalsIgnoreCase(Uri(other));
    }

    /** A buddy holds its key (a copy of the id given) and its attributes. */
    @Implementation
    protected static long new_CSFoneBuddy__SWIG_1(long key, CSFoneBuddyId keyProxy)
    {
        long h = EngineStandIn.Create("CSFoneBuddy");
        long copy = EngineStandIn.Copy(key);
        EngineStandIn.SetProp(h, "Key", (copy != 0 ? copy : EngineStandIn.Create("CSFoneBuddyId")));
        return h;
    }

    private static long Key(long buddy)
    {
        Object key = EngineStandIn.Prop(buddy, "Key");
        if (key == null)
        {
            key = EngineStandIn.Create("CSFoneBuddyId");
            EngineStandIn.SetProp(buddy, "Key", key);
        }
        return (Long) key;
    }

    @Implementation
    protected static long CSFoneBuddy_GetKey__SWIG_0(long self, CSFoneBuddy proxy)
    {
        return Key(self);
    }

    /** The key's display name, else first and last names, else the number or user name. */
    @Implementation
    protected static long CSFoneBuddy_GetDisplayName(long self, CSFoneBuddy proxy)
    {
        Object name = EngineStandIn.Prop(Key(self), NAME);
        if (name == null || ((String) name).isEmpty())
        {
            name = (Attribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_FIRST) + " " + Attribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_LAST)).trim();
        }
        if (((String) name).isEmpty())
            name = (PhoneNumber(Key(self)).isEmpty() ? User(Key(self)) : PhoneNumber(Key(self)));
        return EngineStandIn.NewString((String) name);
    }

    @Implementation
    protected static long CSFoneBuddy_GetDisplayPhoneNumber(long self, CSFoneBuddy proxy)
    {
        return EngineStandIn.NewString(PhoneNumber(Key(self)));
    }

    /** A buddy's attribute, by type: null (0) when the buddy has none. */
    @Implementation
    protected static long CSFoneBuddy_GetAttributeValue(long self, CSFoneBuddy proxy, int eAttribute)
    {
        Object value = EngineStandIn.Prop(self, "Attribute[" + eAttribute + "]");
        return (value instanceof String ? EngineStandIn.NewString((String) value) : 0);
    }

    /** The text of a buddy's attribute, "" when it has none. */
    private static String Attribute(long buddy, CSFoneBuddy.EAttributeType eAttribute)
    {
        Object value = EngineStandIn.Prop(buddy, "Attribute[" + eAttribute.swigValue() + "]");
        return (value instanceof String ? (String) value : "");
    }

    /** Sets a buddy's attribute, as SetAttribute does. */
    private static void SetAttribute(long buddy, CSFoneBuddy.EAttributeType eAttribute, String strValue)
    {
        EngineStandIn.SetProp(buddy, "Attribute[" + eAttribute.swigValue() + "]", strValue);
    }

    /** The first and last names are the buddy's name attributes. */
    @Implementation
    protected static long CSFoneBuddy_GetFirstName(long self, CSFoneBuddy proxy)
    {
        return EngineStandIn.NewString(Attribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_FIRST));
    }

    @Implementation
    protected static void CSFoneBuddy_SetFirstName(long self, CSFoneBuddy proxy, long name, CString nameProxy)
    {
        SetAttribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_FIRST, EngineStandIn.Text(name));
    }

    @Implementation
    protected static long CSFoneBuddy_GetLastName(long self, CSFoneBuddy proxy)
    {
        return EngineStandIn.NewString(Attribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_LAST));
    }

    @Implementation
    protected static void CSFoneBuddy_SetLastName(long self, CSFoneBuddy proxy, long name, CString nameProxy)
    {
        SetAttribute(self, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_LAST, EngineStandIn.Text(name));
    }

    /** The buddy's attributes that have a value, each a type and its value. */
    @Implementation
    protected static long CSFoneBuddy_GetAttributes(long self, CSFoneBuddy proxy)
    {
        long attributes = EngineStandIn.Create("CVectorSFoneBuddyAttribute");
        for (CSFoneBuddy.EAttributeType eAttribute : CSFoneBuddy.EAttributeType.values())
        {
            if (Attribute(self, eAttribute).isEmpty())
                continue;
            long attribute = EngineStandIn.Create("SSFoneBuddyAttribute");
            EngineStandIn.SetProp(attribute, "Type", eAttribute.swigValue());
            EngineStandIn.SetProp(attribute, "Value", Attribute(self, eAttribute));
            EngineStandIn.Get(attributes).items.add(attribute);
        }
        return attributes;
    }

    /** The buddy becomes a copy of 'src': its key and attributes. */
    @Implementation
    protected static long CSFoneBuddy_copyFrom(long self, CSFoneBuddy proxy, long src, CSFoneBuddy srcProxy)
    {
        EngineStandIn.Obj buddy = EngineStandIn.Get(self);
        if (buddy != null && EngineStandIn.Get(src) != null && self != src)
        {
            buddy.props.clear();
            buddy.props.putAll(EngineStandIn.Get(src).props);
            buddy.props.put("Key", EngineStandIn.Copy(Key(src)));
        }
        return self;
    }

    /** A copy of the buddy, with its attributes and their visibility (what the engine hands on, e.g. the user's own buddy to publish). */
    @Implementation
    protected static long CSFoneBuddy_Copy(long self, CSFoneBuddy proxy)
    {
        return EngineStandIn.Copy(self);
    }

    @Implementation
    protected static long CSFoneBuddy_GetNameAddr(long self, CSFoneBuddy proxy)
    {
        return CSFoneBuddyId_Serialize__SWIG_0(Key(self), null, true);
    }

    /** A peer (a number or a URI) as a number is shown: the user part of a URI, else the text. */
    @Implementation
    protected static long CSFoneUiHelper_GetDisplayPhoneNumber(String peer)
    {
        long id = new_CSFoneBuddyId__SWIG_1(peer);
        String user = User(id);
        EngineStandIn.Drop(id);
        return EngineStandIn.NewString(user);
    }

    /**
     * A peer's number without formatting: the user part of a URI, its digits (and a leading +,
     * dropped when asked); not a number gives "" when asked, else the user part.
     */
    @Implementation
    protected static long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(String peer, boolean bRemovePlus, boolean bForDisplay, boolean bEmptyIfNotNumber)
    {
        long id = new_CSFoneBuddyId__SWIG_1(peer);
        String user = User(id);
        String number = PhoneNumber(id);
        EngineStandIn.Drop(id);
        if (number.isEmpty())
            return EngineStandIn.NewString(bEmptyIfNotNumber ? "" : user);
        String clean = (number.startsWith("+") && !bRemovePlus ? "+" : "") + number.replaceAll("[^0-9*#]", "");
        return EngineStandIn.NewString(clean);
    }

    @Implementation
    protected static long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_0(String peer, boolean bRemovePlus, boolean bForDisplay, boolean bEmptyIfNotNumber, boolean bSupportUri)
    {
        return CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(peer, bRemovePlus, bForDisplay, bEmptyIfNotNumber);
    }

    @Implementation
    protected static long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_2(String peer, boolean bRemovePlus, boolean bForDisplay)
    {
        return CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(peer, bRemovePlus, bForDisplay, false);
    }

    @Implementation
    protected static long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_3(String peer, boolean bRemovePlus)
    {
        return CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(peer, bRemovePlus, false, false);
    }

    @Implementation
    protected static long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_4(String peer)
    {
        return CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(peer, false, false, false);
    }

    /** The size of the network contact list that an account allows: the engine's default of 100 unless provisioned. */
    @Implementation
    protected static long CSFoneAccountSettings_GetNetworkContactListMaxSizeAllowed(long self, CSFoneAccountSettings proxy)
    {
        Object max = EngineStandIn.Prop(self, "NetworkContactListMaxSizeAllowed");
        return (max instanceof Number ? ((Number) max).longValue() : 100);
    }

    /**
     * The engine makes a buddy of a number (a tel: URI), keeps it in its buddy list and reports
     * the result to the buddy list handler, on the main looper as it would arrive. A number
     * without a digit makes no buddy.
     */
    @Implementation
    protected static boolean CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_1(String number)
    {
        if (number == null || !number.matches(".*[0-9].*"))
            return false;
        final long id = new_CSFoneBuddyId__SWIG_1("tel:" + number.trim());
        List<Long> buddies = List(EngineStandIn.Instance("CSFoneClientManager"), BUDDIES);
        buddies.add(new_CSFoneBuddy__SWIG_1(id, null));
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvAddBuddyResult(h, EngineStandIn.Copy(id)));
        return true;
    }

    /** The new buddy is kept in the groups given, as a change of its membership. */
    @Implementation
    protected static boolean CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_0(String number, long groups, CVectorUint groupsProxy)
    {
        if (!CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_1(number))
            return false;
        List<Long> buddies = List(EngineStandIn.Instance("CSFoneClientManager"), BUDDIES);
        if (EngineStandIn.Get(groups) != null && !EngineStandIn.Get(groups).items.isEmpty())
            CSFoneClientManager_SetBuddyGroupMembership(EngineStandIn.Instance("CSFoneClientManager"), null, Key(buddies.get(buddies.size() - 1)), null, groups, null);
        return true;
    }

    /**
     * A buddy's URI made of a number (a tel: URI, as a buddy added from a number has), of a URI or
     * a name-addr (its URI) or of another text (a sip: URI); "" for none.
     */
    private static String BuddyUri(String number)
    {
        long id = new_CSFoneBuddyId__SWIG_1(number);
        String uri = Uri(id);
        boolean bNumber = !PhoneNumber(id).isEmpty();
        EngineStandIn.Drop(id);
        return (uri.isEmpty() || uri.matches("[a-zA-Z]+:.+") ? uri : (bNumber ? "tel:" : "sip:") + uri);
    }

    @Implementation
    protected static long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_0(String number, boolean bNotOnlyDigits, boolean bFromUser)
    {
        return EngineStandIn.NewString(BuddyUri(number));
    }

    @Implementation
    protected static long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_1(String number, boolean bNotOnlyDigits)
    {
        return EngineStandIn.NewString(BuddyUri(number));
    }

    @Implementation
    protected static long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_2(String number)
    {
        return EngineStandIn.NewString(BuddyUri(number));
    }

    /**
     * The key of a peer (a number, a tel:/sip: URI or a name-addr), the same for each form of one peer: its number's digits
     * (and a leading +), else its URI (BuddyUri) without parameters; "" for none.
     */
    @Implementation
    protected static long CSFoneUiHelper_GetPeerKey(long peer, CString peerProxy)
    {
        long id = new_CSFoneBuddyId__SWIG_1(EngineStandIn.Text(peer));
        String number = PhoneNumber(id);
        EngineStandIn.Drop(id);
        if (!number.isEmpty())
            return EngineStandIn.NewString((number.startsWith("+") ? "+" : "") + number.replaceAll("[^0-9*#]", ""));
        return EngineStandIn.NewString(BuddyUri(EngineStandIn.Text(peer)).replaceFirst(";.*", ""));
    }

    /** A new key for a static buddy (the name its card is kept under). */
    @Implementation
    protected static long CSFoneUiHelper_GenerateStaticPccKey()
    {
        return EngineStandIn.NewString("pcc-" + java.util.UUID.randomUUID());
    }

    /**
     * The engine keeps the static buddy (its names, numbers and other attributes) for the buddy of
     * its buddy list that it names, by its key or its SIP URI, and answers with that buddy as it
     * now is; a static buddy that names none is answered as given.
     */
    @Implementation
    protected static void CSFoneClientManager_UpdateStaticBuddyA(long self, CSFoneClientManager proxy, final int opq, long buddy, CSFoneBuddy buddyProxy)
    {
        long kept = CSFoneBuddy_copyFrom(EngineStandIn.Create("CSFoneBuddy"), null, buddy, null);
        long sipUri = new_CSFoneBuddyId__SWIG_1(Attribute(buddy, CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_SIP));
        int i = IndexOfId(BuddyIds(), Key(buddy));
        if (i < 0)
            i = IndexOfId(BuddyIds(), sipUri);
        EngineStandIn.Drop(sipUri);
        if (i >= 0)
        {
            EngineStandIn.SetProp(kept, "Key", EngineStandIn.Copy(BuddyIds().get(i)));
            List(self, BUDDIES).set(i, kept);
        }
        final long answer = CSFoneBuddy_copyFrom(EngineStandIn.Create("CSFoneBuddy"), null, kept, null);
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvUpdateStaticBuddyResult(h, opq, answer));
    }

    /** The director of the handler that CSysMgr gave to CSFoneUiStateManager with Set'strName', or null. */
    private static Object UiStateHandler(String strName)
    {
        Object h = EngineStandIn.Prop(EngineStandIn.Instance("CSFoneUiStateManager"), strName);
        return (h instanceof Long ? EngineStandIn.Director((Long) h) : null);
    }

    /** Runs 'event' with that handler on the main looper, as the engine's events arrive. */
    @SuppressWarnings("unchecked")
    private static <T> void ToUiStateHandler(final String strName, final java.util.function.Consumer<T> event)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object handler = UiStateHandler(strName);
            if (handler != null)
                event.accept((T) handler);
        });
    }

    /** The index of the buddy id with the same URI as 'id' in 'ids', or -1. */
    private static int IndexOfId(List<Long> ids, long id)
    {
        for (int i = 0; i < ids.size(); ++i)
            if (Uri(ids.get(i)).equalsIgnoreCase(Uri(id)))
                return i;
        return -1;
    }

    /** A copy of the buddy id (what the app hands the engine to keep). */
    @Implementation
    protected static long CSFoneBuddyId_Copy(long self, CSFoneBuddyId proxy)
    {
        return EngineStandIn.Copy(self);
    }

    /** The ids of the buddies that the engine's buddy list holds. */
    private static List<Long> BuddyIds()
    {
        List<Long> ids = new ArrayList<>();
        for (long buddy : List(EngineStandIn.Instance("CSFoneClientManager"), BUDDIES))
            ids.add(Key(buddy));
        return ids;
    }

    /** The engine drops the buddy from its buddy list and reports it removed. */
    @Implementation
    protected static void CSFoneClientManager_RemoveBuddyA(long self, CSFoneClientManager proxy, int opq, long buddy, CSFoneBuddyId buddyProxy)
    {
        int i = IndexOfId(BuddyIds(), buddy);
        if (i >= 0)
            List(self, BUDDIES).remove(i);
        final long id = EngineStandIn.Copy(buddy);
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvRemoveBuddyResult(h, id));
    }

    // ****************************
    // Buddies: network groups
    // ****************************
    private static final String GROUPS = "buddyGroups";

    /** The network groups, by id: each an SSFoneBuddyGroupInformations with its "members" (buddy ids). */
    @SuppressWarnings("unchecked")
    private static java.util.Map<Long, Long> Groups()
    {
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        java.util.Map<Long, Long> groups = (java.util.Map<Long, Long>) EngineStandIn.Prop(manager, GROUPS);
        if (groups == null)
        {
            groups = new java.util.LinkedHashMap<>();
            EngineStandIn.SetProp(manager, GROUPS, groups);
        }
        return groups;
    }

    /** The engine reports its group list (the ids, how many are company groups) to the buddy group handler. */
    private static void ReportGroupList()
    {
        final long ids = EngineStandIn.Create("CVectorUint");
        long uCompany = 0;
        for (java.util.Map.Entry<Long, Long> group : Groups().entrySet())
        {
            EngineStandIn.Get(ids).items.add(group.getKey());
            if (Integer.valueOf(EBuddyGroupType.eBUDDY_GROUP_TYPE_COMPANY.swigValue()).equals(EngineStandIn.Prop(group.getValue(), "Type")))
                ++uCompany;
        }
        final long result = EngineStandIn.Create("SSFoneBuddyGroupInfoResult");
        EngineStandIn.SetProp(result, "CompanyUserGroupsNbr", uCompany);
        EngineStandIn.SetProp(result, "CanAddCompanyUserGroups", true);
        ToUiStateHandler("PresenceBuddyGroupHandler", (ISFoneUiPresenceBuddyGroupEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupListResult(h, 0, ids, result));
    }

    /** A user group of that name, a company group or a personal one, that the user may change and delete; none when the name is empty or taken. */
    @Implementation
    protected static boolean CSFoneUiHelper_CreateBuddyGroup(String name, boolean bCompany)
    {
        if (name == null || name.trim().isEmpty())
            return false;
        for (long group : Groups().values())
            if (name.trim().equalsIgnoreCase((String) EngineStandIn.Prop(group, "Name")))
                return false;
        long group = EngineStandIn.Create("SSFoneBuddyGroupInformations");
        EngineStandIn.SetProp(group, "Name", name.trim());
        EngineStandIn.SetProp(group, "Type", (bCompany ? EBuddyGroupType.eBUDDY_GROUP_TYPE_COMPANY : EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL).swigValue());
        EngineStandIn.SetProp(group, "Access", EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL.swigValue());
        EngineStandIn.SetProp(group, "Presence", EBuddyGroupPresence.eBUDDY_GROUP_PRES_NON_VIP.swigValue());
        EngineStandIn.SetProp(group, "members", new ArrayList<Long>());
        // Ids count the groups the engine has made.
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        Object last = EngineStandIn.Prop(manager, "lastGroupId");
        long id = (last instanceof Long ? (Long) last : 0) + 1;
        EngineStandIn.SetProp(manager, "lastGroupId", id);
        Groups().put(id, group);
        ReportGroupList();
        return true;
    }

    /** Only a group the user may delete (full access) is removed. */
    @Implementation
    protected static boolean CSFoneClientManager_RemoveBuddyGroup(long self, CSFoneClientManager proxy, long groupId)
    {
        Long group = Groups().get(groupId);
        if (group == null || !Integer.valueOf(EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL.swigValue()).equals(EngineStandIn.Prop(group, "Access")))
            return false;
        Groups().remove(groupId);
        ReportGroupList();
        return true;
    }

    @Implementation
    protected static void CSFoneClientManager_GetBuddyGroupInformationsA(long self, CSFoneClientManager proxy, final int opq, final long groupId)
    {
        Long group = Groups().get(groupId);
        if (group == null)
            return;
        final long copy = EngineStandIn.Copy(group);
        ToUiStateHandler("PresenceBuddyGroupHandler", (ISFoneUiPresenceBuddyGroupEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupInformationsResult(h, opq, groupId, copy));
    }

    @SuppressWarnings("unchecked")
    private static List<Long> Members(long group)
    {
        return (List<Long>) EngineStandIn.Prop(group, "members");
    }

    @Implementation
    protected static void CSFoneClientManager_GetBuddyGroupMembersA(long self, CSFoneClientManager proxy, final int opq, final long groupId)
    {
        Long group = Groups().get(groupId);
        if (group == null)
            return;
        final long members = EngineStandIn.Create("CVListSFoneBuddyId");
        for (long id : Members(group))
            EngineStandIn.Get(members).items.add(EngineStandIn.Copy(id));
        ToUiStateHandler("PresenceBuddyGroupHandler", (ISFoneUiPresenceBuddyGroupEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupMembersResult(h, opq, groupId, members));
    }

    /**
     * The buddy is a member of the groups given and of no other; the engine reports the change
     * (the groups the buddy joined or left), then the members of each of those groups.
     */
    @Implementation
    protected static boolean CSFoneClientManager_SetBuddyGroupMembership(long self, CSFoneClientManager proxy, long buddy, CSFoneBuddyId buddyProxy, long groupIds,
        CVectorUint groupIdsProxy)
    {
        List<Object> ids = EngineStandIn.Get(groupIds).items;
        final long affected = EngineStandIn.Create("CVectorUint");
        for (java.util.Map.Entry<Long, Long> group : Groups().entrySet())
        {
            List<Long> members = Members(group.getValue());
            int i = IndexOfId(members, buddy);
            if (i >= 0 && !ids.contains(group.getKey()))
                members.remove(i);
            else if (i < 0 && ids.contains(group.getKey()))
                members.add(EngineStandIn.Copy(buddy));
            else
                continue;
            EngineStandIn.Get(affected).items.add(group.getKey());
        }
        final long id = EngineStandIn.Copy(buddy);
        ToUiStateHandler("PresenceBuddyGroupHandler", (ISFoneUiPresenceBuddyGroupEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvBuddyChangedGroupMembership(h, 0, id, affected));
        for (Object groupId : EngineStandIn.Get(affected).items)
            CSFoneClientManager_GetBuddyGroupMembersA(self, proxy, 0, (Long) groupId);
        return true;
    }

    // ****************************
    // Buddies: forward list
    // ****************************
    private static List<Long> ForwardList()
    {
        return List(EngineStandIn.Instance("CSFoneClientManager"), "forwardList");
    }

    /** The engine keeps the buddy in its forward list (once) and reports it added. */
    @Implementation
    protected static void CSFoneClientManager_AddToForwardListA(long self, CSFoneClientManager proxy, int opq, long buddy, CSFoneBuddyId buddyProxy)
    {
        if (IndexOfId(ForwardList(), buddy) < 0)
            ForwardList().add(EngineStandIn.Copy(buddy));
        final long id = EngineStandIn.Copy(buddy);
        ToUiStateHandler("ForwardListEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiForwardListEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiForwardListEventHandler_EvAddToForwardListResult(h, id));
    }

    @Implementation
    protected static void CSFoneClientManager_RemoveFromForwardListA(long self, CSFoneClientManager proxy, int opq, long buddy, CSFoneBuddyId buddyProxy)
    {
        int i = IndexOfId(ForwardList(), buddy);
        if (i >= 0)
            ForwardList().remove(i);
        final long id = EngineStandIn.Copy(buddy);
        ToUiStateHandler("ForwardListEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiForwardListEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiForwardListEventHandler_EvRemoveFromForwardListResult(h, id));
    }

    // ****************************
    // Buddies: directory search
    // ****************************
    private static final String DIRECTORY = "directory";

    /** Stands for the directory server holding an entry: the number 'strNumber' of 'strFirstName' 'strLastName'. */
    public static void DirectoryEntry(String strNumber, String strFirstName, String strLastName)
    {
        long buddy = new_CSFoneBuddy__SWIG_1(new_CSFoneBuddyId__SWIG_1("tel:" + strNumber), null);
        SetAttribute(buddy, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_FIRST, strFirstName);
        SetAttribute(buddy, CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_LAST, strLastName);
        List(EngineStandIn.Instance("CSFoneClientManager"), DIRECTORY).add(buddy);
    }

    /**
     * The engine asks the directory for the entries whose name or number holds the query (any
     * case) and reports them, on the main looper, unless the search is cancelled before.
     */
    @Implementation
    protected static boolean CSFoneClientManager_RequestDirectorySearch(long self, CSFoneClientManager proxy, String query, int[] ropqSearchId)
    {
        if (query == null || query.isEmpty())
            return false;
        Object last = EngineStandIn.Prop(self, "lastSearchId");
        final int id = (last instanceof Integer ? (Integer) last : 0) + 1;
        EngineStandIn.SetProp(self, "lastSearchId", id);
        if (ropqSearchId != null && ropqSearchId.length > 0)
            ropqSearchId[0] = id;
        String q = query.toLowerCase(java.util.Locale.ROOT);
        final long found = EngineStandIn.Create("CVectorPtrSFoneBuddy");
        for (long buddy : List(self, DIRECTORY))
            if ((EngineStandIn.Text(CSFoneBuddy_GetDisplayName(buddy, null)) + "\n" + PhoneNumber(Key(buddy))).toLowerCase(java.util.Locale.ROOT).contains(q))
                EngineStandIn.Get(found).items.add(EngineStandIn.Copy(buddy));
        List(self, "pendingSearches").add((long) id);
        ToUiStateHandler("DirectorySearchEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiDirectorySearchEventHandler h) -> {
            if (List(self, "pendingSearches").remove((Long) (long) id))
                SFoneEngineJNI.SwigDirector_ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCompleted(h, id, found, EngineStandIn.Get(found).items.size(), 200,
                    EngineStandIn.NewString("OK"), 0);
        });
        return true;
    }

    /** A search not answered yet is dropped and reported cancelled; one answered or unknown is not. */
    @Implementation
    protected static boolean CSFoneClientManager_CancelDirectorySearch(long self, CSFoneClientManager proxy, final int opqSearchId)
    {
        if (!List(self, "pendingSearches").remove((Long) (long) opqSearchId))
            return false;
        ToUiStateHandler("DirectorySearchEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiDirectorySearchEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCancelled(h, opqSearchId));
        return true;
    }

    // ****************************
    // Buddies: call distribution groups (CDG)
    // ****************************
    private static final String CDG_GROUPS = "cdgGroups";

    /** Stands for the CDG server having the group 'strGroupId' ('strDisplayName'), the user offline in it. */
    public static void CdgGroup(String strGroupId, String strDisplayName)
    {
        long entry = EngineStandIn.Create("SSFoneCdgGroupEntry");
        EngineStandIn.SetProp(entry, "GroupId", strGroupId);
        EngineStandIn.SetProp(entry, "GroupDisplayName", strDisplayName);
        EngineStandIn.SetProp(entry, "UserState", com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE.swigValue());
        List(EngineStandIn.Instance("CSFoneClientManager"), CDG_GROUPS).add(entry);
    }

    private static long CdgResult(long uCode, String strDescription)
    {
        long result = EngineStandIn.Create("SSFoneCdgOperationResult");
        EngineStandIn.SetProp(result, "ResultCode", uCode);
        EngineStandIn.SetProp(result, "ResultDescription", strDescription);
        return result;
    }

    @Implementation
    protected static boolean SSFoneCdgOperationResult_IsError(long self, com.garderix.m5f.Common.Library.Swig.SSFoneCdgOperationResult proxy)
    {
        Object code = EngineStandIn.Prop(self, "ResultCode");
        return !(code instanceof Number) || ((Number) code).longValue() >= 300;
    }

    /** The engine answers with the server's groups, each with the user's state in it. */
    @Implementation
    protected static boolean CSFoneClientManager_GetCdgListA(long self, CSFoneClientManager proxy, final int opq, long msisdn, CString msisdnProxy)
    {
        final long entries = EngineStandIn.Create("CVectorSSFoneCdgGroupEntry");
        for (long entry : List(self, CDG_GROUPS))
            EngineStandIn.Get(entries).items.add(EngineStandIn.Copy(entry));
        final long result = CdgResult(200, "OK");
        ToUiStateHandler("CdgEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiCdgEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiCdgEventHandler_EvGetCdgListResult(h, opq, result, entries));
        return true;
    }

    /** The user is online when online in any group. */
    @Implementation
    protected static boolean CSFoneClientManager_GetCdgGlobalUserStateA(long self, CSFoneClientManager proxy, final int opq, long msisdn, CString msisdnProxy)
    {
        com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState eState = com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE;
        for (long entry : List(self, CDG_GROUPS))
            if (Integer.valueOf(com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState.eCDG_USER_STATE_ONLINE.swigValue()).equals(EngineStandIn.Prop(entry, "UserState")))
                eState = com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState.eCDG_USER_STATE_ONLINE;
        final int nState = eState.swigValue();
        final long result = CdgResult(200, "OK");
        ToUiStateHandler("CdgEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiCdgEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiCdgEventHandler_EvGetCdgGlobalUserStateResult(h, opq, result, nState));
        return true;
    }

    /** The server sets the user's state in the group; a group it doesn't have gives 404. */
    @Implementation
    protected static boolean CSFoneClientManager_SetCdgUserStateA(long self, CSFoneClientManager proxy, final int opq, long msisdn, CString msisdnProxy,
        long groupMsisdn, CString groupMsisdnProxy, int eUserState)
    {
        long found = 0;
        for (long entry : List(self, CDG_GROUPS))
            if (EngineStandIn.Text(groupMsisdn).equals(EngineStandIn.Prop(entry, "GroupId")))
                found = entry;
        if (found != 0)
            EngineStandIn.SetProp(found, "UserState", eUserState);
        final long result = (found != 0 ? CdgResult(200, "OK") : CdgResult(404, "Not Found"));
        ToUiStateHandler("CdgEventHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiCdgEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiCdgEventHandler_EvSetCdgUserStateResult(h, opq, result));
        return true;
    }

    // ****************************
    // Activity log
    // ****************************
    /** The event type bits of the activity log: a direction or outcome, and a kind of activity. */
    private static final long OUTBOUND = 0x1, INBOUND = 0x2, MISSED = 0x4, FAILED = 0x8, DECLINED = 0x10, BLOCKED = 0x20,
        VOICE_CALL = 0x100, VIDEO_CALL = 0x200, LIVE_VIDEO = 0x400, CHAT = 0x800, FILE_TRANSFER = 0x2000, ALL = 0x3FFF;
    private static final String LOG_ENTRIES = "entries";
    private static final String LOG_FILTER = "filter";

    @Implementation protected static long uOUTBOUND_ACTIVITY_LOG_get() { return OUTBOUND; }
    @Implementation protected static long uINBOUND_ACTIVITY_LOG_get() { return INBOUND; }
    @Implementation protected static long uMISSED_ACTIVITY_LOG_get() { return MISSED; }
    @Implementation protected static long uFAILED_ACTIVITY_LOG_get() { return FAILED; }
    @Implementation protected static long uDECLINED_ACTIVITY_LOG_get() { return DECLINED; }
    @Implementation protected static long uBLOCKED_ACTIVITY_LOG_get() { return BLOCKED; }
    @Implementation protected static long uVOICE_CALL_ACTIVITY_LOG_get() { return VOICE_CALL; }
    @Implementation protected static long uVIDEO_CALL_ACTIVITY_LOG_get() { return VIDEO_CALL; }
    @Implementation protected static long uLIVE_VIDEO_ACTIVITY_LOG_get() { return LIVE_VIDEO; }
    @Implementation protected static long uCHAT_ACTIVITY_LOG_get() { return CHAT; }
    @Implementation protected static long uFILE_TRANSFER_ACTIVITY_LOG_get() { return FILE_TRANSFER; }

    /** The engine notifies of missed calls and of new voicemail unless told not to. */
    @Implementation
    protected static boolean CSFoneSettings_GetNotificationMissedCallEnable(long self, CSFoneSettings proxy)
    {
        return !Boolean.FALSE.equals(EngineStandIn.Prop(self, "NotificationMissedCallEnable"));
    }

    @Implementation
    protected static boolean CSFoneSettings_GetNotificationVoicemailEnable(long self, CSFoneSettings proxy)
    {
        return !Boolean.FALSE.equals(EngineStandIn.Prop(self, "NotificationVoicemailEnable"));
    }

    private static long Log()
    {
        return EngineStandIn.Instance("CActivityLog");
    }

    @Implementation
    protected static long CSFoneClientManager_GetActivityLog(long self, CSFoneClientManager proxy)
    {
        return Log();
    }

    private static long Type(long event)
    {
        Object type = EngineStandIn.Prop(event, "EventType");
        return (type instanceof Number ? ((Number) type).longValue() : 0);
    }

    @Implementation
    protected static boolean SActivityLogEvent_IsEventType(long self, SActivityLogEvent proxy, long uType)
    {
        return (Type(self) & uType) != 0;
    }

    /** A missed call: an incoming voice or video call that nobody answered. */
    @Implementation
    protected static boolean SActivityLogEvent_IsMissedCallEvent(long self, SActivityLogEvent proxy)
    {
        return (Type(self) & MISSED) != 0 && (Type(self) & (VOICE_CALL | VIDEO_CALL)) != 0;
    }

    /**
     * An ended call becomes an event of the log: the engine hands it to the app (eNEW_LOG_ENTRY,
     * through an entry handler the app may complete it with), then keeps it once the app is done.
     */
    private static void LogCall(long call)
    {
        Object kind = EngineStandIn.Prop(call, "ActivityType");
        long type = (Integer.valueOf(EActivityType.eAT_VIDEO_CALL.swigValue()).equals(kind) ? VIDEO_CALL
                     : Integer.valueOf(EActivityType.eAT_LIVE_VIDEO_STREAM.swigValue()).equals(kind) ? LIVE_VIDEO : VOICE_CALL);
        Object reason = EngineStandIn.Prop(call, "TerminationReason");
        if (!Integer.valueOf(CCallActivity.ECallType.eINCOMING_CALL.swigValue()).equals(EngineStandIn.Prop(call, "CallType")))
            type |= OUTBOUND;
        else if (!Boolean.TRUE.equals(EngineStandIn.Prop(call, "Unanswered")))
            type |= INBOUND;
        else if (Integer.valueOf(com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason.eCALL_TERMINATED_DECLINED.swigValue()).equals(reason))
            type |= DECLINED;
        else
            type |= MISSED;
        long event = EngineStandIn.Create("SActivityLogEvent");
        Object last = EngineStandIn.Prop(Log(), "lastId");
        long id = (last instanceof Long ? (Long) last : 0) + 1;
        EngineStandIn.SetProp(Log(), "lastId", id);
        EngineStandIn.SetProp(event, "Id", id);
        EngineStandIn.SetProp(event, "EventType", type);
        EngineStandIn.SetProp(event, "Peer", String.valueOf(EngineStandIn.Prop(call, "Number")));
        EngineStandIn.SetProp(event, "FreeText", (EngineStandIn.Prop(call, "Name") instanceof String ? EngineStandIn.Prop(call, "Name") : ""));
        EngineStandIn.SetProp(event, "Length", CCallActivity_GetTimeElapsed(call, null));
        EngineStandIn.SetProp(event, "StartTime", DateTime((Long) EngineStandIn.Prop(call, "StartTimeMs")));
        long handler = EngineStandIn.Create("IActivityLogEntryHandler");
        EngineStandIn.SetProp(handler, "entry", event);
        Bundle bundle = new Bundle();
        bundle.putLong("pIActivityLogEntryHandler", handler);
        Signal(CSFoneClientManager.ESignalID.eNEW_LOG_ENTRY, bundle);
    }

    @Implementation
    protected static long IActivityLogEntryHandler_GetLogEntry(long self, com.garderix.m5f.Common.Library.Swig.IActivityLogEntryHandler proxy)
    {
        Object event = EngineStandIn.Prop(self, "entry");
        return (event instanceof Long ? (Long) event : 0);
    }

    /** The app is done with the new entry: the log keeps it first, and the app hears the log changed. */
    @Implementation
    protected static void IActivityLogEntryHandler_UpdateCompleteA(long self, com.garderix.m5f.Common.Library.Swig.IActivityLogEntryHandler proxy)
    {
        Object event = EngineStandIn.Prop(self, "entry");
        EngineStandIn.Drop(self);
        if (!(event instanceof Long))
            return;
        List(Log(), LOG_ENTRIES).add(0, (Long) event);
        Signal(CSFoneClientManager.ESignalID.eLOG_ENTRIES_UPDATED, new Bundle());
    }

    private static void Fill(long list, List<Long> events)
    {
        EngineStandIn.Obj out = EngineStandIn.Get(list);
        if (out == null)
            return;
        out.items.clear();
        for (long event : events)
            out.items.add(EngineStandIn.Copy(event));
    }

    @Implementation
    protected static void CActivityLog_GetAllLogs(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy, long list,
        com.garderix.m5f.Common.Library.Swig.CVListSActivityLogEvent listProxy)
    {
        Fill(list, List(self, LOG_ENTRIES));
    }

    /** The events whose peer or free text holds the query (any case); all for an empty query. */
    @Implementation
    protected static void CActivityLog_GetSearchedLogs(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy, String query, long list,
        com.garderix.m5f.Common.Library.Swig.CVListSActivityLogEvent listProxy)
    {
        String q = (query == null ? "" : query.toLowerCase(java.util.Locale.ROOT));
        List<Long> found = new ArrayList<>();
        for (long event : List(self, LOG_ENTRIES))
            if ((EngineStandIn.Prop(event, "Peer") + "\n" + EngineStandIn.Prop(event, "FreeText")).toLowerCase(java.util.Locale.ROOT).contains(q))
                found.add(event);
        Fill(list, found);
    }

    @Implementation
    protected static void CActivityLog_GetContactLogs(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy, String contactId, long list,
        com.garderix.m5f.Common.Library.Swig.CVListSActivityLogEvent listProxy)
    {
        List<Long> found = new ArrayList<>();
        for (long event : List(self, LOG_ENTRIES))
            if (contactId != null && contactId.equals(EngineStandIn.Prop(event, "ContactId")))
                found.add(event);
        Fill(list, found);
    }

    @Implementation
    protected static long CActivityLog_GetCurrentFilter(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy)
    {
        Object filter = EngineStandIn.Prop(self, LOG_FILTER);
        return (filter instanceof Long ? (Long) filter : ALL);
    }

    /** The events that the filter lets through: those whose type bits all stand in it. */
    private static List<Long> Filtered(long log)
    {
        long filter = CActivityLog_GetCurrentFilter(log, null);
        List<Long> found = new ArrayList<>();
        for (long event : List(log, LOG_ENTRIES))
            if ((Type(event) & filter) == Type(event))
                found.add(event);
        return found;
    }

    @Implementation
    protected static int CActivityLog_SetFilter(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy, long uFilter)
    {
        EngineStandIn.SetProp(self, LOG_FILTER, uFilter);
        return Filtered(self).size();
    }

    @Implementation
    protected static int CActivityLog_GetFilteredLogSize(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy)
    {
        return Filtered(self).size();
    }

    @Implementation
    protected static boolean CActivityLog_GetFilteredEntry(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy, long index, long event,
        SActivityLogEvent eventProxy)
    {
        List<Long> found = Filtered(self);
        EngineStandIn.Obj out = EngineStandIn.Get(event);
        if (index < 0 || index >= found.size() || out == null)
            return false;
        out.props.putAll(EngineStandIn.Get(found.get((int) index)).props);
        return true;
    }

    @Implementation
    protected static boolean CActivityLog_EraseAllFilteredEntries(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy)
    {
        return List(self, LOG_ENTRIES).removeAll(Filtered(self));
    }

    @Implementation
    protected static boolean CActivityLog_EraseAllDatabase(long self, com.garderix.m5f.Common.Library.Swig.CActivityLog proxy)
    {
        List(self, LOG_ENTRIES).clear();
        return true;
    }

    // ****************************
    // Local black list: numbers and the activities blocked for each
    // ****************************
    /** The black list's numbers, in the order added, each with its bitmask of blocked activities. */
    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Long> BlackList()
    {
        long list = EngineStandIn.Instance("ISFoneLocalBlackList");
        java.util.Map<String, Long> numbers = (java.util.Map<String, Long>) EngineStandIn.Prop(list, "numbers");
        if (numbers == null)
        {
            numbers = new java.util.LinkedHashMap<>();
            EngineStandIn.SetProp(list, "numbers", numbers);
        }
        return numbers;
    }

    @Implementation
    protected static long CSFoneClientManager_GetLocalBlackList(long self, CSFoneClientManager proxy)
    {
        return EngineStandIn.Instance("ISFoneLocalBlackList");
    }

    /** Adding a number already listed replaces its bitmask. */
    @Implementation
    protected static void ISFoneLocalBlackList_AddNumber(long self, ISFoneLocalBlackList proxy, long number, CString numberProxy, long uBitmask)
    {
        BlackList().put(EngineStandIn.Text(number), uBitmask);
    }

    @Implementation
    protected static void ISFoneLocalBlackList_RemoveNumber(long self, ISFoneLocalBlackList proxy, long number, CString numberProxy)
    {
        BlackList().remove(EngineStandIn.Text(number));
    }

    @Implementation
    protected static void ISFoneLocalBlackList_GetNumbers(long self, ISFoneLocalBlackList proxy, long vec, CVectorCString vecProxy)
    {
        for (String number : BlackList().keySet())
            EngineStandIn.Get(vec).items.add(EngineStandIn.NewString(number));
    }

    @Implementation
    protected static long ISFoneLocalBlackList_GetBlockedActivities(long self, ISFoneLocalBlackList proxy, long number, CString numberProxy)
    {
        Long uBitmask = BlackList().get(EngineStandIn.Text(number));
        return (uBitmask == null ? 0 : uBitmask);
    }

    /** A number is found by its digits, however it was written. */
    private static boolean IsBlackListed(String strNumber, ISFoneLocalBlackList.EActivityBitmask eActivity)
    {
        String digits = strNumber.replaceAll("[^0-9]", "");
        for (java.util.Map.Entry<String, Long> entry : BlackList().entrySet())
            if (!digits.isEmpty() && entry.getKey().replaceAll("[^0-9]", "").equals(digits) && (entry.getValue() & eActivity.swigValue()) != 0)
                return true;
        return false;
    }

    // ****************************
    // Preconfigured providers: the providers document (EngineProviders)
    // ****************************
    @Implementation
    protected static long new_CPreconfiguredProviders(String pszDefaultPath, String pszLocalFilename)
    {
        return EngineProviders.New(pszDefaultPath, pszLocalFilename);
    }

    @Implementation
    protected static void CPreconfiguredProviders_UpdateProvidersDocument(long self, CPreconfiguredProviders proxy, long document, CString documentProxy)
    {
        EngineProviders.Update(self, EngineStandIn.Text(document));
    }

    @Implementation
    protected static void CPreconfiguredProviders_LoadProvidersDocument(long self, CPreconfiguredProviders proxy)
    {
        EngineProviders.Load(self);
    }

    /** Fills an out string with 'text'. */
    private static void Out(long str, String text)
    {
        EngineStandIn.Obj out = EngineStandIn.Get(str);
        if (out != null)
            out.text = text;
    }

    /** The document's images URL, else the settings' default one. */
    @Implementation
    protected static void CPreconfiguredProviders_GetBaseImagesUrl(long self, CPreconfiguredProviders proxy, long url, CString urlProxy)
    {
        String strUrl = EngineProviders.ImagesUrl(self);
        if (strUrl.isEmpty())
        {
            CString cstrDefault = new CString("");
            new CSFoneSettings(EngineStandIn.Instance("CSFoneSettings"), false).GetProviderDefaultImagesBaseUrl(cstrDefault);
            strUrl = cstrDefault.CStr();
        }
        Out(url, strUrl);
    }

    @Implementation
    protected static long CPreconfiguredProviders_GetCountryCount(long self, CPreconfiguredProviders proxy)
    {
        return EngineProviders.CountryCount(self);
    }

    @Implementation
    protected static void CPreconfiguredProviders_GetCountryName(long self, CPreconfiguredProviders proxy, long uCountry, long name, CString nameProxy)
    {
        Out(name, EngineProviders.Field(EngineProviders.Country(self, uCountry), 1));
    }

    @Implementation
    protected static void CPreconfiguredProviders_GetCountryFlagImageFilename(long self, CPreconfiguredProviders proxy, long uCountry, long file, CString fileProxy)
    {
        Out(file, EngineProviders.Field(EngineProviders.Country(self, uCountry), 2));
    }

    @Implementation
    protected static long CPreconfiguredProviders_GetProviderCount(long self, CPreconfiguredProviders proxy, long uCountry)
    {
        return EngineProviders.ProviderCount(self, uCountry);
    }

    @Implementation
    protected static void CPreconfiguredProviders_GetProviderName(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider, long name, CString nameProxy)
    {
        Out(name, EngineProviders.Field(EngineProviders.Provider(self, uCountry, uProvider), 1));
    }

    @Implementation
    protected static void CPreconfiguredProviders_GetProviderIconFilename(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider, long file, CString fileProxy)
    {
        Out(file, EngineProviders.Field(EngineProviders.Provider(self, uCountry, uProvider), 2));
    }

    @Implementation
    protected static void CPreconfiguredProviders_GetProviderHomePageUrl(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider, long url, CString urlProxy)
    {
        Out(url, EngineProviders.Field(EngineProviders.Provider(self, uCountry, uProvider), 3));
    }

    @Implementation
    protected static boolean CPreconfiguredProviders_ProviderHasConfigurableRegistrar(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider)
    {
        return EngineProviders.IsConfigurable(EngineProviders.Provider(self, uCountry, uProvider), "registrar");
    }

    @Implementation
    protected static boolean CPreconfiguredProviders_ProviderHasConfigurableAuthName(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider)
    {
        return EngineProviders.IsConfigurable(EngineProviders.Provider(self, uCountry, uProvider), "authname");
    }

    @Implementation
    protected static boolean CPreconfiguredProviders_ProviderHasConfigurableProxy(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider)
    {
        return EngineProviders.IsConfigurable(EngineProviders.Provider(self, uCountry, uProvider), "proxy");
    }

    @Implementation
    protected static boolean CPreconfiguredProviders_FillSFoneAccountSettings(long self, CPreconfiguredProviders proxy, long uCountry, long uProvider, long account,
        CSFoneAccountSettings accountProxy)
    {
        return EngineProviders.Fill(self, uCountry, uProvider, account);
    }

    // ****************************
    // Traces: the trace nodes and their levels; the app's trace lines in the engine's trace file
    // ****************************
    private static final String TRACE_LEVELS = "TraceLevels";
    /** The level of a node never set: up to level 4 (info). */
    private static final int DEFAULT_TRACE_LEVEL = EMxTraceLevel.eLEVEL4.swigValue();
    /** The engine's trace file, in the app's files folder: the one the app's trace viewer reads. */
    private static final String TRACE_FILE = "Media5-fone_Traces.txt";
    /** The node that the app's trace lines (CSFoneUiHelper.MxTrace) are traced under. */
    private static final String APP_TRACE_NODE = "CSFoneUiHelper";

    /** The levels by node: one node per engine class that the stand-in answers here, by its natives' names. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> TraceLevels(long h)
    {
        Map<String, Integer> levels = (Map<String, Integer>) EngineStandIn.Prop(h, TRACE_LEVELS);
        if (levels == null)
        {
            levels = new TreeMap<>();
            for (Method m : ShadowSFoneEngineJNI.class.getDeclaredMethods())
            {
                String strName = m.getName().replaceFirst("^(new|delete)_", "");
                String strClass = strName.substring(0, Math.max(0, strName.indexOf('_')));
                if (m.isAnnotationPresent(Implementation.class) && strClass.matches("[CIS][A-Z]\\w*"))
                    levels.put(strClass, DEFAULT_TRACE_LEVEL);
            }
            EngineStandIn.SetProp(h, TRACE_LEVELS, levels);
        }
        return levels;
    }

    @Implementation
    protected static void CSFoneSettings_GetTraceNodes(long self, CSFoneSettings proxy, long nodes, CVectorSTraceNodeSetting nodesProxy)
    {
        EngineStandIn.Obj out = EngineStandIn.Get(nodes);
        out.items.clear();
        for (Map.Entry<String, Integer> level : TraceLevels(self).entrySet())
        {
            long node = EngineStandIn.Create("STraceNodeSetting");
            EngineStandIn.SetProp(node, "TraceNode", level.getKey());
            EngineStandIn.SetProp(node, "TraceLevel", level.getValue());
            EngineStandIn.SetProp(node, "ApplyRecursively", false);
            out.items.add(node);
        }
    }

    /** The settings keep the level of a node they have; false for another node. */
    @Implementation
    protected static boolean CSFoneSettings_SetTraceNodeLevel(long self, CSFoneSettings proxy, long node, CString nodeProxy, int eLevel)
    {
        Map<String, Integer> levels = TraceLevels(self);
        if (!levels.containsKey(EngineStandIn.Text(node)))
            return false;
        levels.put(EngineStandIn.Text(node), eLevel);
        return true;
    }

    /** The engine traces from now on at the levels of the settings. */
    @Implementation
    protected static boolean CSFoneClientManager_SynchronizeNodeSettings(long self, CSFoneClientManager proxy)
    {
        EngineStandIn.SetProp(self, TRACE_LEVELS, new TreeMap<>(TraceLevels(EngineStandIn.Instance("CSFoneSettings"))));
        return true;
    }

    /**
     * An app's trace line of level 'nLevel' is written to the trace file when its node's level
     * takes it (every level, or levels up to the one set); true when written.
     */
    @Implementation
    protected static synchronized boolean CSFoneUiHelper_MxTrace(int nLevel, String szMessage)
    {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Integer level = TraceLevels(EngineStandIn.Instance("CSFoneClientManager")).get(APP_TRACE_NODE);
        if (app == null || level == null || level == 0 || (level != -1 && (1L << nLevel) > level))
            return false;
        String strLine = java.time.LocalDateTime.now() + " L" + nLevel + " " + szMessage + "\n";
        try
        {
            java.nio.file.Files.write(new java.io.File(app.getFilesDir(), TRACE_FILE).toPath(), strLine.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                                      java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        }
        catch (java.io.IOException e)
        {
            return false;
        }
        return true;
    }

    /** Empties the engine's network trace files of a kind (Sip, Http): the current one and its rotations. */
    private static void ClearTraces(String strKind)
    {
        for (int n = 0; n <= 9; ++n)
            new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Media5-fone_" + strKind + "Traces_" + n + ".txt").delete();
    }

    @Implementation
    protected static void CSFoneClientManager_ClearSipTraces(long self, CSFoneClientManager proxy)
    {
        ClearTraces("Sip");
    }

    @Implementation
    protected static void CSFoneClientManager_ClearHttpTraces(long self, CSFoneClientManager proxy)
    {
        ClearTraces("Http");
    }

    /** Writes 'strLine' to the engine's current network trace file of a kind (Sip, Http), as the engine traces what it sends and gets. */
    static synchronized void NetworkTrace(String strKind, String strLine)
    {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == null)
            return;
        try
        {
            java.nio.file.Files.write(new java.io.File(app.getFilesDir(), "Media5-fone_" + strKind + "Traces_0.txt").toPath(),
                                      (java.time.LocalDateTime.now() + " " + strLine + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8),
                                      java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        }
        catch (java.io.IOException e)
        {
            // The engine goes on without its trace.
        }
    }

    /**
     * The SIP trace of a request of the active account (none without one) to 'strTo' (a number or user at the account's
     * registrar, a URI as it is; null: the account's own address) and its final answer 'nStatus'.
     */
    private static void SipTrace(String strMethod, String strTo, int nStatus)
    {
        long account = CSFoneSettings_GetActiveAccount(EngineStandIn.Instance("CSFoneSettings"), null);
        if (account == 0)
            return;
        CSFoneAccountSettings a = new CSFoneAccountSettings(account, false);
        String strUser = (strTo == null ? a.GetUsername().CStr() : strTo);
        String strUri = (strUser.contains(":") ? strUser : "sip:" + strUser + (a.GetRegistrarAddress().CStr().isEmpty() ? "" : "@" + a.GetRegistrarAddress().CStr()));
        String strReason = (nStatus == 200 ? "OK" : nStatus == 408 ? "Request Timeout" : nStatus == 486 ? "Busy Here" : nStatus == 603 ? "Decline" : "Request Terminated");
        NetworkTrace("Sip", strMethod + " " + strUri + " -> " + nStatus + " " + strReason);
    }

    /** The SIP trace of a call that ends: its BYE once answered, else its INVITE's answer (declined, busy, else cancelled). */
    private static void CallEndTrace(long call)
    {
        Object eReason = EngineStandIn.Prop(call, "TerminationReason");
        int nStatus = (EngineStandIn.Prop(call, "EstablishedTimeMs") != null ? 200
                       : Integer.valueOf(com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason.eCALL_TERMINATED_DECLINED.swigValue()).equals(eReason) ? 603
                       : Integer.valueOf(com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason.eCALL_TERMINATED_USER_BUSY.swigValue()).equals(eReason) ? 486 : 487);
        SipTrace(nStatus == 200 ? "BYE" : "INVITE", String.valueOf(EngineStandIn.Prop(call, "Number")), nStatus);
    }

    // ****************************
    // Network diagnostic: rows computed from the network the app reported and the accounts
    // ****************************
    private static final String DIAGNOSTIC_ROWS = "rows";

    /**
     * The network the app reports. Once it is lost, the running engine drops the accounts' registration (and its refresh) and
     * reports it as it reports a registration; once a connection is reported again, it registers again.
     */
    @Implementation
    protected static void CSFoneClientManager_SetConnectionStateA(long self, CSFoneClientManager proxy, int eState, int eApType)
    {
        boolean bWasLost = NetworkLost(self);
        EngineStandIn.SetProp(self, "ConnectionState", eState);
        EngineStandIn.SetProp(self, "ConnectionType", eApType);
        DiagnosticChanged();
        if (NetworkLost(self) == bWasLost || !Boolean.TRUE.equals(EngineStandIn.Prop(self, "EngineStarted"))
            || !Boolean.TRUE.equals(EngineStandIn.Prop(self, "RegistrationAllowed")))
            return;
        if (bWasLost)
        {
            Register();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("eStatus", ERegistrationStatus.eRS_UNREGISTERED.ordinal());
        Signal(CSFoneClientManager.ESignalID.eREGISTRATION_STATUS, bundle);
        ScheduleRefresh(0);
    }

    /** Whether the last connection state that the app reported is a lost one. */
    private static boolean NetworkLost(long manager)
    {
        return Integer.valueOf(EAPConnectionState.eAP_CONNECTION_LOST.swigValue()).equals(EngineStandIn.Prop(manager, "ConnectionState"));
    }

    @Implementation
    protected static void CSFoneClientManager_SetTelephonyNetworkTypeA(long self, CSFoneClientManager proxy, int eType)
    {
        EngineStandIn.SetProp(self, "TelephonyNetworkType", eType);
    }

    @Implementation
    protected static long CSFoneClientManager_GetNetworkDiagnosticReader(long self, CSFoneClientManager proxy)
    {
        return EngineStandIn.Instance("ISFoneNetworkDiagnosticReader");
    }

    /** The network row: the last connection state and type that the app reported (the mobile network's type for mobile data). */
    private static Object[] NetworkRow(long manager)
    {
        Object eState = EngineStandIn.Prop(manager, "ConnectionState");
        if (!(eState instanceof Integer))
            return new Object[] { "Network", ISFoneNetworkDiagnosticReader.EState.eSTATE_UNKNOWN, "No network reported" };
        EAPType eType = EAPType.swigToEnum((Integer) EngineStandIn.Prop(manager, "ConnectionType"));
        Object eMobile = EngineStandIn.Prop(manager, "TelephonyNetworkType");
        String strType = (eType == EAPType.eAP_TYPE_WLAN ? "Wi-Fi" : eType == EAPType.eAP_TYPE_GPRS ? "Mobile data" : "Wi-Fi and mobile data");
        if (eType == EAPType.eAP_TYPE_GPRS && eMobile instanceof Integer)
            strType += " (" + ETelephonyNetworkType.swigToEnum((Integer) eMobile).name().replace("eTELEPHONY_NETWORK_TYPE_", "") + ")";
        switch (EAPConnectionState.swigToEnum((Integer) eState))
        {
            case eAP_CONNECTION_ACTIVE:
                return new Object[] { "Network", ISFoneNetworkDiagnosticReader.EState.eSTATE_SUCCESS, strType + ": connected" };
            case eAP_CONNECTION_LOOSING:
                return new Object[] { "Network", ISFoneNetworkDiagnosticReader.EState.eSTATE_WARNING, strType + ": connection weakening" };
            default:
                return new Object[] { "Network", ISFoneNetworkDiagnosticReader.EState.eSTATE_FAILURE, strType + ": connection lost" };
        }
    }

    /**
     * An account's row (by its name, else its user name): its server and transport, and its registration: the active account is
     * registered while the engine runs with registration allowed and the network is not lost.
     */
    private static Object[] AccountRow(long manager, long settings, long account, boolean bNetworkLost)
    {
        CSFoneAccountSettings a = new CSFoneAccountSettings(account, false);
        String strServer = "Server " + a.GetRegistrarAddress().CStr() + (a.GetRegistrarPort() != 0 ? ":" + a.GetRegistrarPort() : "")
            + " (" + a.GetSipTransport().name().substring(1) + "): ";
        String strTitle = "Account " + (a.GetAccountName().CStr().isEmpty() ? a.GetUsername().CStr() : a.GetAccountName().CStr());
        if (!a.IsEnabled())
            return new Object[] { strTitle, ISFoneNetworkDiagnosticReader.EState.eSTATE_UNKNOWN, strServer + "account disabled" };
        boolean bRegistered = Boolean.TRUE.equals(EngineStandIn.Prop(manager, "EngineStarted")) && Boolean.TRUE.equals(EngineStandIn.Prop(manager, "RegistrationAllowed"))
            && CSFoneSettings_GetActiveAccount(settings, null) == account && !bNetworkLost;
        return new Object[] { strTitle, (bRegistered ? ISFoneNetworkDiagnosticReader.EState.eSTATE_SUCCESS : ISFoneNetworkDiagnosticReader.EState.eSTATE_FAILURE),
                              strServer + (bRegistered ? "registered" : "not registered") };
    }

    /** The diagnostic's rows: the network, then each account. */
    private static List<Object[]> DiagnosticRows()
    {
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        long settings = EngineStandIn.Instance("CSFoneSettings");
        List<Object[]> rows = new ArrayList<>();
        rows.add(NetworkRow(manager));
        boolean bLost = rows.get(0)[1] == ISFoneNetworkDiagnosticReader.EState.eSTATE_FAILURE;
        for (long account : Accounts(settings))
            rows.add(AccountRow(manager, settings, account, bLost));
        return rows;
    }

    /** The rows, computed again. */
    @Implementation
    protected static void ISFoneNetworkDiagnosticReader_Refresh(long self, ISFoneNetworkDiagnosticReader proxy)
    {
        EngineStandIn.SetProp(self, DIAGNOSTIC_ROWS, DiagnosticRows());
    }

    /**
     * After the network or a registration changes, the engine's diagnostic fails while one of its rows fails: the app hears
     * (eNETWORK_DIAGNOSTIC_FAILURE_CHANGE) when it turns failing and when it passes again.
     */
    private static void DiagnosticChanged()
    {
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        boolean bFailure = false;
        for (Object[] row : DiagnosticRows())
            bFailure |= (row[1] == ISFoneNetworkDiagnosticReader.EState.eSTATE_FAILURE);
        if (bFailure == Boolean.TRUE.equals(EngineStandIn.Prop(manager, "DiagnosticFailure")))
            return;
        EngineStandIn.SetProp(manager, "DiagnosticFailure", bFailure);
        Bundle bundle = new Bundle();
        bundle.putBoolean("bFailure", bFailure);
        Signal(CSFoneClientManager.ESignalID.eNETWORK_DIAGNOSTIC_FAILURE_CHANGE, bundle);
    }

    @Implementation
    protected static void ISFoneNetworkDiagnosticReader_Release(long self, ISFoneNetworkDiagnosticReader proxy)
    {
        EngineStandIn.SetProp(self, DIAGNOSTIC_ROWS, null);
    }

    @SuppressWarnings("unchecked")
    private static Object DiagnosticCell(long reader, long uIndex, int nCell)
    {
        List<Object[]> rows = (List<Object[]>) EngineStandIn.Prop(reader, DIAGNOSTIC_ROWS);
        return (rows != null && uIndex >= 0 && uIndex < rows.size() ? rows.get((int) uIndex)[nCell] : null);
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected static long ISFoneNetworkDiagnosticReader_GetCount(long self, ISFoneNetworkDiagnosticReader proxy)
    {
        List<Object[]> rows = (List<Object[]>) EngineStandIn.Prop(self, DIAGNOSTIC_ROWS);
        return (rows == null ? 0 : rows.size());
    }

    @Implementation
    protected static long ISFoneNetworkDiagnosticReader_GetTitle(long self, ISFoneNetworkDiagnosticReader proxy, long uIndex)
    {
        Object title = DiagnosticCell(self, uIndex, 0);
        return EngineStandIn.NewString(title == null ? "" : (String) title);
    }

    @Implementation
    protected static int ISFoneNetworkDiagnosticReader_GetState(long self, ISFoneNetworkDiagnosticReader proxy, long uIndex)
    {
        Object eState = DiagnosticCell(self, uIndex, 1);
        return (eState == null ? ISFoneNetworkDiagnosticReader.EState.eSTATE_UNKNOWN : (ISFoneNetworkDiagnosticReader.EState) eState).swigValue();
    }

    @Implementation
    protected static long ISFoneNetworkDiagnosticReader_GetDetails(long self, ISFoneNetworkDiagnosticReader proxy, long uIndex)
    {
        Object details = DiagnosticCell(self, uIndex, 2);
        return EngineStandIn.NewString(details == null ? "" : (String) details);
    }

    // ****************************
    // Presence: the user's own state and notes, published; buddies' states, reported
    // ****************************
    /** Runs 'event' with the buddy list handler on the main looper, as the engine's events arrive. */
    private static void ToBuddyListHandler(final java.util.function.Consumer<ISFoneUiPresenceBuddyListEventHandler> event)
    {
        ToUiStateHandler("PresenceBuddyListHandler", event);
    }

    /** The engine keeps the state published and reports it as the user's state, confirmed. */
    @Implementation
    protected static void CSFoneClientManager_PublishPresenceStateA(long self, CSFoneClientManager proxy, final int eState)
    {
        SipTrace("PUBLISH", null, 200);
        EngineStandIn.SetProp(self, "PublishedPresenceState", eState);
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceStateUpdate(h, eState, false));
    }

    /** The engine keeps the note published and reports both notes, confirmed. */
    private static void PublishMessage(long self, String strKey, long message)
    {
        SipTrace("PUBLISH", null, 200);
        EngineStandIn.SetProp(self, strKey, EngineStandIn.Text(message));
        final String strPublic = (String) EngineStandIn.Prop(self, "PublishedPublicMessage");
        final String strPrivate = (String) EngineStandIn.Prop(self, "PublishedPrivateMessage");
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceMessageUpdate(h,
            EngineStandIn.NewString(strPublic == null ? "" : strPublic), EngineStandIn.NewString(strPrivate == null ? "" : strPrivate), false, false));
    }

    @Implementation
    protected static void CSFoneClientManager_PublishPresencePublicMessageA(long self, CSFoneClientManager proxy, long message, CString messageProxy)
    {
        PublishMessage(self, "PublishedPublicMessage", message);
    }

    @Implementation
    protected static void CSFoneClientManager_PublishPresencePrivateMessageA(long self, CSFoneClientManager proxy, long message, CString messageProxy)
    {
        PublishMessage(self, "PublishedPrivateMessage", message);
    }

    /**
     * Registered with presence on (in the settings and the account), the engine publishes the
     * user's state (the last one published, else online) and reports it with the user's notes.
     */
    private static void PresenceOnRegistration(long settings, long account)
    {
        if (!Boolean.TRUE.equals(EngineStandIn.Prop(settings, "Presence")) || !Boolean.TRUE.equals(EngineStandIn.Prop(account, "Presence")))
            return;
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        Object eState = EngineStandIn.Prop(manager, "PublishedPresenceState");
        CSFoneClientManager_PublishPresenceStateA(manager, null, (eState instanceof Integer ? (Integer) eState : EPresenceState.eONLINE.swigValue()));
        long note = EngineStandIn.NewString("");
        Object strPublic = EngineStandIn.Prop(manager, "PublishedPublicMessage");
        PublishMessage(manager, "PublishedPublicMessage", (strPublic instanceof String ? EngineStandIn.NewString((String) strPublic) : note));
    }

    // Presence authorization lists: the buddies the user's presence is shown to, or refused to
    private static List<Long> PresenceBlackList()
    {
        return List(EngineStandIn.Instance("CSFoneClientManager"), "presenceBlackList");
    }

    /** The engine refuses the buddy its presence: the buddy leaves its buddy list for the black list; it reports the result. */
    @Implementation
    protected static void CSFoneClientManager_AddToBlackListA(long self, CSFoneClientManager proxy, int opq, long buddy, CSFoneBuddyId buddyProxy)
    {
        int i = IndexOfId(BuddyIds(), buddy);
        if (i >= 0)
            List(self, BUDDIES).remove(i);
        if (IndexOfId(PresenceBlackList(), buddy) < 0)
            PresenceBlackList().add(EngineStandIn.Copy(buddy));
        final long id = EngineStandIn.Copy(buddy);
        ToUiStateHandler("PresenceAuthorizationListHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceAuthorizationListEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvAddToBlackListResult(h, id));
    }

    @Implementation
    protected static void CSFoneClientManager_RemoveFromBlackListA(long self, CSFoneClientManager proxy, int opq, long buddy, CSFoneBuddyId buddyProxy)
    {
        int i = IndexOfId(PresenceBlackList(), buddy);
        if (i >= 0)
            PresenceBlackList().remove(i);
        final long id = EngineStandIn.Copy(buddy);
        ToUiStateHandler("PresenceAuthorizationListHandler", (com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceAuthorizationListEventHandler h) ->
            SFoneEngineJNI.SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromBlackListResult(h, id));
    }

    /** The white list holds the buddies of the buddy list, the black list those refused; each filled with copies. */
    @Implementation
    protected static void CSFoneClientManager_GetLocalPresenceAuthorizationListsS(long self, CSFoneClientManager proxy, long white,
        com.garderix.m5f.Common.Library.Swig.CVectorConstPtrSFoneBuddyId whiteProxy, long black, com.garderix.m5f.Common.Library.Swig.CVectorConstPtrSFoneBuddyId blackProxy)
    {
        EngineStandIn.Get(white).items.clear();
        for (long id : BuddyIds())
            EngineStandIn.Get(white).items.add(EngineStandIn.Copy(id));
        EngineStandIn.Get(black).items.clear();
        for (long id : PresenceBlackList())
            EngineStandIn.Get(black).items.add(EngineStandIn.Copy(id));
    }

    /** The active buddy handler that CSysMgr gave to CSFoneUiStateManager, or null. */
    private static ISFoneUiPresenceActiveBuddyEventHandler ActiveBuddyHandler()
    {
        Object h = EngineStandIn.Prop(EngineStandIn.Instance("CSFoneUiStateManager"), "PresenceActiveBuddyHandler");
        Object director = (h instanceof Long ? EngineStandIn.Director((Long) h) : null);
        return (director instanceof ISFoneUiPresenceActiveBuddyEventHandler ? (ISFoneUiPresenceActiveBuddyEventHandler) director : null);
    }

    /** The user's own buddy, which the engine keeps: made from the active account's user name when first asked for. */
    private static long ActiveBuddy(long manager)
    {
        Object buddy = EngineStandIn.Prop(manager, "ActiveBuddy");
        if (buddy instanceof Long)
            return (Long) buddy;
        long account = CSFoneSettings_GetActiveAccount(EngineStandIn.Instance("CSFoneSettings"), null);
        Object user = (account != 0 ? EngineStandIn.Prop(account, "Username") : null);
        long id = new_CSFoneBuddyId__SWIG_1("sip:" + (user == null ? "" : user));
        long h = new_CSFoneBuddy__SWIG_1(id, null);
        EngineStandIn.SetProp(manager, "ActiveBuddy", h);
        return h;
    }

    /** The engine answers with a copy of the user's own buddy, on the main looper. */
    @Implementation
    protected static void CSFoneClientManager_GetActiveBuddyA(long self, CSFoneClientManager proxy, int opqId)
    {
        final long copy = EngineStandIn.Copy(ActiveBuddy(self));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ActiveBuddyHandler() != null)
                SFoneEngineJNI.SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvGetActiveBuddy(ActiveBuddyHandler(), copy);
        });
    }

    /** The engine keeps the buddy given as the user's own and answers with a copy of it. */
    @Implementation
    protected static void CSFoneClientManager_UpdateActiveBuddyA(long self, CSFoneClientManager proxy, int opqId, long buddy, CSFoneBuddy buddyProxy)
    {
        EngineStandIn.SetProp(self, "ActiveBuddy", EngineStandIn.Copy(buddy));
        final long copy = EngineStandIn.Copy(buddy);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ActiveBuddyHandler() != null)
                SFoneEngineJNI.SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvUpdateActiveBuddyResult(ActiveBuddyHandler(), copy);
        });
    }

    /** Stands for the buddy of number 'strNumber' (a network contact) changing its presence state: the engine reports it. */
    public static void BuddyPresence(String strNumber, final EPresenceState eState)
    {
        final long id = new_CSFoneBuddyId__SWIG_1("tel:" + strNumber);
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceStateUpdate(h, id,
            EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB.swigValue(), eState.swigValue()));
    }

    /** Test hook standing for a buddy's presence: 'strNumber' now has the capabilities 'uCapabilities' (EServiceCapability bits). */
    public static void BuddyCapabilities(String strNumber, final long uCapabilities)
    {
        final long id = new_CSFoneBuddyId__SWIG_1("tel:" + strNumber);
        ToBuddyListHandler(h -> SFoneEngineJNI.SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceCapabilitiesUpdate(h, id,
            EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB.swigValue(), uCapabilities));
    }
}
