package com.garderix.m5f.Language_ja;

public final class R
{
    public static final class string
    {
        /*:^AboutScreen*/
        /*:-AboutPrivacyPolicy*/
        public static final int AboutPrivacyPolicyTitle                         = 0x7f060000;
        /*:+AboutThirdPartyInformation*/
        public static final int AboutThirdPartyInformationTitle                 = 0x7f060001;

        /*:^ActionBar*/
        /*:-Active*/
        public static final int ActionBarActive                                 = 0x7f06020a;
        /*:+Add*/
        public static final int ActionBarAdd                                    = 0x7f06020b;
        /*:+AddContact*/
        public static final int ActionBarAddContact                             = 0x7f06020c;
        /*:+AddContactGroup*/
        public static final int ActionBarAddContactGroup                        = 0x7f06020d;
        /*:+AddContactNative*/
        public static final int ActionBarAddContactNative                       = 0x7f06020e;
        /*:+AddContactNativeNoPresence*/
        public static final int ActionBarAddContactNativeNoPresence             = 0x7f06020f;
        /*:+AddContactNetwork*/
        public static final int ActionBarAddContactNetwork                      = 0x7f060210;
        /*:+Contacts*/
        public static final int ActionBarContacts                               = 0x7f060211;
        /*:+Dialer*/
        public static final int ActionBarDialer                                 = 0x7f060212;
        /*:+Group*/
        public static final int ActionBarGroup                                  = 0x7f060213;
        /*:+InviteByEmail*/
        public static final int ActionBarInviteByEmail                          = 0x7f060214;
        /*:+InviteBySMS*/
        public static final int ActionBarInviteBySMS                            = 0x7f060215;
        /*:+InviteFriends*/
        public static final int ActionBarInviteFriends                          = 0x7f060216;
        /*:+InviteNetworkText*/
        public static final int ActionBarInviteNetworkText                      = 0x7f060218;
        /*:+InviteByEmailText*/
        public static final int ActionBarInviteByEmailText                      = 0x7f060217;
        /*:+Log*/
        public static final int ActionBarLog                                    = 0x7f060219;
        /*:+Profile*/
        public static final int ActionBarProfile                                = 0x7f06021a;
        /*:+Quit*/
        public static final int ActionBarQuit                                   = 0x7f06021b;
        /*:+Settings*/
        public static final int ActionBarSettings                               = 0x7f06021c;
        /*:+StartGroup*/
        public static final int ActionBarStartGroup                             = 0x7f06021d;
        /*:+StartGroupChat*/
        public static final int ActionBarStartGroupChat                         = 0x7f06021e;
        /*:+StartGroupVideoCall*/
        public static final int ActionBarStartGroupVideoCall                    = 0x7f06021f;
        /*:+StartGroupVoiceCall*/
        public static final int ActionBarStartGroupVoiceCall                    = 0x7f060220;
        /*:+WebView*/
        public static final int ActionBarWebView                                = 0x7f060221;

        /*:+ActiveController1NewMessage*/
        public static final int ActiveController1NewMessage                     = 0x7f060222;
        /*:+ActiveControllerXNewMessages*/
        public static final int ActiveControllerXNewMessages                    = 0x7f060223;
        /*:+ActiveItemActiveStatus*/
        public static final int ActiveItemActiveStatus                          = 0x7f060002;
        /*:+ActiveItemOnHoldStatus*/
        public static final int ActiveItemOnHoldStatus                          = 0x7f060003;

        /*:+AdHocConferenceContact*/
        public static final int AdHocConferenceContact                          = 0x7f060006;
        /*:^AddContactError*/
        /*:-ContactAlreadyExist*/
        public static final int AddContactErrorContactAlreadyExist              = 0x7f060004;
        /*:+QuestionContinueToCreate*/
        public static final int AddContactErrorQuestionContinueToCreate         = 0x7f060005;

        /*:^AddContactGroup*/
        /*:-Title*/
        public static final int AddContactGroup                                 = 0x7f060224;
        /*:+Message*/
        public static final int AddContactGroupMessage                          = 0x7f060228;
        /*:+Company*/
        public static final int AddContactGroupCompany                          = 0x7f060225;
        /*:+NameHint*/
        public static final int AddContactGroupNameHint                         = 0x7f060229;
        /*:+Success*/
        public static final int AddContactGroupSuccess                          = 0x7f06022a;
        /*:+ErrorTitle*/
        public static final int AddContactGroupErrorTitle                       = 0x7f060227;
        /*:+ErrorMessage*/
        public static final int AddContactGroupErrorMessage                     = 0x7f060226;

        /*:+ForwardContactList*/
        public static final int AddForwardContactList                           = 0x7f06022b;

        /*:^AddNetworkContact*/
        /*:-Title*/
        public static final int AddNetworkContact                               = 0x7f06022c;
        /*:+Message*/
        public static final int AddNetworkContactMessage                        = 0x7f060230;
        /*:+ErrorTitle*/
        public static final int AddNetworkContactErrorTitle                     = 0x7f06022e;
        /*:+ErrorMessage*/
        public static final int AddNetworkContactErrorMessage                   = 0x7f06022d;
        /*:+Success*/
        public static final int AddNetworkContactSuccess                        = 0x7f060232;
        /*:+NumberDiscoveryProgress*/
        public static final int AddNetworkContactNumberDiscoveryProgress        = 0x7f060231;

        /*:+ContactListMaxSizeReachedErrorMessage*/
        public static final int AddContactNetworkContactListMaxSizeReachedErrorMessage = 0x7f06022f;


        /*:+AlternateServer*/
        public static final int AlternateServer                                 = 0x7f060007;

        /*:+AnonymousCallDoNotHide*/
        public static final int AnonymousCallDoNotHide                          = 0x7f060008;
        /*:+AnonymousCallHide*/
        public static final int AnonymousCallHide                               = 0x7f060009;
        /*:+AnonymousCallMessage*/
        public static final int AnonymousCallMessage                            = 0x7f06000a;
        /*:+AnonymousCallTitle*/
        public static final int AnonymousCallTitle                              = 0x7f06000b;

        /*:+BackgroundLimitationNotification*/
        public static final int BackgroundLimitationNotification                = 0x7f06000c;
        /*:+BlockTitle*/
        public static final int BlockTitle                                      = 0x7f06000d;

        /*:^CallFailed*/
        /*:-CallCannotBeEstablishedTitle*/
        public static final int CallFailedCallCannotBeEstablishedTitle          = 0x7f06000e;
        /*:+CurrentCallNotEstablished*/
        public static final int CallFailedCurrentCallNotEstablished             = 0x7f06000f;
        /*:+CellularCallCannotBeEstablishedNow*/
        public static final int CallFailedCellularCallCannotBeEstablishedNow    = 0x7f060010;
        /*:+Error0*/
        public static final int CallFailedError0                                = 0x7f060011;
        /*:+Error1002*/
        public static final int CallFailedError1002                             = 0x7f060012;
        /*:+Error1004*/
        public static final int CallFailedError1004                             = 0x7f060013;
        /*:+Error1005*/
        public static final int CallFailedError1005                             = 0x7f060014;
        /*:+Error1007*/
        public static final int CallFailedError1007                             = 0x7f060015;
        /*:+Error400*/
        public static final int CallFailedError400                              = 0x7f060016;
        /*:+Error401*/
        public static final int CallFailedError401                              = 0x7f060017;
        /*:+Error402*/
        public static final int CallFailedError402                              = 0x7f060018;
        /*:+Error403*/
        public static final int CallFailedError403                              = 0x7f060019;
        /*:+Error404*/
        public static final int CallFailedError404                              = 0x7f06001a;
        /*:+Error480*/
        public static final int CallFailedError480                              = 0x7f06001b;
        /*:+Error486*/
        public static final int CallFailedError486                              = 0x7f06001c;
        /*:+Error603*/
        public static final int CallFailedError603                              = 0x7f06001d;
        /*:+GenericTitle*/
        public static final int CallFailedGenericTitle                          = 0x7f06001e;
        /*:+MaxCallReached*/
        public static final int CallFailedMaxCallReached                        = 0x7f06001f;
        /*:+NoNativeDialerFound*/
        public static final int CallFailedNoNativeDialerFound                   = 0x7f060020;

        /*:^CallMode*/
        /*:-Title*/
        public static final int CallMode                                        = 0x7f060233;
        /*:+Audio*/
        public static final int CallModeAudio                                   = 0x7f060234;
        /*:+Video*/
        public static final int CallModeVideo                                   = 0x7f060236;
        /*:+Callback*/
        public static final int CallModeCallback                                = 0x7f060235;

        /*:+CallTerminatedNetworkLost*/
        public static final int CallTerminatedNetworkLost                       = 0x7f060021;
        /*:+CallTitle*/
        public static final int CallTitle                                       = 0x7f060022;
        /*:+CallTitleSecondary*/
        public static final int CallTitleSecondary                              = 0x7f060023;
        /*:+CallTitleTertiary*/
        public static final int CallTitleTertiary                               = 0x7f060024;
        /*:+CallUpgradedStartSending*/
        public static final int CallUpgradedStartSending                        = 0x7f060025;

        /*:^CallWindow*/
        /*:-2ndCallFrom*/
        public static final int CallWindow2ndCallFrom                           = 0x7f060026;
        /*:+AcceptLabel*/
        public static final int CallWindowAcceptLabel                           = 0x7f060027;
        /*:+AcceptLiveVideoLabel*/
        public static final int CallWindowAcceptLiveVideoLabel                  = 0x7f060028;
        /*:+AcceptVoiceOnlyLabel*/
        public static final int CallWindowAcceptVoiceOnlyLabel                  = 0x7f060029;
        /*:+AcceptVoiceVideoLabel*/
        public static final int CallWindowAcceptVoiceVideoLabel                 = 0x7f06002a;
        /*:+AdHocAddContact*/
        public static final int CallWindowAdHocAddContact                       = 0x7f06002b;
        /*:+AdHocAddCall*/
        public static final int CallWindowAdHocAddCall                          = 0x7f06002c;
        /*:+AdHocAddTitle*/
        public static final int CallWindowAdHocAddTitle                         = 0x7f06002d;
        /*:+AdHocCreateTitle*/
        public static final int CallWindowAdHocCreateTitle                      = 0x7f06002e;
        /*:+AverageCallQuality*/
        public static final int CallWindowAverageCallQuality                    = 0x7f06002f;
        /*:+AverageCallQualityTitle*/
        public static final int CallWindowAverageCallQualityTitle               = 0x7f060030;
        /*:+BadNetworkConditionWarning*/
        public static final int CallWindowBadNetworkConditionWarning            = 0x7f060031;
        /*:+BluetoothTimeout*/
        public static final int CallWindowBluetoothTimeout                      = 0x7f06023a;
        /*:+BluetoothError*/
        public static final int CallWindowBluetoothError                        = 0x7f060239;
        /*:+BluetoothConnected*/
        public static final int CallWindowBluetoothConnected                    = 0x7f060237;
        /*:+BluetoothDisconnected*/
        public static final int CallWindowBluetoothDisconnected                 = 0x7f060238;

