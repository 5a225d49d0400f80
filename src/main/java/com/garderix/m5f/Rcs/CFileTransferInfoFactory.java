/*
 * Turns a source file path into an SFileTransferInfo that describes a private copy ready to send,
 * and deletes those copies afterwards. Initialize must run first, because it fetches the temporary
 * folder that the builder and EraseImage put in front of every name. CreateFileInformation runs
 * the inner builder: its constructor checks the extension and copies the file, Build may re-encode
 * images as JPEG and add a thumbnail, and GetFileTransferInfo packs the name, MIME type and size.
 * Each failure erases the files made so far and surfaces as a CFileTransferException; ReleaseData
 * removes the files once the transfer is done.
 */
package com.garderix.m5f.Rcs;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Exception.CFileAccessException;
import com.garderix.m5f.Common.Exception.CImageOutOfMemoryException;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.SFileTransferInfo;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CFileTransferHelper;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CIntegerHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.Exception.CFileTransferException;

import java.io.File;

public class CFileTransferInfoFactory {
	private CSFoneClientManager m_clientManager = null;
	private boolean m_bResizeImages = false;
	private boolean m_bCreateThumbnail = false;
	private CString m_cstrTempFolderPath = null;
	private long m_lWarnSizeKb = 0;
	private long m_lMaxSizeKb = 0;

	public CFileTransferInfoFactory(CSFoneClientManager clientManager, boolean bResizeImages, boolean bCreateThumbnail, long lWarnSizeKb, long lMaxSizeKb) {
		m_clientManager = clientManager;
		m_bResizeImages = bResizeImages;
		m_bCreateThumbnail = bCreateThumbnail;
		m_lWarnSizeKb = lWarnSizeKb;
		m_lMaxSizeKb = lMaxSizeKb;
	}

	public void Initialize() {
		m_cstrTempFolderPath = new CString("");
		m_clientManager.GetFileTransferPath(m_cstrTempFolderPath);
	}

	public SFileTransferInfo CreateFileInformation(String strSourcePath) throws CFileTransferException {
		CFileTransferInfoBuilder builder = new CFileTransferInfoBuilder(strSourcePath);

		builder.Build(m_lWarnSizeKb, m_lMaxSizeKb);
		return builder.GetFileTransferInfo();
	}

	public void ReleaseData(SFileTransferInfo fileTransferInfo) {
		EraseImage(fileTransferInfo.getFileName());
		EraseImage(fileTransferInfo.getThumbnailFileName());
	}

	/**
	 * Null or empty names are skipped, so an info without a thumbnail deletes only the main copy.
	 */
	private void EraseImage(CString cstrFileName) {
		if (cstrFileName != null) {
			String strFileName = cstrFileName.CStr();
			
			if (strFileName != null && strFileName.length() > 0) {
				CFileHelper.Delete(m_cstrTempFolderPath.CStr() + strFileName);
			}
		}
	}
	
	private class CFileTransferInfoBuilder {
		private static final int ms_nFILE_TRANSFER_RESIZE_SIZE_PIXEL = 1280;
		private static final int ms_nTHUMBNAIL_FILE_TRANSFER_RESIZE_SIZE_PIXEL = 128;
		
		private CString m_cstrFileName = null;
		private CString m_cstrThumbnailFileName = null;
		private String m_strMimeType = null;
		private int m_nFilesize = 0;
		private File m_file = null;
		private String m_strSourcePath = null;
		private String m_strTempFilePath = null;

		public CFileTransferInfoBuilder(String strSourcePath) throws CFileTransferException {
			m_strSourcePath = strSourcePath;
			m_cstrFileName = new CString("");
			// The client manager fills in a fresh base name. The extension is checked before
			// anything is copied, so an unsupported type throws with no file to clean up.
			m_clientManager.GenerateFileFilename(m_cstrFileName);

			String strExtension = CFileHelper.GetExtension(strSourcePath);

			if (strExtension == null || strExtension.isEmpty() == true
					|| m_clientManager.IsSupportedFileExtension(strExtension) == false) {
				throw new CFileTransferException(
						CFileTransferException.EType.eFILE_TYPE_NOT_SUPPORTED, strExtension);
			}
			
			m_strMimeType = CFileHelper.GetMimeTypeFromExtension(strExtension);
			m_cstrFileName = new CString(m_cstrFileName + "." + strExtension);
			// copy to the application folder
			m_strTempFilePath = m_cstrTempFolderPath.CStr() + m_cstrFileName.CStr();

			// The copy is placed in the temporary folder under the generated name, and every later
			// re-encode overwrites this copy, never the source.
			if (CFileHelper.AddFileToApplication(m_strSourcePath, m_strTempFilePath) == false) {
				throw new CFileTransferException(CFileTransferException.EType.eFILE_ACCESS);
			}
			
			m_file = new File(m_strTempFilePath);
			
			try {
				// A length that the helper refuses to narrow to int makes it throw
				// IllegalArgumentException; this erases the copy and is reported as a file access
				// error.
				m_nFilesize = CIntegerHelper.SafeLongToInt(m_file.length());
			} catch (IllegalArgumentException ex) {
				EraseGeneratedFiles();
				throw new CFileTransferException(CFileTransferException.EType.eFILE_ACCESS, ex);
			}
		}

