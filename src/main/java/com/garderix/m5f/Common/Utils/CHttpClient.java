/*
 * Downloads a single resource by HTTP GET on an AsyncTask and hands the outcome to an
 * IDownloadFileCallback on the UI thread. DownloadFileA cancels any running task and starts a new
 * CDownloadAsyncTask, whose doInBackground builds a client for the URI scheme, adds credentials
 * according to m_eMode, and fills a CDownloadResult with status, body, ETag, redirect target or
 * exception. onPostExecute either restarts the download at a 307 Location or delivers the result
 * to the callback. The outer instance shares m_callback, m_eMode and the current task with the
 * inner task, so one CHttpClient runs at most one live download at a time.
 */
package com.garderix.m5f.Common.Utils;

import android.os.AsyncTask;
import android.util.Base64;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

//=================================================================================================
//=================================================================================================
//=================================================================================================
public
class CHttpClient {

	// **********************************************************************************************
	// ENUM
	// **********************************************************************************************
	public enum EAuthentificationMode {
		/**
		 * Lets the HTTP client answer server authentication challenges with credentials from the
		 * arguments or from the URL user info.
		 */
		eAUTO,
		/**
		 * Sends a Basic Authorization header on the first request, without waiting for a
		 * challenge.
		 */
		eFORCE_BASIC
	}

	// **********************************************************************************************
	// INTERFACE
	// **********************************************************************************************
	public interface IDownloadFileCallback {
		/**
		 * Carries one download's outcome; m_nHttpCode stays 0 when no response was read, and
		 * m_exception is set for any non-200 status as well as for thrown errors.
		 */
		public class CDownloadResult {
			public byte[]		m_aFileBuffer = null;
			public String 		m_strUrl = null;
			public int 			m_nHttpCode = 0;
			public String 		m_strHttpReason;
			public String 		m_strETag = null;
			public Exception 	m_exception = null;
			public String 		m_strRedirectUrl = null;

			/**
			 * True only when a stored ETag exists and differs from the argument, e.g. stored "a"
			 * against "b" gives true, while a null stored ETag gives false.
			 */
			public boolean IsDifferentETag(String strETag) {
				return m_strETag != null && m_strETag.equals(strETag) == false;
			}
		}

		/**
		 * Called on the UI thread from onPostExecute, once per download chain and never for an
		 * intermediate 307.
		 */
		void EvDownloadResult(CDownloadResult dr);
	}

	// **********************************************************************************************
	// INNER CLASS
	// **********************************************************************************************
	private static class CSslSocketFactoryTrustAll implements LayeredSocketFactory {
		/**
		 * Built lazily on first socket creation and then reused by every later socket from this
		 * factory.
		 */
		private SSLContext 	m_sslContext = null;