        /*:+CallTermination*/
        public static final int CallWindowCallTermination                       = 0x7f060032;
        /*:+DeclineButtonLabel*/
        public static final int CallWindowDeclineButtonLabel                    = 0x7f060033;
        /*:^EndCallConference*/
        /*:-Title*/
        public static final int CallWindowEndCallConferenceTitle                = 0x7f060035;
        /*:+TerminateBothCallButtonLabel*/
        public static final int CallWindowEndCallConferenceTerminateBothCallButtonLabel = 0x7f060034;
        /*:+ForwardLabel*/
        public static final int CallWindowForwardLabel                          = 0x7f060036;
        /*:^FunctionButtonLabel*/
        /*:-2ndCall*/
        public static final int CallWindowFunction2ndCallButtonLabel            = 0x7f060037;
        /*:+Accept*/
        public static final int CallWindowFunctionAcceptButtonLabel             = 0x7f060038;
        /*:+Add*/
        public static final int CallWindowFunctionAddButtonLabel                = 0x7f060039;
        /*:+Decline*/
        public static final int CallWindowFunctionDeclineButtonLabel            = 0x7f06003b;
        /*:+Hangup*/
        public static final int CallWindowFunctionHangupButtonLabel             = 0x7f06003c;
        /*:+Hold*/
        public static final int CallWindowFunctionHoldButtonLabel               = 0x7f06003d;
        /*:+Keypad*/
        public static final int CallWindowFunctionKeypadButtonLabel             = 0x7f06003e;
        /*:+Mute*/
        public static final int CallWindowFunctionMuteButtonLabel               = 0x7f060040;
        /*:+Swap*/
        public static final int CallWindowFunctionSwapButtonLabel               = 0x7f060043;
        /*:+Video*/
        public static final int CallWindowFunctionVideoButtonLabel              = 0x7f060045;
        /*:+Bluetooth*/
        public static final int CallWindowFunctionBluetoothButtonLabel          = 0x7f06023b;
        /*:+FunctionHandsetMenuLabel*/
        public static final int CallWindowFunctionHandsetMenuLabel              = 0x7f06023d;
        /*:+FunctionHandsetButtonLabel*/
        public static final int CallWindowFunctionHandsetButtonLabel            = 0x7f06023c;
        /*:+FunctionConferenceButtonLabel*/
        public static final int CallWindowFunctionConferenceButtonLabel         = 0x7f06003a;
        /*:+FunctionMergeButtonLabel*/
        public static final int CallWindowFunctionMergeButtonLabel              = 0x7f06003f;
        /*:+FunctionSpeakerButtonLabel*/
        public static final int CallWindowFunctionSpeakerButtonLabel            = 0x7f060041;
        /*:+FunctionSplitButtonLabel*/
        public static final int CallWindowFunctionSplitButtonLabel              = 0x7f060042;
        /*:+FunctionTransferButtonLabel*/
        public static final int CallWindowFunctionTransferButtonLabel           = 0x7f060044;

        /*:+GoodCallQuality*/
        public static final int CallWindowGoodCallQuality                       = 0x7f060046;
        /*:+GoodCallQualityTitle*/
        public static final int CallWindowGoodCallQualityTitle                  = 0x7f060047;

        /*:+HangupButtonLabel*/
        public static final int CallWindowHangupButtonLabel                     = 0x7f060048;
        /*:+HideKeypadButtonLabel*/
        public static final int CallWindowHideKeypadButtonLabel                 = 0x7f060049;

        /*:+PoorCallQuality*/
        public static final int CallWindowPoorCallQuality                       = 0x7f06004a;
        /*:+PoorCallQualityTitle*/
        public static final int CallWindowPoorCallQualityTitle                  = 0x7f06004b;
        /*:+ShowKeypadButtonLabel*/
        public static final int CallWindowShowKeypadButtonLabel                 = 0x7f06004c;
        /*:^Status*/
        /*:-AddPersonFailedLabel*/
        public static final int CallWindowStatusAddPersonFailedLabel            = 0x7f06004d;
        /*:+CallingLabel*/
        public static final int CallWindowStatusCallingLabel                    = 0x7f06004e;
        /*:+ForwardingLabel*/
        public static final int CallWindowStatusForwardingLabel                 = 0x7f06004f;
        /*:+HangupLabel*/
        public static final int CallWindowStatusHangupLabel                     = 0x7f060050;
        /*:+RingingLabel*/
        public static final int CallWindowStatusRingingLabel                    = 0x7f060051;
        /*:+TransferFailedLabel*/
        public static final int CallWindowStatusTransferFailedLabel             = 0x7f060052;
        /*:+TransferProgressLabel*/
        public static final int CallWindowStatusTransferProgressLabel           = 0x7f060053;
        /*:+TransferSucceededLabel*/
        public static final int CallWindowStatusTransferSucceededLabel          = 0x7f060054;

        /*:+TransferConferenceTitle*/
        public static final int CallWindowTransferConferenceTitle               = 0x7f060055;
        /*:+TransferConferenceTogetherButtonLabel*/
        public static final int CallWindowTransferConferenceTogetherButtonLabel = 0x7f060056;

        /*:+TransferOtherButtonLabel*/
        public static final int CallWindowTransferOtherButtonLabel              = 0x7f060057;
        /*:+TransferOtherDeviceButtonLabel*/
        public static final int CallWindowTransferOtherDeviceButtonLabel        = 0x7f060058;
        /*:+TransferTitle*/
        public static final int CallWindowTransferTitle                         = 0x7f060059;
        /*:+TransferTogetherButtonLabel*/
        public static final int CallWindowTransferTogetherButtonLabel           = 0x7f06005a;

        /*:+UnsecureCallText*/
        public static final int CallWindowUnsecureCallText                      = 0x7f06005b;
        /*:+UnsecureCallTitle*/
        public static final int CallWindowUnsecureCallTitle                     = 0x7f06005c;

        /*:+MissingOtherCallTransferError*/
        public static final int CallWindowMissingOtherCallTransferError         = 0x7f06023e;

        /*:^CDG*/
        /*:-Title*/
        public static final int CdgTitle                                        = 0x7f06005d;
        /*:+ErrorMessage*/
        public static final int CdgErrorMessage                                 = 0x7f06005e;
        /*:+Refresh*/
        public static final int CdgRefresh                                      = 0x7f06005f;
        /*:+ChatIsTypingOneParticipant*/
        public static final int ChatIsTypingOneParticipant                      = 0x7f060060;
        /*:+ChatIsTypingTwoParticipants*/
        public static final int ChatIsTypingTwoParticipants                     = 0x7f060061;
        /*:+ChatIsTypingMoreTwoParticipants*/
        public static final int ChatIsTypingMoreTwoParticipants                 = 0x7f060062;
        /*:+ChatPlaceholder*/
        public static final int ChatPlaceholder                                 = 0x7f060063;
        /*:+ContactBlacklistNotification*/
        public static final int ContactBlacklistNotification                    = 0x7f060064;
        /*:+ContactDetailsGroupChatParticipant*/
        public static final int ContactDetailsGroupChatParticipant              = 0x7f060065;
        /*:+ContactDetailsGroupsEmpty*/
        public static final int ContactDetailsGroupsEmpty                       = 0x7f060066;
        /*:+ContactDetailsGroupsInformation*/
        public static final int ContactDetailsGroupsInformation                 = 0x7f06023f;
        /*:+ContactDetailsHistoryInformation*/
        public static final int ContactDetailsHistoryInformation                = 0x7f060240;
        /*:+AddToExisting*/
        public static final int ContactsAddToExisting                           = 0x7f060241;
        /*:+All*/
        public static final int ContactsAll                                     = 0x7f060242;
        /*:+AllBusiness*/
        public static final int ContactsAllBusiness                             = 0x7f060243;
        /*:+AllCompany*/
        public static final int ContactsAllCompany                              = 0x7f060244;
        /*:+AllPersonal*/
        public static final int ContactsAllPersonal                             = 0x7f060245;
        /*:+BlackListContact*/
        public static final int ContactsBlacklistContact                        = 0x7f060246;
        /*:+Business*/
        public static final int ContactsBusiness                                = 0x7f060247;
        /*:+BusinessFavorites*/
        public static final int ContactsBusinessFavorites                       = 0x7f060248;
        /*:+Company*/
        public static final int ContactsCompany                                 = 0x7f06024a;
        /*:+CompanyFavorites*/
        public static final int ContactsCompanyFavorites                        = 0x7f06024b;
        /*:+ContactInformation*/
        public static final int ContactsContactInformation                      = 0x7f060249;
        /*:+CreateNew*/
        public static final int ContactsCreateNew                               = 0x7f06024c;
        /*:+DeleteContact*/
        public static final int ContactsDeleteContact                           = 0x7f06024d;
        /*:+DeleteContactConfirmation*/
        public static final int ContactsDeleteContactConfirmation               = 0x7f06024e;
        /*:+DeleteContactValidation*/
        public static final int ContactsDeleteContactValidation                 = 0x7f06024f;
        /*:+DeleteGroup*/
        public static final int ContactsDeleteGroup                             = 0x7f060250;
        /*:+DeleteGroupConfirmation*/
        public static final int ContactsDeleteGroupConfirmation                 = 0x7f060251;
        /*:+DeleteGroupValidation*/
        public static final int ContactsDeleteGroupValidation                   = 0x7f060252;
        /*:+EditContact*/
        public static final int ContactsEditContact                             = 0x7f060253;
        /*:+ContactsDirectorySearch*/
        public static final int ContactsDirectorySearch                         = 0x7f060254;
        /*:+Favorites*/
        public static final int ContactsFavorites                               = 0x7f060255;
        /*:+GroupChat*/
        public static final int ContactsGroupChat                               = 0x7f060256;
        /*:+GroupChatAddParticipant*/
        public static final int ContactsGroupChatAddParticipant                 = 0x7f060257;
        /*:+GroupChatNoParticipant*/
        public static final int ContactsGroupChatNoParticipant                  = 0x7f060258;
        /*:+GroupChatReconnect*/
        public static final int ContactsGroupChatReconnect                      = 0x7f060259;
        /*:+GroupChatSubject*/
        public static final int ContactsGroupChatSubject                        = 0x7f06025a;
        /*:+GroupChatTitle*/
        public static final int ContactsGroupChatTitle                          = 0x7f06025b;
        /*:+GroupsNoGroups*/
        public static final int ContactsGroupsNoGroups                          = 0x7f06025c;
        /*:+GroupsTitle*/
        public static final int ContactsGroupsTitle                             = 0x7f06025d;
        /*:+IntentNotSupported*/
        public static final int ContactsIntentNotSupported                      = 0x7f06025e;
        public static final int ContactsNative                                  = 0x7f060261;
        /*:+Network*/
        public static final int ContactsNetwork                                 = 0x7f060262;
        /*:+NoPhoneNumber*/
        public static final int ContactsNoPhoneNumber                           = 0x7f060263;
        /*:+Pending*/
        public static final int ContactsPending                                 = 0x7f06035d;
        /*:+Personal*/
        public static final int ContactsPersonal                                = 0x7f06025f;
        /*:+PersonalFavorites*/
        public static final int ContactsPersonalFavorites                       = 0x7f060260;
        /*:+SearchContactsHint*/
        public static final int ContactsSearchContactsHint                      = 0x7f060264;
        /*:+SearchContactsOrDialHint*/
        public static final int ContactsSearchContactsOrDialHint                = 0x7f060265;
        /*:+SearchLogsHint*/
        public static final int ContactsSearchLogsHint                          = 0x7f060266;
        /*:+SelectNumber*/
        public static final int ContactsSelectNumber                            = 0x7f060267;
        /*:+ContactsWhitelistContact*/
        public static final int ContactsWhitelistContact                        = 0x7f060268;

        /*:^DataSaver*/
        /*:-Message*/
        public static final int DataSaverMessage                                = 0x7f060068;
        /*:+Title*/
        public static final int DataSaverTitle                                  = 0x7f060067;

        /*:^DeviceError*/
        /*:-NoAudioInputDevice*/
        public static final int DeviceErrorNoAudioInputDevice                   = 0x7f060069;
        /*:+NoAudioInputDeviceTitle*/
        public static final int DeviceErrorNoAudioInputDeviceTitle              = 0x7f06006a;

        public static final int DisclaimerAgree                                 = 0x7f06006b;

        /*:+EmergencyCallApplicationSelectorTitle*/
        public static final int EmergencyCallApplicationSelectorTitle           = 0x7f06006c;
        /*:+EmergencyCallDialNotAllowed*/
        public static final int EmergencyCallDialNotAllowed                     = 0x7f06006d;
        /*:+InitiationOnCellularNetwork*/
        public static final int EmergencyCallInitiationOnCellularNetwork        = 0x7f06006e;
        /*:+EmergencyCallMessage*/
        public static final int EmergencyCallMessage                            = 0x7f06006f;
        /*:+EmergencyCallTitle*/
        public static final int EmergencyCallTitle                              = 0x7f060070;

        /*:+ExportingFailed*/
        public static final int ExportingFailed                                 = 0x7f060071;
        /*:^FileTransfer*/
        /*:-StorageExceeded*/
        public static final int FileTransferStorageExceeded                     = 0x7f060072;

        public static final int FavoritesEdit                                   = 0x7f06026b;
        public static final int FavoritesRemove                                 = 0x7f06026c;

