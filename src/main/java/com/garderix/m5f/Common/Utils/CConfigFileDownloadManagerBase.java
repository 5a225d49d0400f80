package com.garderix.m5f.Common.Utils;

/**
 * This class manages the download of a given configuration file
 * every specified amount of time.
 */
abstract public class CConfigFileDownloadManagerBase implements CHttpClient.IDownloadFileCallback
{
	/// Members
	private CHttpClient m_httpClient = new CHttpClient( this );
	private boolean m_bDownloadInProgress = false;
	private String m_strFilePathname = "";
	/**
	 * TTL in milliseconds; with 0, any positive elapsed time allows a refresh.
	 */
	private long m_nTtl = 0;
	
	/**
	 * Constructor
	 */
	protected CConfigFileDownloadManagerBase(
		String strFilePathName, 
		long nTtl )
	{
		m_strFilePathname = strFilePathName;
		SetTtl( nTtl );
	}// end CConfigFileDownloadManagerBase( )
	
	/**
	 * Launches a refresh of the file referenced by this class. Note that if a download is
	 * already in progress, or if there has not been enough time elapsed since the last
	 * refresh, no refresh will happen.
	 * @param nLastIterationMs The last iteration, in milliseconds
	 * @return True if a refresh was launched, false otherwise
	 */
	public boolean Refresh( long nLastIterationMs )
	{
		CTrace.Entry( this, "Refresh" );
		boolean bRefreshLaunched = false;
		// Wall-clock time. If the last iteration lies in the future (for example after a clock
		// change), a refresh is launched rather than waiting. Example: TTL 60000, last 1000000,
		// now 1070000 gives 70000 > 60000, so a refresh starts; at now 1050000 it does not.
		long nCurrentTimeMs = System.currentTimeMillis( );
		
		// Launch a refresh if there's no download in progress && (if the current time
		// is invalid or if there has been enough time elapsed since the last refresh).
		if( !m_bDownloadInProgress &&
			( ( nLastIterationMs > nCurrentTimeMs ) || ( nCurrentTimeMs - nLastIterationMs > m_nTtl ) ) )
		{
			CTrace.L4( this, "Start()-Initiating file download." );
			m_httpClient.DownloadFileA( m_strFilePathname );
			// Blocks further refreshes until EvDownloadResult clears the flag; that is the only
			// place it is cleared.
			m_bDownloadInProgress = true;
			bRefreshLaunched = true;
			EvRefreshStarted( );
		}// end if
		
		return bRefreshLaunched;
	}// end Refresh( )
	
	/**
	 * @return The file download URL being used
	 */
	public String GetDownloadFileUrl( )
	{
		return m_strFilePathname;
	}// end GetDownloadFileUrl( )
	
	/**
	 * Sets the URL to download the file from
	 * @param strUrl The URL
	 */
	public void SetDownloadFileUrl( String strUrl )
	{
		m_strFilePathname = strUrl;
	}// end SetDownloadFileUrl( )
	
	/**
	 * Sets the TTL value to use by this class
	 * @param nTtl TTL, in milliseconds
	 */
	public void SetTtl( long nTtl )
	{
		m_nTtl = nTtl;
	}// end SetTtl( )
	
	/**
	 * Cancels the file download of this class.
	 */
	public void Stop( )
	{
		// Only the HTTP client is cancelled here; the in-progress flag is cleared only by
		// EvDownloadResult.
		m_httpClient.Cancel( );
	}// end Stop( )
	
	/**
	 * @return True if a download is in progress, false otherwise
	 */
	public boolean IsDownloadInProgress( )
	{
		return m_bDownloadInProgress;
	}// end IsDownloadInProgress( )
	
	/**
	 * Used to notify the caller that a file refresh has started
	 */
	protected abstract void EvRefreshStarted( );
	
	/**
	 * Used to notify the caller that a file refresh has completed
	 */
	protected abstract void EvRefreshCompleted( );
	
	/**
	 * Used to notify the caller that the contents of the file as has been refreshed, in
	 * the form of a byte array.
	 * @param aFileBuffer The file contents
	 */
	protected abstract void EvRefreshFileBufferReady( byte[] aFileBuffer );

	@Override
	public void EvDownloadResult( CHttpClient.IDownloadFileCallback.CDownloadResult downloadResult )
	{
		// A null buffer means the download failed; on that path the exception's message is read
		// for the log.
		if( downloadResult.m_aFileBuffer != null )
		{
			EvRefreshFileBufferReady( downloadResult.m_aFileBuffer );
		}// end if
		else
		{
			CTrace.L4( this, "EvDownloadResult()-Cannot retrieve file: " + downloadResult.m_exception.getMessage( ) );
		}// end else
		// Cleared before EvRefreshCompleted so a subclass can launch another Refresh from inside
		// that callback.
		m_bDownloadInProgress = false;
		EvRefreshCompleted( );
	}// end EvDownloadResult( )
}// end CConfigFileDownloadManagerBase