		public void Build(long lWarnSizeKb, long lMaxSizeKb) throws CFileTransferException {
			// An empty copy is rejected here. Non-image files skip the branch below and are sent
			// exactly as copied.
			if (m_file == null || m_nFilesize <= 0) {
				EraseGeneratedFiles();
				throw new CFileTransferException(CFileTransferException.EType.eFILE_ACCESS,
						"Empty file: " + m_strSourcePath);
			}

			try {
				if (CImageHelper.IsImage(m_file) == true) {
					if (m_bResizeImages == true) {
						BuildResizedImageInformation(m_lWarnSizeKb, m_lMaxSizeKb);
					} else {
						BuildImageInformation();
					}

					// The thumbnail is made after any re-encoding, so it is scaled from the final
					// temporary file.
					if (m_bCreateThumbnail == true) {
						BuildThumbnailInformation();
					}
				}
			} 
			catch (CFileAccessException ex) {
				EraseGeneratedFiles();
				throw new CFileTransferException(CFileTransferException.EType.eFILE_ACCESS, ex);
			} 
			catch (CImageOutOfMemoryException ex) {
				EraseGeneratedFiles();
				throw new CFileTransferException(CFileTransferException.EType.eOUT_OF_MEMORY, ex);
			}
		}

		public SFileTransferInfo GetFileTransferInfo() {
			SFileTransferInfo fileTransferInfo = new SFileTransferInfo();

			fileTransferInfo.setFileName(m_cstrFileName);
			fileTransferInfo.setMimeType(new CString(m_strMimeType));
			fileTransferInfo.setSize(m_nFilesize);

			if (m_cstrThumbnailFileName != null) {
				fileTransferInfo.setThumbnailFileName(m_cstrThumbnailFileName);
			}
			return fileTransferInfo;
		}
		
		private void BuildResizedImageInformation(long lWarnSizeKb, long lMaxSizeKb) throws CFileAccessException, CImageOutOfMemoryException {
			int nOriginalSize = m_nFilesize;
		
			// convert to jpeg
			Bitmap image = CImageHelper.GetImageResizedWithThrow(m_strTempFilePath, ms_nFILE_TRANSFER_RESIZE_SIZE_PIXEL, ms_nFILE_TRANSFER_RESIZE_SIZE_PIXEL, CImageHelper.EResizeOption.eINEDGE);
			
			if (image == null) {
				throw new CFileAccessException("image is null: " + m_strSourcePath);
			}

			// Quality starts at 90 and drops by 10 while the JPEG size, in whole kilobytes, is
			// larger than the original or either limit. The check comes before each step, so if
			// every size is too large the tries run 90, 80, ..., 20, 10 and stop at 10. Integer
			// division means 2047 bytes counts as 1 KB.
			int nQuality = 90;
			m_nFilesize = CImageHelper.GetJpegFilesize(image, nQuality);

			int nFilesizeKb = m_nFilesize / 1024;
			int nOriginalSizeKb = nOriginalSize / 1024;

			while (nQuality >= 20 &&
				(nFilesizeKb > nOriginalSizeKb || nFilesizeKb > lWarnSizeKb || nFilesizeKb > lMaxSizeKb)) {
				nQuality -= 10;
				m_nFilesize = CImageHelper.GetJpegFilesize(image, nQuality);
				nFilesizeKb = m_nFilesize / 1024;
			}

			//replace file with the resized image
			//No need to add file to app folder, already there.
			CImageHelper.EncodeJpegWithThrow(image, nQuality, m_strTempFilePath);
			m_strMimeType = "image/jpeg";
		}

		private void BuildImageInformation() throws CFileAccessException, CImageOutOfMemoryException {
			// Images whose type is already supported are left as copied. Others are decoded and
			// rewritten as JPEG at quality 100, and the size is read again from the new file.
			if (CFileTransferHelper.IsSupportedImageMimeType(m_strMimeType) == false) {
				Bitmap image = null;
				
				try {
					//convert to jpeg
					image = CImageHelper.DecodeFile(m_strTempFilePath);
				} catch (OutOfMemoryError ex) {
					throw new CImageOutOfMemoryException(ex);
				}

				if (image == null) {
					throw new CFileAccessException("Image is null: " + m_strTempFilePath);
				}
				
				//replace
				CImageHelper.EncodeJpeg(image, 100, m_strTempFilePath);
				m_nFilesize = (int)new File(m_strTempFilePath).length();
				m_strMimeType = "image/jpeg";
			}
		}

		private void BuildThumbnailInformation() {
			// create the image copy
			Bitmap image = CImageHelper.GetImageResized(m_strTempFilePath, ms_nTHUMBNAIL_FILE_TRANSFER_RESIZE_SIZE_PIXEL, ms_nTHUMBNAIL_FILE_TRANSFER_RESIZE_SIZE_PIXEL, CImageHelper.EResizeOption.eINEDGE);

			// If the copy cannot be decoded, no thumbnail name is set, so GetFileTransferInfo
			// leaves the thumbnail unset and the transfer goes ahead without one.
			if (image != null) {
				// The thumbnail sits next to the copy, under the same name plus a suffix, fitted
				// within 128 pixels and encoded at quality 80.
				m_cstrThumbnailFileName = new CString(m_cstrFileName.CStr() + "_thumb");
				CImageHelper.EncodeJpeg(image, 80, m_cstrTempFolderPath.CStr() + m_cstrThumbnailFileName.CStr());
			} else {
				CTrace.L2(this, "BuildThumbnailInformation-image is null"); 
			}
		}

		private void EraseGeneratedFiles() {
			EraseImage(m_cstrFileName);
			EraseImage(m_cstrThumbnailFileName);
		}
	}	
}