        /*:^Fragment*/
        /*:-ActiveEmpty*/
        public static final int FragmentActiveEmpty                             = 0x7f06026d;
        /*:+ActiveTitle*/
        public static final int FragmentActiveTitle                             = 0x7f06026e;
        /*:+CallTitle*/
        public static final int FragmentCallTitle                               = 0x7f06026f;
        /*:+ChatLogTitle*/
        public static final int FragmentChatLogTitle                            = 0x7f060270;
        /*:+ChatTitle*/
        public static final int FragmentChatTitle                               = 0x7f060271;
        /*:+CommunicationHistoryEmpty*/
        public static final int FragmentCommunicationHistoryEmpty               = 0x7f060272;
        /*:+ContactInfoEmpty*/
        public static final int FragmentContactInfoEmpty                        = 0x7f060273;
        /*:+GroupChatLogTitle*/
        public static final int FragmentGroupChatLogTitle                       = 0x7f060274;
        /*:+GroupChatParticipantsTitle*/
        public static final int FragmentGroupChatParticipantsTitle              = 0x7f060275;
        /*:+GroupInCallParticipantsTitle*/
        public static final int FragmentGroupInCallParticipantsTitle            = 0x7f060277;
        /*:+GroupChatTitle*/
        public static final int FragmentGroupChatTitle                          = 0x7f060276;
        /*:+GroupsEmpty*/
        public static final int FragmentGroupsEmpty                             = 0x7f060278;
        /*:+ImageShareTitle*/
        public static final int FragmentImageShareTitle                         = 0x7f060279;
        /*:+LiveVideoTitle*/
        public static final int FragmentLiveVideoTitle                          = 0x7f06027a;
        /*:+LogEmpty*/
        public static final int FragmentLogEmpty                                = 0x7f06027b;
        /*:+LogTitle*/
        public static final int FragmentLogTitle                                = 0x7f06027c;
        /*:+ProfileTitle*/
        public static final int FragmentProfileTitle                            = 0x7f06027d;
        /*:+VideoCallTitle*/
        public static final int FragmentVideoCallTitle                          = 0x7f06027e;

        /*:^General*/
        /*:-Add*/
        public static final int GeneralAdd                                      = 0x7f060073;
        /*:+ApplicationLockedWarning*/
        public static final int GeneralApplicationLockedWarning                 = 0x7f060074;
        /*:+ApplicationLockedWarningTitle*/
        public static final int GeneralApplicationLockedWarningTitle            = 0x7f060075;
        /*:+Call*/
        public static final int GeneralCall                                     = 0x7f060076;
        /*:+CallPull*/
        public static final int GeneralCallPull                                 = 0x7f06027f;
        /*:+Cancel*/
        public static final int GeneralCancel                                   = 0x7f060077;
        /*:+Clear*/
        public static final int GeneralClear                                    = 0x7f060078;
        /*:+Close*/
        public static final int GeneralClose                                    = 0x7f060079;
        /*:+ContactSupport*/
        public static final int GeneralContactSupport                           = 0x7f06007b;
        /*:+Contacts*/
        public static final int GeneralContacts                                 = 0x7f06007a;
        /*:+Continue*/
        public static final int GeneralContinue                                 = 0x7f06007c;
        /*:+Copy*/
        public static final int GeneralCopy                                     = 0x7f060280;
        /*:+Delete*/
        public static final int GeneralDeleteButtonLabel                        = 0x7f06007d;
        /*:+Disabled*/
        public static final int GeneralDisabled                                 = 0x7f06007e;
        /*:+Dismiss*/
        public static final int GeneralDismissButtonLabel                       = 0x7f06007f;
        /*:+ForeverDismiss*/
        public static final int GeneralDismissForeverButtonLabel                = 0x7f060080;
        /*:+ErrorTitle*/
        public static final int GeneralErrorTitle                               = 0x7f060081;
        /*:+Export*/
        public static final int GeneralExport                                   = 0x7f060082;
        /*:+Import*/
        public static final int GeneralImport                                   = 0x7f060083;
        /*:+Minutes*/
        public static final int GeneralMinutes                                  = 0x7f060084;
        /*:+Media5*/
        public static final int GeneralMedia5                                   = 0x7f060085;
        /*:+Msgs*/
        public static final int GeneralMsgs                                     = 0x7f060086;
        /*:+NeonLimitation*/
        public static final int GeneralNeonLimitation                           = 0x7f060281;
        /*:+NeonLimitationTitle*/
        public static final int GeneralNeonLimitationTitle                      = 0x7f060282;
        /*:+No*/
        public static final int GeneralNo                                       = 0x7f060087;
        /*:+None*/
        public static final int GeneralNone                                     = 0x7f060088;
        /*:+Next*/
        public static final int GeneralNext                                     = 0x7f060283;
        /*:+Open*/
        public static final int GeneralOpen                                     = 0x7f060089;
        /*:+Ok*/
        public static final int GeneralOk                                       = 0x7f060284;
        /*:+Password*/
        public static final int GeneralPassword                                 = 0x7f06008a;
        /*:+Quit*/
        public static final int GeneralQuitButtonLabel                          = 0x7f060285;
        /*:+Restore*/
        public static final int GeneralRestore                                  = 0x7f06008b;
        /*:+Save*/
        public static final int GeneralSave                                     = 0x7f06008c;
        /*:+SignIn*/
        public static final int GeneralSignIn                               = 0x7f06008d;
        /*:+SignOut*/
        public static final int GeneralSignOut                              = 0x7f06008e;
        /*:+Skip*/
        public static final int GeneralSkip                                     = 0x7f06008f;
        /*:+Start*/
        public static final int GeneralStart                                    = 0x7f060286;
        /*:+Title*/
        public static final int GeneralTitle                                    = 0x7f060090;
        /*:+Undefined*/
        public static final int GeneralUndefined                                = 0x7f060091;
        /*:+Username*/
        public static final int GeneralUsername                                 = 0x7f060092;
        /*:+Voicemail*/
        public static final int GeneralVoicemail                                = 0x7f060093;
        /*:+Yes*/
        public static final int GeneralYes                                      = 0x7f060095;
        /*:+WaitMessage*/
        public static final int GeneralWaitMessage                              = 0x7f060094;

        /*:+GroupActivityContactConnected*/
        public static final int GroupActivityContactConnected                   = 0x7f060287;
        /*:+GroupActivityContactDisconnected*/
        public static final int GroupActivityContactDisconnected                = 0x7f060288;


        /*:^GroupChatAlert*/
        /*:-GroupChatNoLongerExist*/
        public static final int GroupChatNoLongerExist                          = 0x7f060098;


        /*:+GroupChatAlert*/
        /*:-CanRecreateGroupChat*/
        public static final int GroupChatCanRecreateGroupChat                   = 0x7f060096;
        /*:+Contact*/
        public static final int GroupChatContact                                = 0x7f060097;

        /*:+GsmCallActiveFeatureButtonText*/
        public static final int GsmCallActiveFeatureButtonText                  = 0x7f060099;
        /*:+GsmCallActiveText*/
        public static final int GsmCallActiveText                               = 0x7f06009a;
        /*:+GsmCallActiveTitle*/
        public static final int GsmCallActiveTitle                              = 0x7f06009b;
        /*:+DisclaimerText*/
        public static final int HelpDisclaimerText                              = 0x7f06009c;
        /*:+DisclaimerTitle*/
        public static final int HelpDisclaimerTitle                             = 0x7f06009d;

        /*:^HistoryFilterButtonLabel*/
        public static final int HistoryAllButtonLabel                           = 0x7f06009e;
        public static final int HistoryAnsweredButtonLabel                      = 0x7f06009f;
        public static final int HistoryBlockedButtonLabel                       = 0x7f0600a0;
        public static final int HistoryClearFilterButtonLabel                   = 0x7f0600a1;
        public static final int HistoryDeclinedButtonLabel                      = 0x7f0600a2;
        public static final int HistoryDialedButtonLabel                        = 0x7f0600a3;
        public static final int HistoryFilterByButtonLabel                      = 0x7f0600a4;
        public static final int HistoryMissedButtonLabel                        = 0x7f0600a5;
        public static final int HistorySmsButtonLabel                           = 0x7f0600a6;

        /*:^HttpSignInAccountInactive*/
        /*:-Message*/
        public static final int HttpSignInAccountInactiveMessage                = 0x7f0600a7;
        /*:+Title*/
        public static final int HttpSignInAccountInactiveTitle                  = 0x7f0600a8;

        /*:^HttpSignInError*/
        /*:-ServerUnreachable*/
        public static final int HttpSignInErrorServerUnreachable                = 0x7f0600ab;
        /*:+InvalidInformation*/
        public static final int HttpSignInErrorInvalidInformation               = 0x7f0600aa;
        /*:+Http*/
        public static final int HttpSignInErrorHttp                             = 0x7f0600a9;

        /*:+InviteFriendsText*/
        public static final int InviteFriendsText                               = 0x7f0600bf;
        /*:^InviteWithButton*/
        /*:-Email*/
        public static final int InviteViaEmailButtonLabel                       = 0x7f0600c0;
        /*:+SMS*/
        public static final int InviteViaSMSButtonLabel                         = 0x7f0600c1;

        /*:+LiveVideoCallTitle*/
        public static final int LiveVideoCallTitle                              = 0x7f0600c2;

        /*:+LogBlocked*/
        public static final int LogBlocked                                      = 0x7f0600c3;
        /*:+LogBlockNumberConfirmationMessage*/
        public static final int LogBlockNumberConfirmationMessage               = 0x7f0600c4;
        /*:+LogBlockNumberConfirmationTitle*/
        public static final int LogBlockNumberConfirmationTitle                 = 0x7f0600c5;
        /*:+LogDeclined*/
        public static final int LogDeclined                                     = 0x7f0600c6;
        /*:+LogFailed*/
        public static final int LogFailed                                       = 0x7f0600c7;
        /*:+LogImage*/
        public static final int LogImage                                        = 0x7f060293;
        /*:+LogMissed*/
        public static final int LogMissed                                       = 0x7f0600c8;
        /*:+LogReceived*/
        public static final int LogReceived                                     = 0x7f060294;
        /*:+LogReceivedImageNotAvailable*/
        public static final int LogReceivedImageNotAvailable                    = 0x7f0600c9;
        /*:+LogSent*/
        public static final int LogSent                                         = 0x7f060295;
        /*:+LogStreamingVideo*/
        public static final int LogStreamingVideo                               = 0x7f060296;
        /*:+LogVideoCall*/
        public static final int LogVideoCall                                    = 0x7f060297;
        /*:+LogCannotSendImageTitle*/
        public static final int LogCannotSendImageTitle                         = 0x7f060292;
        /*:+LogCannotSendImageMessage*/
        public static final int LogCannotSendImageMessage                       = 0x7f060291;

        /*:^MainDialer*/
        /*:-ResetRegistrationConfMsg*/
        public static final int MainDialerResetRegistrationConfirmationMsg      = 0x7f0600ca;
        /*:+ResetRegistrationConfTitle*/
        public static final int MainDialerResetRegistrationConfirmationTitle    = 0x7f0600cb;
        /*:+ResetRegistration*/
        public static final int MainDialerResetRegistrationMsg                  = 0x7f0600cc;

        /*:^MainTabCustomizationDialog*/
        /*:-Title*/
        public static final int MainTabCustomizationDialogTitle                 = 0x7f060298;

        /*:^MsnService*/
        /*:-DialogTitle*/
        public static final int MsnServiceSelectorTitle                         = 0x7f0600ce;
        /*:+Always*/
        public static final int MsnServiceAlwaysAsk                             = 0x7f0600cd;
        /*:+Disabled*/
        public static final int MsnServiceDisabled                              = 0x7f0600cf;

        /*:+MyLineSettingSelectorTitle*/
        public static final int MyLineSettingSelectorTitle                      = 0x7f0600d0;