		/**
		 * Any failure while getting or initialising the TLS context is rethrown as an IOException
		 * carrying only its message, so callers of the LayeredSocketFactory methods see the
		 * declared exception type.
		 */
		private SSLContext GetSSLContext() throws IOException {
			if(m_sslContext == null) {
				// Accepts every server certificate without validation
				try {
					m_sslContext = SSLContext.getInstance("TLS");
					m_sslContext.init(null, new TrustManager[] {
						new X509TrustManager() {
							public X509Certificate[] getAcceptedIssuers() {
								return new X509Certificate[0];
							}
							public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
								// Ignore ...
							}

							public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
								// Ignore ...
							}
						}
					}, null);
				} catch (Exception e) {
					throw new IOException(e.getMessage());
				}
			}
			return m_sslContext;
		}

		@Override
		public Socket connectSocket(Socket sock, String strHost, int nPort, InetAddress localAddress, int nLocalPort, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
			// Reuses a socket handed in by the connection manager, otherwise makes a fresh
			// unconnected one from the cached context.
			SSLSocket sslSock = (SSLSocket)((sock != null) ? sock : createSocket());
			// A negative local port with a given local address is turned into 0 so bind picks an
			// ephemeral port.
			if ((localAddress != null) || (nLocalPort > 0)) {
				// we need to bind explicitly
				if (nLocalPort < 0) {
					nLocalPort = 0; // indicates "any"
				}
				InetSocketAddress isAddress = new InetSocketAddress(localAddress, nLocalPort);
				sslSock.bind(isAddress);
			}

			// Both timeouts come from the HttpParams passed by the client, which for https are the
			// 60 second values set in doInBackground.
			int nConnectionTimeout = HttpConnectionParams.getConnectionTimeout(params);

			// Connect to host.
			InetSocketAddress hostAddress = new InetSocketAddress(strHost, nPort);
			sslSock.connect(hostAddress, nConnectionTimeout);
			sslSock.setSoTimeout(HttpConnectionParams.getSoTimeout(params));

			return sslSock;
		}

		@Override
		public Socket createSocket() throws IOException {
			return GetSSLContext().getSocketFactory().createSocket();
		}

		@Override
		public boolean isSecure(Socket sock) throws IllegalArgumentException {
			return true;
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
			return GetSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
		}
	}

	/**
	 * Non-static so it can read m_eMode and m_callback and call DownloadFileA on the owning
	 * instance.
	 */
	private class CDownloadAsyncTask extends AsyncTask<Object, Void, byte[]> {
		private IDownloadFileCallback.CDownloadResult m_dr = new IDownloadFileCallback.CDownloadResult();
		/**
		 * Keeps the caller's original username and password so a 307 restart reuses them; values
		 * taken from URL user info are not kept here.
		 */
		private String m_strUsername = null;
		private String m_strPassword = null;

		@Override
		protected byte[] doInBackground(Object... params) {
			byte[] aBufferContent = null;

			// Reset so a result read after an early exception shows no HTTP status.
			m_dr.m_nHttpCode = 0;
			DefaultHttpClient httpClient = null;
			try {
				m_dr.m_strUrl = (String)params[0];
				String strUsername = (String)params[1];
				String strPassword = (String)params[2];
				m_strUsername = strUsername;
				m_strPassword = strPassword;

				URI uri = new URI(m_dr.m_strUrl);

				// Only "http" and "https" build a client; for any other scheme httpClient stays
				// null, no request is sent and only the exception is reported.
				if(uri.getScheme().equalsIgnoreCase("http")) {
					httpClient = new DefaultHttpClient();
				}
				else if(uri.getScheme().equalsIgnoreCase("https")) {
					
					// The https client needs its own registry and connection manager so the chosen
					// socket factory and the URI's port are used.
					final SchemeRegistry schemeRegistry = new SchemeRegistry();
					schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
					
					SocketFactory socketFactory;

					// The global setting picks between hostname-checked sockets and
					// CSslSocketFactoryTrustAll.
					if(CDefinesList.Instance().GetValidateHttpsCertificates() == true) {
						X509HostnameVerifier hostnameVerifier = new BrowserCompatHostnameVerifier();

						// Sets the verifier on the process-wide default SSLSocketFactory instance,
						// so it also applies to other users of that shared instance.
						SSLSocketFactory.getSocketFactory().setHostnameVerifier(hostnameVerifier);
						socketFactory = SSLSocketFactory.getSocketFactory();

						// Set the default SSL hostname verifier
						HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
					
					} else
						socketFactory = new CSslSocketFactoryTrustAll();

					if(uri.getPort() > 0)
						schemeRegistry.register(new Scheme("https", socketFactory, uri.getPort()));
					else
						schemeRegistry.register(new Scheme("https", socketFactory, 443));


					// 60 * 1000 gives 60000 ms for both read and connect timeout; the plain http
					// client keeps the library defaults.
					HttpParams params_con = new BasicHttpParams();
					params_con.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
					params_con.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
					
					ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(params_con, schemeRegistry);
					httpClient = new DefaultHttpClient(clientConnectionManager, params_con);
				}
				else
					m_dr.m_exception = new Exception("Invalid URI. Supports only 'http' or 'https'.");

				if(httpClient != null) {
					//------------------------------------------------------------------------
					httpClient.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS, false);
					
					HttpGet request = new HttpGet(uri);

					if(m_eMode == EAuthentificationMode.eFORCE_BASIC) {
						String strUserInfo;
						// If either argument is null, both values come from the active account
						// settings, not from the URL.
						if(strPassword == null || strUsername == null) {
							CSFoneAccountSettings activeAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
							strUserInfo = activeAccount.GetUsername() + ":" + activeAccount.GetPassword();
						}
						else
							strUserInfo = strUsername + ":" + strPassword;
						
						// NO_WRAP keeps the Base64 text on one line so it forms a valid header
						// value.
						String strEncoded = Base64.encodeToString(strUserInfo.getBytes(), Base64.NO_WRAP);
						
						//------------------------------------------------------------------------

						request.addHeader("Authorization", "Basic " + strEncoded);
					}
					else
					{
						// URL user info such as "user:pw@" is used only when the caller passed no
						// complete pair.
						if(strPassword == null || strUsername == null) {
							String[] strCredentials = GetCredentials(uri.getUserInfo());
							if(strCredentials != null) {
								strUsername = strCredentials[0];
								strPassword = strCredentials[1];
							}
						}

						if(strPassword != null && strUsername != null) {
							// AuthScope(null, -1) matches any host and port, so these credentials
							// answer any challenge during this request.
							httpClient.getCredentialsProvider().setCredentials(new AuthScope(null, -1), new UsernamePasswordCredentials(strUsername, strPassword));
						}
					}

					request.addHeader("User-Agent", CDefinesList.Instance().GetUserAgent());

					HttpResponse response = httpClient.execute(request);

					// A task cancelled while the request ran leaves the status at 0 and returns no
					// body.
					if(isCancelled() == false) {
						m_dr.m_nHttpCode = response.getStatusLine().getStatusCode();
						m_dr.m_strHttpReason = response.getStatusLine().getReasonPhrase();

						HttpEntity responseBody = response.getEntity();
						if(responseBody != null) {
							ByteArrayOutputStream	baOutputStream = new ByteArrayOutputStream();

							// The whole entity is copied into memory here because the connection
							// manager is shut down in the finally block.
							responseBody.writeTo(baOutputStream);

							baOutputStream.flush();
							baOutputStream.close();

							aBufferContent = baOutputStream.toByteArray();
						}

						if(m_dr.m_nHttpCode == 200) {
							Header eTagHeader = response.getFirstHeader("ETag");
							if(eTagHeader != null)
								m_dr.m_strETag = eTagHeader.getValue();

							// Cookies are passed on only after a 200 response.
							List<Cookie> listCookies = httpClient.getCookieStore().getCookies();
							if(listCookies.size() > 0)
								SaveCookies(listCookies);
						}
						else {
							// 307 Temporary Redirect
							if(m_dr.m_nHttpCode == 307) {
								Header locationHeader = response.getFirstHeader("Location");
								if(locationHeader != null)
									m_dr.m_strRedirectUrl = locationHeader.getValue();
							}

							// The exception is set for every non-200 status, including 307, where
							// onPostExecute ignores it and follows m_strRedirectUrl.
							m_dr.m_exception = new Exception("HTTP error code " + m_dr.m_nHttpCode + " - " + response.getStatusLine().getReasonPhrase());
						}
					}
				}
			} catch (Exception e) {
				m_dr.m_exception = e;
				
				CTrace.L4(CHttpClient.class, "DownloadFileA.doInBackground()-Exception received (probably invalid URI)");
			
				// An SSL failure replaces the status with ms_nHTTP_SSL_ERROR, which
				// IsCertificateError recognises.
				if(e instanceof SSLException)
					m_dr.m_nHttpCode = ms_nHTTP_SSL_ERROR;
			} finally {
				// Runs on success and failure alike, releasing the connections of the client built
				// for this one request.
				if(httpClient != null)
					httpClient.getConnectionManager().shutdown();
			}

			return aBufferContent;
		}

		@Override
		protected void onPostExecute(byte[] buffer) {
			CTrace.L4(CHttpClient.class, "DownloadFileA.onPostExecute()-HTTP response " + m_dr.m_nHttpCode);

			// A redirect starts a new task through DownloadFileA instead of calling back, so the
			// callback only sees the last hop.
			if(m_dr.m_strRedirectUrl != null) {
				DownloadFileA(m_dr.m_strRedirectUrl, m_strUsername, m_strPassword);
			}
			else if(m_callback != null) {
				m_dr.m_aFileBuffer = buffer;

				m_callback.EvDownloadResult(m_dr);

				// The result object is dropped after delivery, so this task instance must not
				// deliver twice.
				m_dr = null;
			}
		}

		/**
		 * Given URL user info, not a host; "u:p:q" splits at the first colon into "u" and "p:q",
		 * "u" alone yields "u" with an empty password, and null or "" yields null.
		 */
		private String[] GetCredentials(String strHost) {
			if(strHost != null && strHost.length() != 0) {
				String[] aCredentials = strHost.split(":", 2);
				return aCredentials.length == 2 ? aCredentials : new String[] { aCredentials[0], "" };
			}

			return null;
		}
	}

	// **********************************************************************************************
	// MEMBERS
	// **********************************************************************************************
	private static final Integer ms_nHTTP_SSL_ERROR = 5000;

	/**
	 * Set once by the constructor; when null the download still runs but its result is discarded.
	 */
	private IDownloadFileCallback 	m_callback = null;
	/**
	 * The only live task; replaced on every DownloadFileA and cleared by Cancel.
	 */
	private CDownloadAsyncTask		m_downloadTask = null;
	/**
	 * Read by the task in the background when the request is built, so a change made before
	 * execute applies to that download.
	 */
	private EAuthentificationMode	m_eMode = EAuthentificationMode.eAUTO;

	// **********************************************************************************************
	// METHODS
	// **********************************************************************************************
	public CHttpClient(IDownloadFileCallback callback) {
		m_callback = callback;
	}

	public static boolean IsCertificateError(int nErrorCode) {
		return nErrorCode == ms_nHTTP_SSL_ERROR;
	}

	public void DownloadFileA(String strAddress) {
		DownloadFileA(strAddress, null, null);
	}

	/**
	 * Must be called on the UI thread, since AsyncTask.execute and the later onPostExecute
	 * redirect both rely on it.
	 */
	public void DownloadFileA(String strAddress, String strUsername, String strPassword) {
		CTrace.Entry(CHttpClient.class, "DownloadFileA");

		// Cancelling first means an older task finishing later goes to onCancelled rather than
		// onPostExecute and does not call the callback.
		Cancel();

		m_downloadTask = new CDownloadAsyncTask();
		m_downloadTask.execute(strAddress, strUsername, strPassword);
	}

	public void SetAuthentificationMode(EAuthentificationMode eMode) {
		m_eMode = eMode;
	}

	public void Cancel() {
		if(m_downloadTask != null)
		{
			// Passing false lets a running request finish in the background; its result is dropped
			// because onPostExecute is skipped for cancelled tasks.
			m_downloadTask.cancel(false);
			m_downloadTask = null;
		}
	}

	/**
	 * Empty here; subclasses override it to store cookies received with a 200 response, called on
	 * the background thread.
	 */
	protected void SaveCookies(List<Cookie> listCookies) {}
}
