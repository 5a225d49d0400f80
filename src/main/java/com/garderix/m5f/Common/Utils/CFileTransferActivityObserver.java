/*
 * Registers itself with the CActivityList singleton as a file transfer activity observer and
 * unregisters on request, with a flag ensuring only one registration at a time. Every event
 * handler here is empty, so behavior comes only from overrides. finalize unregisters an instance
 * that is still registered when it is collected.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.IFileTransferActivityObserver;

/** Helper class to listen if file transfer events are triggered */
public class CFileTransferActivityObserver extends IFileTransferActivityObserver
{
    /**
     * True while registered; Start and Stop check it, so repeated calls neither add the observer
     * twice nor try to remove it when it is absent.
     */
    private boolean m_bObserved;

    /** Start listening file transfer events */
    public void Start()
    {
        if(!m_bObserved)
        {
            CActivityList.Instance().AddFileTransferActivityObserver(this);
            m_bObserved = true;
        }
    }

    /** Stop listening file transfer events */
    public void Stop()
    {
        if(m_bObserved)
        {
            CActivityList.Instance().RemoveFileTransferActivityObserver(this);
            m_bObserved = false;
        }
    }

    @Override
    public void EvNewActivity(CActivity pActivity)
    {
    }

    @Override
    public void EvDeleteActivity(CActivity pActivity)
    {
    }

    @Override
    public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
    {
    }

    @Override
    public void EvUpdateNoticeCount()
    {
    }

    @Override
    public void EvContactChange(CActivity pActivity)
    {
    }

    @Override
    public void EvTransferProgressed(CFileTransferActivity pFileTransfer, float fProgress)
    {
    }

    @Override
    public void EvTransferTerminated(CFileTransferActivity pFileTransfer)
    {
    }

    @Override
    public void EvTransferRejected(CFileTransferActivity pFileTransfer, boolean bLocal)
    {
    }

    @Override
    protected void finalize()
    {
        // Does nothing unless the instance is still registered, so an observer already stopped is
        // not removed again.
        Stop();
    }
}