        /*:^MyProfile*/
        /*:-AddressCity*/
        public static final int MyProfileAddressCity                            = 0x7f060299;
        /*:+AddressCountry*/
        public static final int MyProfileAddressCountry                         = 0x7f06029a;
        /*:+AddressPostCode*/
        public static final int MyProfileAddressPostCode                        = 0x7f06029b;
        /*:+AddressState*/
        public static final int MyProfileAddressState                           = 0x7f06029c;
        /*:+AddressStreet*/
        public static final int MyProfileAddressStreet                          = 0x7f06029d;
        /*:+Avatar*/
        public static final int MyProfileAvatar                                 = 0x7f06029e;
        /*:+AvatarEdit*/
        public static final int MyProfileAvatarEdit                             = 0x7f06029f;
        /*:+BusinessMoodHint*/
        public static final int MyProfileBusinessMoodHint                       = 0x7f0602a0;
        /*:+CustomerMoodHint*/
        public static final int MyProfileCustomerMoodHint                       = 0x7f0602a1;
        /*:+Edit*/
        public static final int MyProfileEdit                                   = 0x7f0602a2;
        /*:+EditAvatarError*/
        public static final int MyProfileEditAvatarError                        = 0x7f0602a3;
        /*:+EditAvatarTitle*/
        public static final int MyProfileEditAvatarTitle                        = 0x7f0602a4;
        /*:+EditDone*/
        public static final int MyProfileEditDone                               = 0x7f0602a5;
        /*:+Fax*/
        public static final int MyProfileFax                                    = 0x7f0602a6;
        /*:+FaxNumber*/
        public static final int MyProfileFaxNumber                              = 0x7f0602a7;
        /*:+FirstName*/
        public static final int MyProfileFirstName                              = 0x7f0602a8;
        /*:+Home*/
        public static final int MyProfileHome                                   = 0x7f0602a9;
        /*:+HomeEmail*/
        public static final int MyProfileHomeEmail                              = 0x7f0602aa;
        /*:+HomeEmailAddress*/
        public static final int MyProfileHomeEmailAddress                       = 0x7f0602ab;
        /*:+HomePhoneNumber*/
        public static final int MyProfileHomePhoneNumber                        = 0x7f0602ac;
        /*:+LastName*/
        public static final int MyProfileLastName                               = 0x7f0602ad;
        /*:+Main*/
        public static final int MyProfileMain                                   = 0x7f0602ae;
        /*:+Mobile*/
        public static final int MyProfileMobile                                 = 0x7f0602af;
        /*:+Mood*/
        public static final int MyProfileMood                                   = 0x7f0602b0;
        /*:+MyLineServiceTitle*/
        public static final int MyProfileMyLineServiceTitle                     = 0x7f0602b1;
        /*:+MsnServiceTitle*/
        public static final int MyProfileMsnServiceTitle                        = 0x7f0602b2;
        /*:+MyInformation*/
        public static final int MyProfileMyInformation                          = 0x7f0602b3;
        /*:+Name*/
        public static final int MyProfileName                                   = 0x7f0602b4;
        /*:+Other*/
        public static final int MyProfileOther                                  = 0x7f0602b5;
        /*:+OtherNumber*/
        public static final int MyProfileOtherNumber                            = 0x7f0602b6;
        /*:+PhoneMobile*/
        public static final int MyProfilePhoneMobile                            = 0x7f0602b7;
        /*:+PhoneSphere*/
        public static final int MyProfilePhoneSphere                            = 0x7f0602b8;
        /*:+PresenceState*/
        public static final int MyProfilePresenceState                          = 0x7f0602b9;
        /*:RemoveAvatar*/
        public static final int MyProfileRemoveAvatar                           = 0x7f0602ba;
        /*:ShowImageLibrary*/
        public static final int MyProfileShowImageLibrary                       = 0x7f0602bb;
        /*:+VoicemailTitle*/
        public static final int MyProfileVoicemailTitle                         = 0x7f0602c2;
        /*:+VoicemailNoMessage*/
        public static final int MyProfileVoicemailNoMessage                     = 0x7f0602be;
        /*:+VoicemailOneNewMessage*/
        public static final int MyProfileVoicemailOneNewMessage                 = 0x7f0602c0;
        /*:+VoicemailNewMessages*/
        public static final int MyProfileVoicemailNewMessages                   = 0x7f0602bc;
        /*:+VoicemailOneNewMessageOutOf*/
        public static final int MyProfileVoicemailOneNewMessageOutOf            = 0x7f0602c1;
        /*:+VoicemailNoNewMessagesOutOf*/
        public static final int MyProfileVoicemailNoNewMessagesOutOf            = 0x7f0602bf;
        /*:+VoicemailNewMessagesOutOf*/
        public static final int MyProfileVoicemailNewMessagesOutOf              = 0x7f0602bd;
        /*:+Web*/
        public static final int MyProfileWeb                                    = 0x7f0602c3;
        /*:+WebAddress*/
        public static final int MyProfileWebAddress                             = 0x7f0602c4;
        /*:+Work*/
        public static final int MyProfileWork                                   = 0x7f0602c5;
        /*:+WorkEmailAddress*/
        public static final int MyProfileWorkEmailAddress                       = 0x7f0602c6;
        /*:+WorkPhoneNumber*/
        public static final int MyProfileWorkPhoneNumber                        = 0x7f0602c7;

        /*:^NativeBatteryOptimization*/
        /*:-Title*/
        public static final int NativeBatteryOptimizationTitle                  = 0x7f0600d1;
        /*:+Message*/
        public static final int NativeBatteryOptimizationMessage                = 0x7f0600d2;
        /*:+Notification*/
        public static final int NativeBatteryOptimizationNotification           = 0x7f0600d3;

        /*:+NativeCallWhenUnregisteredTitle*/
        public static final int NativeCallWhenUnregisteredTitle                 = 0x7f0600d4;
        /*:+NativeCallWhenUnregisteredConfirmation*/
        public static final int NativeCallWhenUnregisteredConfirmation          = 0x7f0600d5;
        /*:^NetworkDiagnostic*/
        /*:-Title*/
        public static final int NetworkDiagnosticTitle                          = 0x7f0600d7;
        /*:+Refresh*/
        public static final int NetworkDiagnosticRefresh                        = 0x7f0600d6;
        /*:^NetworkStatus*/
        /*:-Connected*/
        public static final int NetworkStatusConnected                          = 0x7f0600d8;
        /*:+Disconnected*/
        public static final int NetworkStatusDisconnected                       = 0x7f0600d9;
        /*:+NotRegistered*/
        public static final int NetworkStatusNotRegistered                      = 0x7f0600da;
        /*:+Registered*/
        public static final int NetworkStatusRegistered                         = 0x7f0600db;
        /*:+Registering*/
        public static final int NetworkStatusRegistering                        = 0x7f0600dc;

        /*:^NewAccount*/
        /*:-DoneButtonLabel*/
        public static final int NewPreConfAccountDoneButtonLabel                = 0x7f0600dd;
        /*:+IncompleteMsg*/
        public static final int NewPreConfAccountIncompleteMsg                  = 0x7f0600de;
        /*:+IncompleteTitle*/
        public static final int NewPreConfAccountIncompleteTitle                = 0x7f0600df;
        /*:+Note*/
        public static final int NewPreConfAccountNote                           = 0x7f0600e0;
        /*:+QuitMsg*/
        public static final int NewPreConfAccountQuitMsg                        = 0x7f0600e1;
        /*:+QuitTitle*/
        public static final int NewPreConfAccountQuitTitle                      = 0x7f0600e2;
        /*:+CustomSIPSettingsHdr*/
        public static final int NewSipAccountCustomSipSettingsHdr               = 0x7f0600e3;
        /*:+DefineManually*/
        public static final int NewSipAccountDefineManually                     = 0x7f0600e4;
        /*:+Footer*/
        public static final int NewSipAccountFooter                             = 0x7f0600e5;
        /*:+IpPbxAndSipAppServers*/
        public static final int NewSipAccountIPPBXandSIPAppServers              = 0x7f0600e7;
        /*:+NewAccountInternetTelephonyServiceProviders*/
        public static final int NewSipAccountInternetTelephonyServiceProviders  = 0x7f0600e6;
        /*:+PreconfiguredList*/
        public static final int NewSipAccountPreconfiguredList                  = 0x7f0600e8;
        /*:+PreconfIpPbxFootnote*/
        public static final int NewSipAccountPreconfIpPbxFootnote               = 0x7f0600e9;
        /*:+PreconfIpPbxHeader*/
        public static final int NewSipAccountPreconfIpPbxHeader                 = 0x7f0600ea;
        /*:+Title*/
        public static final int NewSipAccountTitle                              = 0x7f0600eb;

        /*:+NotificationBarDivertedCall*/
        public static final int NotificationBarDivertedCall                     = 0x7f0600ec;
        /*:+NotificationBarMissedCalls*/
        public static final int NotificationBarMissedCalls                      = 0x7f0600ed;
        /*:+NotificationBarNewMessage*/
        public static final int NotificationBarNewMessage                       = 0x7f0600ee;
        /*:+NotificationBarNewMessageAvailable*/
        public static final int NotificationBarNewMessageAvailable              = 0x7f0600ef;
        /*:^Notification*/
        /*:-MandatoryVersionTitle*/
        public static final int NotificationMandatoryVersionTitle               = 0x7f0600f0;
        /*:+NewVersionMessage*/
        public static final int NotificationNewVersionMessage                   = 0x7f0600f1;
        /*:+NewVersionTitle*/
        public static final int NotificationNewVersionTitle                     = 0x7f0600f2;
        /*:+NotReceiving*/
        public static final int NotReceiving                                    = 0x7f0600f3;
        /*:+NotSending*/
        public static final int NotSending                                      = 0x7f0600f4;

        /*:^OptionsWindow*/
        /*:-ClickHere*/
        public static final int OptionsWindowUpgradeClickHere                   = 0x7f0600f6;
        /*:+NoAvailable*/
        public static final int OptionsWindowUpgradeNoAvailable                 = 0x7f0600f7;
        /*:+UpgradeAvailable*/
        public static final int OptionsWindowUpgradeAvailable                   = 0x7f0600f5;
        /*:+UpgradeReleaseNotes*/
        public static final int OptionsWindowUpgradeReleaseNotes                = 0x7f0600f8;
        /*:+UpgradesSettings*/
        public static final int OptionsWindowUpgradesSettings                   = 0x7f0600f9;

        /*:+PeerTitleViaForwarder*/
        public static final int PeerTitleViaForwarder                           = 0x7f0600fa;
        /*:+Away*/
        public static final int PresenceStateAway                          = 0x7f0600fb;
        /*:+Disconnected*/
        public static final int PresenceStateDisconnected                  = 0x7f0600fc;
        /*:+DoNotDisturb*/
        public static final int PresenceStateDoNotDisturb                  = 0x7f0600fd;
        /*:+Offline*/
        public static final int PresenceStateOffline                       = 0x7f0600fe;
        /*:+Online*/
        public static final int PresenceStateOnline                        = 0x7f0600ff;
        /*:+Unavailable*/
        public static final int PresenceStateUnavailable                   = 0x7f060100;

        public static final int PresenceEditMainNumberMessage              = 0x7f0602c8;

        /*:^Registration*/
        /*:-ErrorIntervalTooBrief*/
        public static final int RegistrationErrorIntervalTooBrief               = 0x7f060101;
        /*:+ErrorListenFailed*/
        public static final int RegistrationErrorListenFailed                   = 0x7f060102;
        /*:+ErrorListenFailedTitle*/
        public static final int RegistrationErrorListenFailedTitle              = 0x7f060103;
        /*:+ErrorServerConnectionRefused*/
        public static final int RegistrationErrorServerConnectionRefused        = 0x7f060104;
        /*:+ErrorServerConnectionRefusedTitle*/
        public static final int RegistrationErrorServerConnectionRefusedTitle   = 0x7f060105;
        /*:+ErrorServerUnReachable*/
        public static final int RegistrationErrorServerUnreachable              = 0x7f060106;
        /*:+ErrorServerUnReachableTitle*/
        public static final int RegistrationErrorServerUnreachableTitle         = 0x7f060107;
        /*:+ErrorWrongUsernameOrPassword*/
        public static final int RegistrationErrorWrongUsernameOrPassword        = 0x7f060108;
        /*:+Failed*/
        public static final int RegistrationFailed                              = 0x7f060109;
        /*:+FailedTitle*/
        public static final int RegistrationFailedTitle                         = 0x7f06010a;
        /*:+InProgress*/
        public static final int RegistrationInProgress                          = 0x7f06010b;

        /*:^SendSmsTitle*/
        public static final int SendSmsTitle                                    = 0x7f06010c;
        /*:+SendVideo*/
        public static final int SendVideo                                       = 0x7f06010d;

