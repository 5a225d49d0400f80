/*
 * Lists the activities that can be passed to IContact.CanDoActivity; eACTIVITY_NONE comes first,
 * followed by call, chat, sharing, invite and group activities.
 */
package com.garderix.m5f.Common.Contacts;

public enum EContactActivities
{
    eACTIVITY_NONE,
    eACTIVITY_VOICE_CALL,
    eACTIVITY_CHAT,
    eACTIVITY_VIDEO_CALL,
    eACTIVITY_FILE_SHARE,
    eACTIVITY_INFO,
    eACTIVITY_COME_ONLINE,
    eACTIVITY_INVITE,
    eACTIVITY_GROUP_CHAT,
    eACTIVITY_GROUP_INFO,
    eACTIVITY_GROUP_VIDEO,
    eACTIVITY_GROUP_VOICE,
    eACTIVITY_DATA_COLLABORATION,
}
