/*
 * Exposes native engine constants as static getters. Each getter reads its value through
 * SFoneEngineJNI on every call rather than caching it in Java. The values cover a notification-bar
 * type string, RTP port defaults, an invalid time-zone offset, activity-log kinds and an invalid
 * contact id. Their numbers live only on the native side, so callers should go through these
 * getters instead of hard-coding them.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SFoneEngine {
  public static String getSzNOTIFICATION_BAR_UI_TYPE_FILE_TRANSFER() {
    return SFoneEngineJNI.szNOTIFICATION_BAR_UI_TYPE_FILE_TRANSFER_get();
  }

  /**
   * The port and time-zone values come back as int, while the activity-log and contact-id values
   * below come back as long.
   */
  public static int getG_uRTP_PORTS_START_DEFAULT() {
    return SFoneEngineJNI.g_uRTP_PORTS_START_DEFAULT_get();
  }

  public static int getG_uRTP_PORTS_END_DEFAULT() {
    return SFoneEngineJNI.g_uRTP_PORTS_END_DEFAULT_get();
  }

  public static int getG_uRTP_PORT_UNCHANGED() {
    return SFoneEngineJNI.g_uRTP_PORT_UNCHANGED_get();
  }

  public static int getG_nINVALID_TIME_ZONE_OFFSET_MINUTES() {
    return SFoneEngineJNI.g_nINVALID_TIME_ZONE_OFFSET_MINUTES_get();
  }

  public static long getUOUTBOUND_ACTIVITY_LOG() {
    return SFoneEngineJNI.uOUTBOUND_ACTIVITY_LOG_get();
  }

  public static long getUINBOUND_ACTIVITY_LOG() {
    return SFoneEngineJNI.uINBOUND_ACTIVITY_LOG_get();
  }

  public static long getUMISSED_ACTIVITY_LOG() {
    return SFoneEngineJNI.uMISSED_ACTIVITY_LOG_get();
  }

  public static long getUFAILED_ACTIVITY_LOG() {
    return SFoneEngineJNI.uFAILED_ACTIVITY_LOG_get();
  }

  public static long getUGSM_ACTIVITY_LOG() {
    return SFoneEngineJNI.uGSM_ACTIVITY_LOG_get();
  }

  public static long getUVOICE_CALL_ACTIVITY_LOG() {
    return SFoneEngineJNI.uVOICE_CALL_ACTIVITY_LOG_get();
  }

  public static long getUCHAT_ACTIVITY_LOG() {
    return SFoneEngineJNI.uCHAT_ACTIVITY_LOG_get();
  }

  public static long getUSMS_ACTIVITY_LOG() {
    return SFoneEngineJNI.uSMS_ACTIVITY_LOG_get();
  }

  public static long getUVIDEO_CALL_ACTIVITY_LOG() {
    return SFoneEngineJNI.uVIDEO_CALL_ACTIVITY_LOG_get();
  }

  public static long getUDECLINED_ACTIVITY_LOG() {
    return SFoneEngineJNI.uDECLINED_ACTIVITY_LOG_get();
  }

  public static long getUFILE_TRANSFER_ACTIVITY_LOG() {
    return SFoneEngineJNI.uFILE_TRANSFER_ACTIVITY_LOG_get();
  }

  public static long getULIVE_VIDEO_ACTIVITY_LOG() {
    return SFoneEngineJNI.uLIVE_VIDEO_ACTIVITY_LOG_get();
  }

  public static long getUBLOCKED_ACTIVITY_LOG() {
    return SFoneEngineJNI.uBLOCKED_ACTIVITY_LOG_get();
  }

  /**
   * This value is read like the others; whether it combines the kinds above is decided natively,
   * not here.
   */
  public static long getUALL_ACTIVITY_LOG() {
    return SFoneEngineJNI.uALL_ACTIVITY_LOG_get();
  }

  public static long getUINVALID_CONTACT_ID() {
    return SFoneEngineJNI.uINVALID_CONTACT_ID_get();
  }

}