        /*:^Settings*/
        /*:-AccountConfigure*/
        public static final int SettingsAccountConfigure                        = 0x7f06010e;
        /*:^AccountList*/
        /*:-AddAccount*/
        public static final int SettingsAccountListAddAccount                   = 0x7f0602c9;
        /*:+CannotDeleteActiveAccount*/
        public static final int SettingsAccountListCannotDeleteActiveAccount    = 0x7f0602ca;
        /*:+DeleteAccount*/
        public static final int SettingsAccountListDeleteAccount                = 0x7f0602cb;
        /*:+Accounts*/
        public static final int SettingsAccounts                                = 0x7f06010f;
        /*:+ActiveCodec*/
        public static final int SettingsActiveCodec                             = 0x7f060110;
        /*:+ActivityVisibility*/
        public static final int SettingsActivityVisibility                      = 0x7f060111;
        /*:+AddCodec*/
        public static final int SettingsAddCodec                                = 0x7f060112;
        /*:+AddTransportTCP*/
        public static final int SettingsAddTransportTcp                         = 0x7f060114;
        /*:+Address*/
        public static final int SettingsAddress                                 = 0x7f060113;
        /*:+AdHocConference*/
        public static final int SettingsAdHocConference                         = 0x7f060115;
        /*:+AdHocConferenceVoiceFactory*/
        public static final int SettingsAdHocConferenceVoiceFactory             = 0x7f0602ce;
        /*:+AdHocConferenceVideoFactory*/
        public static final int SettingsAdHocConferenceVideoFactory             = 0x7f0602cd;
        /*:+AdHocConferenceImFactory*/
        public static final int SettingsAdHocConferenceImFactory                = 0x7f0602cc;
        /*:+Advanced*/
        public static final int SettingsAdvanced                                = 0x7f060116;
        /*:+Agc*/
        public static final int SettingsAgc                                     = 0x7f060117;
        /*:+AnonymousCall*/
        public static final int SettingsAnonymousCall                           = 0x7f060118;
        /*:+ApplicationSettings*/
        public static final int SettingsApplicationSettings                     = 0x7f060119;
        /*:+AuthName*/
        public static final int SettingsAuthName                                = 0x7f06011a;
        /*:+AuthorizationList*/
        public static final int SettingsAuthorizationList                        = 0x7f06011b;
        /*:^AuthorizeSubscribeState*/
        /*:-AcceptAll*/
        public static final int SettingsAuthSubscribeMyStateAcceptAll               = 0x7f06011d;
        /*:+AlwaysAsk*/
        public static final int SettingsAuthSubscribeMyStateAlwaysAsk               = 0x7f06011e;
        /*:+AuthorizeSubscribeMyState*/
        public static final int SettingsAuthorizeSubscribeMyState                    = 0x7f06011c;
        /*:+BlackList*/
        public static final int SettingsBlockedNumbers                               = 0x7f06011f;
        /*:^BlockedNumber*/
        /*:-AddPrompt*/
        public static final int SettingsBlockedNumberAddPrompt                       = 0x7f0602d1;
        /*:+Add*/
        public static final int SettingsBlockedNumberAdd                             = 0x7f0602d0;
        /*:+BlockedActivitiesCalls*/
        public static final int SettingsBlockedNumberBlockedActivitiesCalls          = 0x7f0602d4;
        /*:+BlockedActivitiesChatAndFileTransfer*/
        public static final int SettingsBlockedNumberBlockedActivitiesChatAndFileTransfer = 0x7f0602d5;
        /*:+BlockedActivities*/
        public static final int SettingsBlockedNumberBlockedActivities               = 0x7f0602d3;
        /*:+AskForRemove*/
        public static final int SettingsBlockedNumberAskForRemove                    = 0x7f0602d2;
        /*:+AddNumberDone*/
        public static final int SettingsBlockedAddNumberDone                         = 0x7f0602cf;
        /*:+Hint*/
        public static final int SettingsBlockedNumberHint                            = 0x7f0602d6;

        /*:+BlackListInformation*/
        public static final int SettingsBlockedNumbersInfo                           = 0x7f0602d7;
        /*:+BluetoothAuto*/
        public static final int SettingsBluetoothAuto                          = 0x7f0602d8;
        /*:+BluetoothAutomaticSummary*/
        public static final int SettingsBluetoothAutomaticSummary              = 0x7f0602d9;

        /*:+Calls*/
        public static final int SettingsCalls                                   = 0x7f060121;
        /*:+Wifi*/
        public static final int SettingsCodecWiFi                               = 0x7f060125;
        /*:+G3*/
        public static final int SettingsCodec3G                                 = 0x7f060124;
        /*:+CallModeType*/
        public static final int SettingsCallModeType                            = 0x7f060120;

        /*:+CallWaiting*/
        public static final int SettingsCallWaiting                             = 0x7f060122;
        /*:+Codec*/
        public static final int SettingsCodec                                   = 0x7f060123;
        /*:+CompleteCapsInOffers*/
        public static final int SettingsCompleteCapsInOffers                    = 0x7f060126;
        /*:+ContactCapabilityDiscovery*/
        public static final int SettingsContactCapabilityDiscovery              = 0x7f060127;
        /*:+ConvertTelUriToSipUri*/
        public static final int SettingsConvertTelUriToSipUri                   = 0x7f060128;
        /*:+DefaultToSipUri*/
        public static final int SettingsDefaultToSipUri                         = 0x7f060129;
        /*:+DefaultToSipUriSummary*/
        public static final int SettingsDefaultToSipUriSummary                  = 0x7f0602da;
        /*:+DeleteCodec*/
        public static final int SettingsDeleteCodec                             = 0x7f0602db;

        /*:+DeleteConfirmationText*/
        public static final int SettingsDeleteConfirmationText                  = 0x7f06012a;
        /*:+DialPlusAs*/
        public static final int SettingsDialPlusAs                              = 0x7f06012b;
        /*:+DialPrefixAdd*/
        public static final int SettingsDialPrefixAdd                           = 0x7f06012c;
        /*:+DialPrefixRemove*/
        public static final int SettingsDialPrefixRemove                        = 0x7f06012d;
        /*:+DialRules*/
        public static final int SettingsDialRules                               = 0x7f06012e;
        /*:+DisabledByOperator*/
        public static final int SettingsDisabledByOperator                      = 0x7f06012f;
        /*:+DisplayName*/
        public static final int SettingsDisplayName                             = 0x7f060130;
        /*:+DivertedCall*/
        public static final int SettingsDivertedCall                            = 0x7f060131;
        /*:+DTMFMethod*/
        public static final int SettingsDTMFMethod                              = 0x7f060132;
        /*:+DTMFPayload*/
        public static final int SettingsDTMFPayload                             = 0x7f060133;
        /*:+DTMFSounds*/
        public static final int SettingsDTMFSounds                              = 0x7f060134;
        /*:+DtmfSoundsUseSystem*/
        public static final int SettingsDtmfSoundsUseSystem                     = 0x7f0602dc;
        /*:+Ec*/
        public static final int SettingsEc                                      = 0x7f060135;
        /*:+EmptyAuthHeaderName*/
        public static final int SettingsEmptyAuthHeaderName                     = 0x7f060136;
        /*:+Enable3G*/
        public static final int SettingsEnable3g                                = 0x7f060137;
        /*:+EnableBackground*/
        public static final int SettingsEnableBackground                        = 0x7f060138;
        /*:+EnableMKI*/
        public static final int SettingsEnableMki                               = 0x7f060139;
        /*:+EnableProxy*/
        public static final int SettingsEnableProxy                             = 0x7f06013a;
        /*:+EnableQoS*/
        public static final int SettingsEnableQoS                               = 0x7f06013b;
        /*:+EnableSrtp*/
        public static final int SettingsEnableSrtp                              = 0x7f06013c;

        public static final int SettingsEnabled                                 = 0x7f0602dd;
        public static final int SettingsEnableRoamingData                       = 0x7f0602de;

        /*:+FeatureTags*/
        public static final int SettingsFeatureTags                             = 0x7f06013d;
        /*:+FileTransferConfiguration*/
        public static final int SettingsFileTransferConfiguration               = 0x7f0602df;
        /*:+ForceSendrecv*/
        public static final int SettingsForceSendrecv                           = 0x7f06013e;
        /*:+ForceSIPScheme*/
        public static final int SettingsForceSIPScheme                          = 0x7f06013f;
        /*:+ForceUpdateMaxPayloadTypes*/
        public static final int SettingsForceUpdateMaxPayloadTypes              = 0x7f060140;
        /*:+ForwardList*/
        public static final int SettingsForwardList                             = 0x7f060141;
        /*:^HoldAndResumeAttributes*/
        /*:-Inactive*/
        public static final int SettingsHoldResumeInactive                      = 0x7f060147;
        /*:+Resume*/
        public static final int SettingsHoldResumeResume      = 0x7f06014a;

        /*:+HoldAndResume*/
        public static final int SettingsHoldAndResume                           = 0x7f060142;

        /*:^HoldMethod*/
        /*:-AddressMode*/
        public static final int SettingsHoldResumeAddressMode                   = 0x7f060143;
        /*:+DirectionMode*/
        public static final int SettingsHoldResumeDirectionMode                 = 0x7f060144;
        /*:+Hold*/
        public static final int SettingsHoldResumeHold                          = 0x7f060145;
        /*:+HoldMethod*/
        public static final int SettingsHoldResumeHoldMethod                    = 0x7f060146;
        /*:+NoChange*/
        public static final int SettingsHoldResumeNoChange                      = 0x7f060148;
        /*:+RemoteHoldStatus*/
        public static final int SettingsHoldResumeRemoteHoldStatus              = 0x7f060149;
        /*:+IlbcMode20*/
        public static final int SettingsIlbcMode20                              = 0x7f06014b;
        /*:+EnableEmoticon*/
        public static final int SettingsIMEnableEmoticon                        = 0x7f06014c;
        /*:+LargeMessage*/
        public static final int SettingsIMLargeMessage                          = 0x7f06014d;

        /*:^IMServiceConfiguration*/
        /*:-ReadNotifications*/
        public static final int SettingsIMReadNotifications                     = 0x7f06014e;
        public static final int SettingsIMConfiguration                         = 0x7f0602e1;

        /*:^ImsService*/
        public static final int SettingsImsService                              = 0x7f0602e2;
        /*:-CapabilityDiscovery*/
        public static final int SettingsImsServiceCapabilityDiscovery           = 0x7f06014f;
        /*:+FileTransfer*/
        public static final int SettingsImsServiceFileTransfer                  = 0x7f060150;
        /*:+FileTransferAutoAccept*/
        public static final int SettingsImsServiceFileTransferAutoAccept        = 0x7f060151;
        /*:+FileTransferAutoAcceptHome*/
        public static final int SettingsImsServiceFileTransferAutoAcceptHome    = 0x7f0602e3;
        /*:+FileTransferAutoAcceptRoaming*/
        public static final int SettingsImsServiceFileTransferAutoAcceptRoaming = 0x7f0602e4;
        /*:+FileTransferHttpFileTransfer*/
        public static final int SettingsImsServiceFileTransferHttpFileTransfer  = 0x7f0602e5;
        /*:+GSMAImageSharing*/
        public static final int SettingsImsServiceGSMAImageSharing              = 0x7f060152;
        /*:+GSMAVideoSharing*/
        public static final int SettingsImsServiceGSMAVideoSharing              = 0x7f060153;
        /*:+IM*/
        public static final int SettingsImsServiceIM                            = 0x7f060154;
        /*:+Video*/
        public static final int SettingsImsServiceVideo                         = 0x7f060155;

        /*:^InactiveCodec*/
        /*:-SectionFooter*/
        public static final int SettingsInactiveCodecSectionFooter              = 0x7f060157;
        public static final int SettingsInactiveCodec                           = 0x7f060156;

        /*:^InCallBehavioursIncomingCall*/
        /*:-InCallBehaviour*/
        public static final int SettingsInCallBehaviour                         = 0x7f060158;
        /*:+DoNothing*/
        public static final int SettingsInCallBehavioursDoNothing               = 0x7f060159;
        /*:+SetBusy*/
        public static final int SettingsInCallBehavioursSetBusy                 = 0x7f06015a;
        /*:+IncomingCallDNDBehaviour*/
        public static final int SettingsIncomingCallDNDBehaviour                = 0x7f06015b;
        /*:+IncomingCallDNDRejectCall*/
        public static final int SettingsIncomingCallDNDBehavioursRejectCall     = 0x7f06015c;
        /*:+IncomingCallDNDSilentMode*/
        public static final int SettingsIncomingCallDNDBehavioursSilentMode     = 0x7f06015d;
        /*:+InvalidNTEPayload*/
        public static final int SettingsInvalidNTEPayload                       = 0x7f06015e;
        /*:+InvalidPortValue*/
        public static final int SettingsInvalidPortValue                        = 0x7f06015f;
        /*:+InvalidSessionTimer*/
        public static final int SettingsInvalidSessionTimer                     = 0x7f060160;

        /*:^KeepAlive*/
        /*:-3G*/
        public static final int SettingsKeepAlive3G                             = 0x7f060162;
        /*:+Footer*/
        public static final int SettingsKeepAliveFooter                         = 0x7f060163;
        /*:+General*/
        public static final int SettingsKeepAliveGeneral                        = 0x7f060164;
        /*:+IntervalTooShortTCPTLSMessage*/
        public static final int SettingsKeepAliveIntervalTooShortTcpTlsMessage  = 0x7f060165;
        /*:+IntervalTooShortTitle*/
        public static final int SettingsKeepAliveIntervalTooShortTitle          = 0x7f060166;
        /*:+IntervalTooShortUDPMessage*/
        public static final int SettingsKeepAliveIntervalTooShortUdpMessage     = 0x7f060167;
        /*:+TCPTLS*/
        public static final int SettingsKeepAliveTCPTLS                         = 0x7f060168;
        /*:+UDP*/
        public static final int SettingsKeepAliveUDP                            = 0x7f060169;
        /*:+WiFi*/
        public static final int SettingsKeepAliveWiFi                           = 0x7f06016a;
        public static final int SettingsKeepAlive                               = 0x7f060161;

        /*:+LocalSIPPortError*/
        public static final int SettingsLocalSipPortError                       = 0x7f06016d;
        /*:+LocalSIPPortStart*/
        public static final int SettingsLocalSipPortStart                       = 0x7f06016e;
        /*:+LocalSIPPortEnd*/
        public static final int SettingsLocalSipPortEnd                         = 0x7f06016b;
        /*:+LocalSIPPortEndLessThanStart*/
        public static final int SettingsLocalSipPortEndLessThanStart            = 0x7f06016c;
        /*:+LoseChanges*/
        public static final int SettingsLoseChanges                             = 0x7f06016f;
        /*:+MaxPayloadTypes*/
        public static final int SettingsMaxPayloadTypes                         = 0x7f060170;
        /*:+MediaCapabilities*/
        public static final int SettingsMediaCapabilities                       = 0x7f060171;
        /*:+MediaOptions*/
        public static final int SettingsMediaOptions                            = 0x7f060178;

        /*:^MissedCall*/
        public static final int SettingsMissedCall                              = 0x7f060176;

        /*:+Configuration*/
        public static final int SettingsMediaConfiguration                      = 0x7f060177;
        /*:+MissingCodecsText*/
        public static final int SettingsMissingCodecsText                       = 0x7f060179;
        /*:+MissingInfo*/
        public static final int SettingsMissingInfo                             = 0x7f06017a;
        /*:+MissingInfoText*/
        public static final int SettingsMissingInfoText                         = 0x7f06017b;
        /*:+ModifiedData*/
        public static final int SettingsModifiedData                            = 0x7f06017c;
        /*:+More*/
        public static final int SettingsMore                                    = 0x7f06017d;

        /*:^NativeIntegration*/
        public static final int SettingsNativeIntegration                       = 0x7f06017e;
        /*:-AutoStart*/
        public static final int SettingsNativeIntegrationAutoStart              = 0x7f06017f;
        /*:+CallLog*/
        public static final int SettingsNativeIntegrationCallLog                = 0x7f0602e6;
        /*:+FileExplorer*/
        public static final int SettingsNativeIntegrationFileExplorer           = 0x7f0602e7;
        /*:+FileExplorerSamsungNative*/
        public static final int SettingsNativeIntegrationFileExplorerSamsungNative = 0x7f0602e8;
        /*:+FileExplorerThirdParties*/
        public static final int SettingsNativeIntegrationFileExplorerThirdParties = 0x7f0602e9;
        /*:+GsmCallCallerIdLookupEnabled*/
        public static final int SettingsNativeIntegrationGsmCallCallerIdLookupEnabled = 0x7f0602ea;
        /*:+Network*/
        public static final int SettingsNetwork                                 = 0x7f060180;

        /*:+NewAccountName*/
        public static final int SettingsNewAccountName                          = 0x7f060181;
        
        /*:+NewChatMessage*/
        public static final int SettingsNewChatMessage                          = 0x7f060174;
        /*:+Notifications*/
        public static final int SettingsNotifications                           = 0x7f060172;
        /*:NS*/
        /*:-High*/
        public static final int SettingsNSHigh                                  = 0x7f060183;
        /*:+Low*/
        public static final int SettingsNSLow                                   = 0x7f060184;
        /*:+Medium*/
        public static final int SettingsNSMedium                                = 0x7f060185;
        /*:+VeryHigh*/
        public static final int SettingsNSVeryHigh                              = 0x7f060186;
        /*:+NoiseSuppression*/
        public static final int SettingsNoiseSuppression                        = 0x7f060182;

        /*:+Number*/
        public static final int SettingsNumber                                  = 0x7f060187;
        /*:+Other*/
        public static final int SettingsOther                                   = 0x7f060188;

        /*:+PAssociatedProcessing*/
        public static final int SettingsPAssociatedProcessing                     = 0x7f060189;
        /*:+PhoneContext*/
        public static final int SettingsPhoneContext                            = 0x7f06018a;
        /*:+Port*/
        public static final int SettingsPort                                    = 0x7f06018b;
        /*:+ButtonChangePort*/
        public static final int SettingsPortChangeButtonChangePort              = 0x7f06018c;
        /*:+ButtonDoNotChangePort*/
        public static final int SettingsPortChangeButtonDoNotChangePort         = 0x7f06018d;
        /*:+Message*/
        public static final int SettingsPortChangeMessage                       = 0x7f06018e;

        /*:+PrackEnable*/
        public static final int SettingsPrackEnable                             = 0x7f06018f;
        /*:^PresenceAccount*/
        /*:-Advanced*/
        public static final int SettingsPresenceAdvanced                        = 0x7f060192;
        /*:+AndXCap*/
        public static final int SettingsPresenceAndXCap                         = 0x7f060193;
        /*:+AuthListSectionFooter*/
        public static final int SettingsPresenceAuthListSectionFooter           = 0x7f060194;
        /*:+BlackList*/
        public static final int SettingsPresenceBlackList                       = 0x7f060195;
        public static final int SettingsPresence                                = 0x7f060190;
        public static final int SettingsPresenceAccount                         = 0x7f060191;
        /*:+Server*/
        public static final int SettingsPresenceServer                          = 0x7f060196;
        /*:+UnspecifiedList*/
        public static final int SettingsPresenceUnspecifiedList                 = 0x7f060197;
        /*:+WhiteList*/
        public static final int SettingsPresenceWhiteList                       = 0x7f060198;
        /*:+Privacy*/
        public static final int SettingsPrivacy                                 = 0x7f060199;

        /*:^ProxyAddress*/
        /*:-Footer*/
        public static final int SettingsProxyFooter                             = 0x7f06019c;
        /*:+ProxyAddress*/
        public static final int SettingsProxyAddress                            = 0x7f06019b;

        public static final int SettingsProxy                                   = 0x7f06019a;
        /*:+PublicationTimer*/
        public static final int SettingsPublicationTimer                        = 0x7f06019d;

        /*:^RegistrationTimer*/
        /*:-Footer*/
        public static final int SettingsRegistrationTimerFooter                 = 0x7f06019f;
        /*:+RegistrarPort*/
        public static final int SettingsRegistrarPort                           = 0x7f06019e;
        /*:+RegTimer*/
        public static final int SettingsRegTimer                                = 0x7f0601a0;

        public static final int SettingsRegistration                            = 0x7f060175;

        /*:+RemoveFromBlacklist*/
        public static final int SettingsRemoveFromBlacklist                     = 0x7f0602eb;

        /*:+ReuseConnection*/
        public static final int SettingsReuseConnection                         = 0x7f0601a1;
        /*:+Root*/
        public static final int SettingsRoot                                    = 0x7f0601a2;
        /*:+RTPInBand*/
        public static final int SettingsRtpInBand                               = 0x7f0601a3;
        /*:+RtpKeepAlive*/
        public static final int SettingsRtpKeepAlive                            = 0x7f0601a4;
        /*:+RTPPortEnd*/
        public static final int SettingsRtpPortEnd                              = 0x7f0601a5;
        /*:+RTPPortEndLessThanStart*/
        public static final int SettingsRtpPortEndLessThanStart                 = 0x7f0601a6;
        /*:+RTPPortError*/
        public static final int SettingsRtpPortError                            = 0x7f0601a7;
        /*:+RTPPortStart*/
        public static final int SettingsRtpPortStart                            = 0x7f0601a8;
        /*:+SaveChanges*/
        public static final int SettingsSaveChanges                             = 0x7f0602ec;
        /*:^RedialMethod*/
        /*:-Title*/
        public static final int SettingsSelectRedialMethodTitle                 = 0x7f0601a9;
        /*:+SipUsername*/
        public static final int SettingsSelectRedialMethodSipUsername           = 0x7f0601aa;

        /*:+SettingsSendThroughDomain*/
        public static final int SettingsSendThroughDomain                       = 0x7f0601ab;
        /*:+Server*/
        public static final int SettingsServer                                  = 0x7f0601ac;
        /*:+ServiceRouteDiscovery*/
        public static final int SettingsServiceRouteDiscovery                   = 0x7f0601ad;

        /*:+SessionRefreshMode*/
        public static final int SettingsSessionRefreshMode                      = 0x7f0601ae;
        /*:^SessionRefreshModeMode*/
        /*:-AlwaysReuse*/
        public static final int SettingsSessionRefreshModeAlwaysReuse           = 0x7f0601af;
        /*:+TreatAsNew*/
        public static final int SettingsSessionRefreshModeTreatAsNew            = 0x7f0601b0;
        /*:+TryToReuse*/
        public static final int SettingsSessionRefreshModeTryToReuse            = 0x7f0601b1;
        /*:+SessionTimer*/
        public static final int SettingsSessionTimer                            = 0x7f0601b2;
        /*:+SilentRingtone*/
        public static final int SettingsSilentRingtone                          = 0x7f0602ed;

        /*:+SelectVisibility*/
        public static final int SelectVisibility                                = 0x7f0601fa;

        public static final int SelectCdgGroup                                  = 0x7f0601fb;

        public static final int SettingsSIPTransport                            = 0x7f0601b5;
        /*:+SipFeatures*/
        public static final int SettingsSipFeatures                             = 0x7f0601b3;
        /*:+SipServer*/
        public static final int SettingsSipServer                               = 0x7f0601b4;

        /*:^SrtpSDES*/
        /*:-Enabled*/
        public static final int SettingsSrtpSDES                                = 0x7f0601b6;
        public static final int SettingsStartingScreen                          = 0x7f0601b7;
        /*:+StartingScreenDialer*/
        public static final int SettingsStartingScreenDialer                    = 0x7f0601b8;
        /*:+SubscribeMWI*/
        public static final int SettingsSubscribeMwi                            = 0x7f0601b9;

        /*:+TelServServices*/
        public static final int SettingsTelephonyServices                       = 0x7f0601ba;
        /*:+TelServAllowSecondCallHold*/
        public static final int SettingsTelServAllowSecondCallHold              = 0x7f0601bb;
        /*:+TelServUnattendedTransfer*/
        public static final int SettingsTelServUnattendedTransfer               = 0x7f0601bc;
        /*:+SettingsTransferMethod*/
        public static final int SettingsTransferMethod                          = 0x7f0601bd;
        /*:+SettingsTransportAndSecurity*/
        public static final int SettingsTransportAndSecurity                    = 0x7f0601be;
        /*:+SettingsUserAccount*/
        public static final int SettingsUserAccount                             = 0x7f0601c0;
        /*:+SettingsUserAccountSettings*/
        public static final int SettingsUserAccountSettings                     = 0x7f0602f0;
        /*:+SettingsUseHttps*/
        public static final int SettingsUseHttps                                = 0x7f0601bf;
        /*:+SettingsUsePartialWakeLock*/
        public static final int SettingsUsePartialWakeLock                      = 0x7f0602ee;
        /*:+SettingsUsePartialWakeLockSummary*/
        public static final int SettingsUsePartialWakeLockSummary               = 0x7f0602ef;
        /*:+SettingsUseRport*/
        public static final int SettingsUseRport                                = 0x7f0601c1;

        /*:^VideoCodec*/
        /*:-Encoding*/
        public static final int SettingsVideoCodecEncoding                      = 0x7f0601c3;
        /*:+FrameRate*/
        public static final int SettingsVideoCodecFramerate                     = 0x7f0601c4;
        public static final int SettingsVideoCodec                              = 0x7f0601c2;

        /*:^ConstraintSet*/
        /*:-Baseline*/
        public static final int SettingsVideoCodecH264BaselineConstraint        = 0x7f0601c5;
        /*:+Extended*/
        public static final int SettingsVideoCodecH264ExtendedConstraint        = 0x7f0601c7;
        /*:+Main*/
        public static final int SettingsVideoCodecH264MainConstraint            = 0x7f0601c9;
        public static final int SettingsVideoCodecH264Configuration             = 0x7f0601c6;
        /*:+Level*/
        public static final int SettingsVideoCodecH264Level                     = 0x7f0601c8;
        /*:+Profile*/
        public static final int SettingsVideoCodecH264Profile                   = 0x7f0601ca;

        public static final int SettingsVideoConferenceFactory                  = 0x7f0601cb;
        public static final int SettingsVideoConfiguration                      = 0x7f0601cc;
        public static final int SettingsVideoOfferAvpf                          = 0x7f0601cd;
        /*:+Resolution*/
        public static final int SettingsVideoResolution                         = 0x7f0601ce;
        /*:+VideoSharing*/
        public static final int SettingsVideoSharingConfiguration               = 0x7f0602f1;

        /*:+ImageSharing*/
        public static final int SettingsImageSharingConfiguration               = 0x7f0602e0;

        /*:+UseFastUpdate*/
        public static final int SettingsVideoUseFastUpdate                      = 0x7f0601cf;
        /*:+VoiceConferenceFactory*/
        public static final int SettingsVoiceConferenceFactory                  = 0x7f0601d0;
        /*:+VoIPCredentials*/
        public static final int SettingsVoIPCredentials                         = 0x7f0601d1;
        /*:+Voicemail*/
        public static final int SettingsVoicemail                               = 0x7f060173;
        /*:+WiFiKeepAliveEnabled*/
        public static final int SettingsWiFiKeepAliveEnabled                    = 0x7f0601d2;
        /*:+XcapAccount*/
        public static final int SettingsXcapAccount                             = 0x7f0601d3;
        /*:+XcapAdvanced*/
        public static final int SettingsXcapAdvanced                            = 0x7f0601d4;
        /*:+XcapServer*/
        public static final int SettingsXcapServer                              = 0x7f0601d5;

        /*:+ShowChatTitle*/
        public static final int ShowChatTitle                                   = 0x7f0601d6;
        /*:+ShowContactDetails*/
        public static final int ShowContactDetails                              = 0x7f0601d7;

        /*:+VolumeGainLoudspeaker*/
        public static final int SettingsVolumeGainLoudSpeaker                   = 0x7f0602f4;
        /*:+VolumeGainInternalspeaker*/
        public static final int SettingsVolumeGainInternalSpeaker               = 0x7f0602f3;
        /*:+VolumeDefault*/
        public static final int SettingsVolumeDefault                           = 0x7f0602f2;

        /*:+SettingsVpnPreferred*/
        public static final int SettingsVpnPreferred                            = 0x7f0602f5;
        /*:+SettingsVpnPreferredSummary*/
        public static final int SettingsVpnPreferredSummary                     = 0x7f0602f6;

        /*:^SignInJoyn*/
        /*:-Cancel*/
        public static final int SignInJoynCancel                                = 0x7f0602f7;
        /*:+Continue*/
        public static final int SignInJoynContinue                              = 0x7f0602f8;
        /*:+CountryMCC*/
        public static final int SignInJoynCountryMCC                            = 0x7f0602f9;
        /*:+EnterMPSPassword*/
        public static final int SignInJoynEnterMPSPassword                      = 0x7f0602fa;
        /*:+EnterMPSUsername*/
        public static final int SignInJoynEnterMPSUsername                      = 0x7f0602fb;
        /*:+Failure*/
        public static final int SignInJoynFailure                               = 0x7f0602fc;
        /*:Mobile*/
        /*:-CountryCode*/
        public static final int SignInJoynMobileCountryCode                     = 0x7f0602fd;
        /*:-NetworkCode*/
        public static final int SignInJoynMobileNetworkCode                     = 0x7f0602fe;
        /*:+NotImplemented*/
        public static final int SignInJoynNotImplementedYet                     = 0x7f0602ff;
        /*:+OperatorMNC*/
        public static final int SignInJoynOperatorMNC                           = 0x7f060300;
        /*:+PasscodeHint*/
        public static final int SignInJoynPasscodeHint                          = 0x7f060301;
        /*:+PasscodeInfo*/
        public static final int SignInJoynPasscodeInfo                          = 0x7f060302;
        /*:+phoneNumberHint*/
        public static final int SignInJoynPhoneNumberHint                       = 0x7f060303;
        /*:+PurposeInfo*/
        public static final int SignInJoynPurposeInfo                           = 0x7f060304;
        /*:+SignInjoyn*/
        public static final int SignInJoynSignIn                                = 0x7f060305;
        /*:+Success*/
        public static final int SignInJoynSuccess                               = 0x7f060306;
        /*:+UsernameHint*/
        public static final int SignInJoynUsernameHint                          = 0x7f060307;
        /*:+Validating*/
        public static final int SignInJoynValidating                            = 0x7f060308;
        /*:+SignInPassword*/
        public static final int SignInPassword                                  = 0x7f0601d8;
        /*:^SignInUserName*/
        /*:-ResetPassword*/
        public static final int SignInUserNewOrForgetMyPassword                 = 0x7f0601da;
        public static final int SignInUsername                                  = 0x7f0601d9;
        /*:SignOutScreen*/
        /*:-Label*/
        public static final int SignOutScreenLabelText                          = 0x7f0601db;
        /*:Label*/
        public static final int SignOutScreenRestartText                        = 0x7f060309;
        /*:^SipTracesViewController*/
        /*:-Backup*/
        public static final int SipTracesBackupButtonLabel                      = 0x7f0601dc;
        /*:+Current*/
        public static final int SipTracesCurrentButtonLabel                     = 0x7f0601dd;
        /*:+Reload*/
        public static final int SipTracesReloadButtonLabel                      = 0x7f0601de;
        /*:^SipTracesViewController*/
        /*:-ErrorNoSdCardFound*/
        public static final int SipTracesEmailErrorNoSDCardFound                = 0x7f06030a;

        /*:+NoSupportedInstalledApplicationForFile*/
        public static final int SphereActionDetailsNoSupportedInstalledApplicationForFile = 0x7f0601df;

        /*:+ActionDetailsMessageCopyText*/
        public static final int SphereActionDetailsMessageCopyText              = 0x7f060312;
        /*:+ActionDetailsMessageCopiedToClipboard*/
        public static final int SphereActionDetailsMessageCopiedToClipboard     = 0x7f060311;
        /*:+ActionDetailsCoudNotCopiedToClipboard*/
        public static final int SphereActionDetailsCoudNotCopiedToClipboard     = 0x7f06030d;
        /*:+AddContactMustHaveNumber*/
        public static final int SphereAddContactMustHaveNumber                  = 0x7f06030b;
        /*:+ActionDetailsMessageResend*/
        public static final int SphereActionDetailsMessageResend                = 0x7f060313;
        /*:+ActionDetailsChatSession*/
        public static final int SphereActionDetailsChatSession                  = 0x7f06030c;
        /*:+ActionDetailsFileSaved*/
        public static final int SphereActionDetailsFileSaved                    = 0x7f06030f;
        /*:+ActionDetailsVideoCall*/
        public static final int SphereActionDetailsVideoCall                    = 0x7f060320;
        /*:+ActionDetailsImageSaved*/
        public static final int SphereActionDetailsImageSaved                   = 0x7f060310;
        /*:+ActionDetailsCoudNotSave*/
        public static final int SphereActionDetailsCoudNotSave                  = 0x7f06030e;
        /*:+ActionDetailsStreamLiveVideo*/
        public static final int SphereActionDetailsStreamLiveVideo              = 0x7f060316;
        /*:+ActionDetailsUseCamera*/
        public static final int SphereActionDetailsUseCamera                    = 0x7f06031f;

        /*:+ActionDetailsTransferError*/
        public static final int SphereActionDetailsTransferError                = 0x7f06031b;
        /*:+ActionDetailsTransferReceiving*/
        public static final int SphereActionDetailsTransferReceiving            = 0x7f06031d;
        /*:+ActionDetailsTransferIncoming*/
        public static final int SphereActionDetailsTransferIncoming             = 0x7f06031c;
        /*:+ActionDetailsTransferComplete*/
        public static final int SphereActionDetailsTransferComplete             = 0x7f060318;
        /*:+ActionDetailsTransferCancelled*/
        public static final int SphereActionDetailsTransferCancelled            = 0x7f060317;

        /*:+ActionDetailsTransferDeclined*/
        public static final int SphereActionDetailsTransferDeclined             = 0x7f06031a;
        /*:+ActionDetailsTransferConnecting*/
        public static final int SphereActionDetailsTransferConnecting           = 0x7f060319;
        /*:+ActionDetailsTransferSending*/
        public static final int SphereActionDetailsTransferSending              = 0x7f06031e;

        /*:+ActionDetailsSelectFile*/
        public static final int SphereActionDetailsSelectFile                   = 0x7f060314;
        /*:+ActionDetailsSelectImage*/
        public static final int SphereActionDetailsSelectImage                  = 0x7f060315;
        /*:+ActionFileSharePlaceholder*/
        public static final int SphereActionFileSharePlaceholder                = 0x7f060321;
        /*:+AddressBookGlobalSearch*/
        public static final int SphereAddressBookGlobalSearch                   = 0x7f06032b;
        /*:+AddNativeContactTitle*/
        public static final int SphereAddNativeContactTitle                     = 0x7f060326;
        /*:+AddNetworkContactTitle*/
        public static final int SphereAddNetworkContactTitle                    = 0x7f060327;
        /*:+AddParticipantsFailedMessage*/
        public static final int SphereAddParticipantsFailedMessage              = 0x7f060328;
        /*:+AddPersonControllerTitle*/
        public static final int SphereAddPersonControllerTitle                  = 0x7f060329;
        /*:+AddToExistingNativeContactTitle*/
        public static final int SphereAddToExistingNativeContactTitle           = 0x7f06032a;

        /*:+ActionImageSharePlaceholder*/
        public static final int SphereActionImageSharePlaceholder               = 0x7f060322;

        /*:+ChatControllerActionSheetButtonTerminate*/
        public static final int SphereChatControllerActionSheetButtonTerminate  = 0x7f06032d;

        /*:+ChatControllerActionSheetButtonQuit*/
        public static final int SphereChatControllerActionSheetButtonQuit       = 0x7f06032c;
        /*:+ChatControllerNavControllerMeLabel*/
        public static final int SphereChatControllerNavControllerMeLabel        = 0x7f06032e;
        /*:+ChatControllerNavControllerWarnSF*/
        public static final int SphereChatControllerNavControllerWarnSF         = 0x7f0601e0;
        /*:+ChatEmoticonDialogTitle*/
        public static final int SphereChatEmoticonDialogTitle                   = 0x7f06032f;
        /*:+ChatRoomCellsBuilderChatFailed*/
        public static final int SphereChatRoomCellsBuilderChatFailed            = 0x7f060331;
        /*:+ChatRoomCellsBuilderChatTerminated*/
        public static final int SphereChatRoomCellsBuilderChatTerminated        = 0x7f060330;
        /*:+ChatRoomCellsBuilderDataCollaboration*/
        public static final int SphereChatRoomCellsBuilderDataCollaboration     = 0x7f060332;
        /*:+ChatRoomCellsBuilderNotTransmitted*/
        public static final int SphereChatRoomCellsBuilderNotTransmitted        = 0x7f060333;
        /*:+ChatRoomCellsBuilderPeerAdded*/
        public static final int SphereChatRoomCellsBuilderPeerAdded             = 0x7f060334;
        /*:+ChatRoomCellsBuilderPeerRemoved*/
        public static final int SphereChatRoomCellsBuilderPeerRemoved           = 0x7f060335;

        /*:+FileTransferContinue*/
        public static final int SphereFileTransferContinue                      = 0x7f060338;
        /*:^FileTransferFailed*/
        /*:-FileTypeNotSupported*/
        public static final int SphereFileTransferFailedFileTypeNotSupported    = 0x7f06033a;
        /*:+OutOfMemory*/
        public static final int SphereFileTransferFailedOutOfMemory             = 0x7f06033b;
        /*:+FileAccess*/
        public static final int SphereFileTransferFailedFileAccess              = 0x7f060339;
        /*:+Title*/
        public static final int SphereFileTransferFailedTitle                   = 0x7f06033c;

        /*:+NoContactToShare*/
        public static final int SphereFileTransferNoContactToShare              = 0x7f06033e;
        /*:+SelectContact*/
        public static final int SphereFileTransferSelectContact                 = 0x7f06033f;
        /*:^FileTransferButton*/
        /*:-No*/
        public static final int SphereFileTransferButtonNo                      = 0x7f060336;
        /*:+Resize*/
        public static final int SphereFileTransferButtonResize                  = 0x7f060337;
        /*:+LabelResize*/
        public static final int SphereFileTransferLabelResize                   = 0x7f06033d;
        /*:^FileTransferTitle*/
        /*:-MaxSizeMultiple*/
        public static final int SphereFileTransferTitleMaxSizeMultiple          = 0x7f060340;
        /*:+MaxSizeSingle*/
        public static final int SphereFileTransferTitleMaxSizeSingle            = 0x7f060341;
        /*:+WarnSizeMultiple*/
        public static final int SphereFileTransferTitleWarnSizeMultiple         = 0x7f060342;
        /*:+WarnSizeSingle*/
        public static final int SphereFileTransferTitleWarnSizeSingle           = 0x7f060343;

        /*:+ForwardToControllerTitle*/
        public static final int SphereForwardToControllerTitle                  = 0x7f0601e1;
        /*:+TransferToControllerTitle*/
        public static final int SphereTransferToControllerTitle                 = 0x7f0601e2;

        /*:+NewCallIncomingLiveVideoLabel*/
        public static final int SphereNewCallIncomingLiveVideoLabel             = 0x7f060345;
        /*:+NewCallIncomingVideoCallLabel*/
        public static final int SphereNewCallIncomingVideoCallLabel             = 0x7f060346;
        /*:+NewCallIncomingCallLabel*/
        public static final int SphereNewCallIncomingCallLabel                  = 0x7f060344;
        /*:+NewChatAcceptButtonText*/
        public static final int SphereNewChatAcceptButtonText                   = 0x7f060347;
        /*:+NewChatDeclineButtonText*/
        public static final int SphereNewChatDeclineButtonText                  = 0x7f060348;
        /*:+NewChatDismissButtonText*/
        public static final int SphereNewChatDismissButtonText                  = 0x7f060349;
        /*:+NewDataCollaborationAcceptButtonText*/
        public static final int SphereNewDataCollaborationAcceptButtonText      = 0x7f06034a;
        /*:+NewIncomingChatSessionLabel*/
        public static final int SphereNewIncomingChatSessionLabel               = 0x7f06034b;
        /*:+NewIncomingDataCollaborationSessionLabel*/
        public static final int SphereNewIncomingDataCollaborationSessionLabel  = 0x7f06034c;
        /*:+NewIncomingForwardersIdentity*/
        public static final int SphereNewIncomingForwardersIdentity             = 0x7f06034d;
        /*:+NewIncomingGroupChatSessionLabel*/
        public static final int SphereNewIncomingGroupChatSessionLabel          = 0x7f06034e;
        /*:+NewIncomingImageAlwaysAccept*/
        public static final int SphereNewIncomingImageAlwaysAccept              = 0x7f06034f;
        /*:+NewIncomingImageRoaming*/
        public static final int SphereNewIncomingImageRoaming                   = 0x7f060350;
        /*:+NewIncomingImageShareLabel*/
        public static final int SphereNewIncomingImageShareLabel                = 0x7f060351;
        /*:+NewIncomingImageWarnSize*/
        public static final int SphereNewIncomingImageWarnSize                  = 0x7f060352;
        /*:+NewIncomingIMMessageLabel*/
        public static final int SphereNewIncomingImMessageLabel                 = 0x7f060353;

        /*:+InviteViaSMS*/
        public static final int SphereActionInviteViaSMS                        = 0x7f060354;
        /*:+InviteViaEmailHome*/
        public static final int SphereActionInviteViaEmailHome                  = 0x7f060355;
        /*:+InviteViaEmailWork*/
        public static final int SphereActionInviteViaEmailWork                  = 0x7f060356;
        /*:+InviteSubject*/
        public static final int SphereActionInviteSubject                       = 0x7f060357;
        /*:+ComeOnlineSubject*/
        public static final int SphereActionComeOnlineSubject                   = 0x7f060358;

        /*:+Share*/
        public static final int SphereActionShare                               = 0x7f060323;
        /*:+ShareAddImage*/
        public static final int SphereActionShareAddImage                       = 0x7f060324;
        /*:+ShareDuplicate*/
        public static final int SphereActionShareDuplicate                      = 0x7f060325;

        /*:+SuccessfullyExported*/
        public static final int SuccessfullyExported                            = 0x7f0601e3;
        /*:+SuccessfullyImported*/
        public static final int SuccessfullyImported                            = 0x7f0601e4;

        /*:+SwitchedToCallbackCallMode*/
        public static final int SwitchedToCallbackCallMode                      = 0x7f0601e5;
        /*:+SwitchedToCellularCallMode*/
        public static final int SwitchedToCellularCallMode                      = 0x7f0601e6;
        /*:+SwitchedToVideoCallMode*/
        public static final int SwitchedToVideoCallMode                         = 0x7f0601e7;
        /*:+SwitchedToVoiceCallMode*/
        public static final int SwitchedToVoiceCallMode                         = 0x7f0601e8;

        /*:^TAndC*/
        /*:-AgreeTitle*/
        public static final int TAndCAgreeTitle                                 = 0x7f0601f6;
        /*:+AskTitle*/
        public static final int TAndCAskTitle                                   = 0x7f0601f7;
        /*:+DisplayTitle*/
        public static final int TAndCDisplayTitle                               = 0x7f0601f8;
        /*:+Link*/
        public static final int TAndCLink                                       = 0x7f0601f9;
        /*:^TabBarItemTitle*/
        /*:-About*/
        public static final int TabBarItemAboutLabel                            = 0x7f0601e9;
        /*:+Active*/
        public static final int TabBarItemActiveLabel                           = 0x7f0601ea;
        /*:+Contacts*/
        public static final int TabBarItemContactsLabel                         = 0x7f0601eb;
        /*:+Dial*/
        public static final int TabBarItemDialLabel                             = 0x7f0601ec;
        /*:+Help*/
        public static final int TabBarItemHelpLabel                             = 0x7f0601ed;
        /*:+Invite*/
        public static final int TabBarItemInviteLabel                           = 0x7f0601ee;
        /*:+MyProfile*/
        public static final int TabBarItemMyProfileLabel                        = 0x7f0601ef;
        /*:+RingTones*/
        public static final int TabBarItemRingTonesLabel                        = 0x7f0601f0;
        /*:+Settings*/
        public static final int TabBarItemSettingsLabel                         = 0x7f0601f1;
        /*:+SpeedDialLabel*/
        public static final int TabBarItemSpeedDialLabel                        = 0x7f0601f2;
        /*:+Store*/
        public static final int TabBarItemStoreLabel                            = 0x7f0601f3;
        /*:+WebView*/
        public static final int TabBarItemWebViewLabel                          = 0x7f0601f5;
        /*:+TermAndCond*/
        public static final int TabBarItemTermAndCond                           = 0x7f0601f4;
        /*:+HttpTracesLabel*/
        public static final int TabBarItemHttpTracesLabel                       = 0x7f060359;
        /*:+MoreLabel*/
        public static final int TabBarItemMoreLabel                             = 0x7f06035a;
        /*:+RecentLabel*/
        public static final int TabBarItemRecentLabel                           = 0x7f06035b;
        /*:+SipTracesLabel*/
        public static final int TabBarItemSipTracesLabel                        = 0x7f06035c;

        /*:^VideoCallTitle*/
        public static final int VideoCallTitle                                  = 0x7f0601fc;

        /*:^VisibilityFilter*/
        /*:-Business*/
        public static final int VisibilityBusiness                              = 0x7f0601fd;
        /*:+Public*/
        public static final int VisibilityPublic                                = 0x7f0601fe;
        /*:+VisibleTo*/
        public static final int VisibilityVisibleTo                             = 0x7f0601ff;
        /*:+Company*/
        public static final int VisibilityCompany                               = 0x7f060200;
        /*:+Personal*/
        public static final int VisibilityPersonal                              = 0x7f060201;
        /*:+Separator*/
        public static final int VisibilitySeparator                             = 0x7f060202;

        /*:+VoicemailConnect*/
        public static final int VoicemailConnect                                = 0x7f060203;
        /*:+VoicemailMessagesAvailable*/
        public static final int VoicemailMessagesAvailable                      = 0x7f060204;
        /*:+VoicemailNewMsg*/
        public static final int VoicemailNewMsg                                 = 0x7f060205;
        /*:+VoicemailOldMsg*/
        public static final int VoicemailOldMsg                                 = 0x7f060206;

        /*:+WelcomeNotConfigured*/
        public static final int WelcomeNotConfigured                            = 0x7f060207;
        /*:+WelcomeStartButton*/
        public static final int WelcomeStartButton                              = 0x7f060208;

        public static final int InviteButton                                    = 0x7f060209;
        /*:+SendEmailActivityNotFound*/
        public static final int SendEmailActivityNotFound                       = 0x7f06028a;
        /*:+HelpSelectEmailApplication*/
        public static final int HelpSelectEmailApplication                      = 0x7f060289;
        /*:^InAppPurchase*/
        /*:-BluetoothSupport*/
        public static final int InAppPurchaseBluetoothSupport                   = 0x7f06028b;
        /*:+BuyNowButtonLabel*/
        public static final int InAppPurchaseBuyNowButtonLabel                  = 0x7f0600ac;
        /*:+FeatureTitle*/
        public static final int InAppPurchaseFeatureTitle                       = 0x7f0600ad;
        /*:+G729*/
        public static final int InAppPurchaseG729ButtonLabel                    = 0x7f0600ae;
        /*:+G729codecDescription*/
        public static final int InAppPurchaseG729CodecDescription               = 0x7f06028c;
        /*:+NotAvailableText*/
        public static final int InAppPurchaseNotAvailableText                   = 0x7f0600af;
        /*:+NotAvailableTitle*/
        public static final int InAppPurchaseNotAvailableTitle                  = 0x7f0600b0;
        /*:+RestorePurchasesButtonLabel*/
        public static final int InAppPurchaseRestorePurchasesButtonLabel        = 0x7f0600b1;
        /*:+RestorePurchasesText*/
        public static final int InAppPurchaseRestorePurchasesText               = 0x7f0600b2;
        /*:+RestoreSucceedText*/
        public static final int InAppPurchaseRestoreSucceedText                 = 0x7f0600b3;
        /*:+RestoreSucceedTitle*/
        public static final int InAppPurchaseRestoreSucceedTitle                = 0x7f0600b4;
        /*:+SecondCallButtonLabel*/
        public static final int InAppPurchaseSecondCallButtonLabel              = 0x7f0600b5;
        /*:+SecurityButtonLabel*/
        public static final int InAppPurchaseSecurityButtonLabel                = 0x7f0600b6;
        /*:+SecurityPackDescription*/
        public static final int InAppPurchaseSecurityPackDescription            = 0x7f06028d;
        /*:+TransactionFailedText*/
        public static final int InAppPurchaseTransactionFailedText              = 0x7f0600b7;
        /*:+TransactionFailedTitle*/
        public static final int InAppPurchaseTransactionFailedTitle             = 0x7f0600b8;
        /*:+TelephonyPackDescription*/
        public static final int InAppPurchaseTelephonyPackDescription           = 0x7f06028e;
        /*:+UnlockButtonLabel*/
        public static final int InAppPurchaseUnlockButtonLabel                  = 0x7f0600b9;
        /*:+UnlockPackDescription*/
        public static final int InAppPurchaseUnlockPackDescription              = 0x7f0600ba;
        /*:+UnlockText*/
        public static final int InAppPurchaseUnlockText                         = 0x7f0600bb;
        /*:+UnlockTitle*/
        public static final int InAppPurchaseUnlockTitle                        = 0x7f0600bc;
        /*:+VideoButtonLabel*/
        public static final int InAppPurchaseVideoButtonLabel                   = 0x7f0600bd;
        /*:+VideoDescription*/
        public static final int InAppPurchaseVideoDescription                   = 0x7f06028f;

        /*:+InCallDiallerTopButtonLabel*/
        public static final int InCallDiallerTopButtonLabel                     = 0x7f0600be;

        /*:+UnsupportedDeviceTitle*/
        public static final int DeviceUnsupportedTitle                          = 0x7f06026a;
        /*:+UnsupportedDeviceMessage*/
        public static final int DeviceUnsupportedMessage                        = 0x7f060269;

        /*:^InputBarViewSendButtonLabel*/
        public static final int InputBarViewSendButtonLabel                     = 0x7f060290;
    }
}
