package com.garderix.m5f.Common.Utils;

import java.io.File;
import java.io.FileInputStream;

/**
 * ReadTraceFile requires a '.' in the name. The extension split runs before the try, so a name
 * without a dot throws to the caller. Any later failure is returned as text instead of thrown.
 */
public class CReadTraceFileHelper
{
    // Files have a quite strict naming
    // Append current files (Stored at <Name>.ext)
    // to rotation files read in decreasing index order
    // Rotation files are stored at <Name>_<Index>.ext)
    public static final String ReadTraceFile(String strFilename)
    {
        // Retrieve extension first
        String strFilenameExtension = strFilename.substring(strFilename.lastIndexOf('.'), strFilename.length());

        // Retrieve initial file name
        String strBaseFilename = strFilename.substring(0, strFilename.lastIndexOf('.'));

        // Try to load the last saved trace file from the application data path
        String strMedia5foneTracesContent;

        // No data by default
        byte[] m_rotationFilesBuffer = null;

        // When the name is itself a rotation file (its base ends in a digit), the primary file is
        // not read and the base must contain '_'. Otherwise the substring throws, and the
        // exception text is returned.
        try
        {
            // Declare local buffer
            byte[] CombinedBuffer;

            // Bytes read
            int nReadBytes = 0;

            // Trace file handle
            File traceFile;

            // Base name ends with a digit: this is a rotation file <Name>_X.ext
            if((strBaseFilename.charAt(strBaseFilename.length() - 1) >= '0') && (strBaseFilename.charAt(strBaseFilename.length() - 1) <= '9'))
            {
                // Remove last _X
                strBaseFilename = strBaseFilename.substring(0, strBaseFilename.lastIndexOf('_'));
            }
            // We are not on a rotation file
            else
            {
                // Read primary file <Name>.ext
                String strFile = strBaseFilename + strFilenameExtension;
                // The primary file goes first in the result.
                traceFile = new File(CFileHelper.GetApplicationDataPath(), strFile);

                // Read it if it exists
                if (traceFile.exists())
                {
                    m_rotationFilesBuffer = new byte[(int)traceFile.length()];
                    FileInputStream fileStream = new FileInputStream(traceFile);
                    // A single read() may return fewer bytes than requested. The string at the end
                    // uses only the total count nReadBytes, taken from the start of the combined
                    // buffer.
                    nReadBytes += fileStream.read(m_rotationFilesBuffer);
                    fileStream.close();
                }
            }

            // Parse back from index 9 to index 0
            for (int nIndex = 9; nIndex >= 0; nIndex--)
            {
                // Create filename
                String strFile = strBaseFilename + "_" + nIndex + strFilenameExtension;

                // Create file handle
                traceFile = new File(CFileHelper.GetApplicationDataPath(), strFile);

                // If found, add to content
                if (traceFile.exists())
                {
                    // Alloc temp buffer
                    byte[] tmpByteArray = new byte[(int) traceFile.length()];

                    // Init on first loop
                    if(m_rotationFilesBuffer == null)
                    {
                        m_rotationFilesBuffer = new byte[(int)traceFile.length()];
                        FileInputStream fileStream = new FileInputStream(traceFile);
                        nReadBytes += fileStream.read(m_rotationFilesBuffer);
                        fileStream.close();
                    }
                    // Following loops
                    else
                    {
                        // Read data in this order: index 9, then 8, until 0
                        tmpByteArray = new byte[(int)traceFile.length()];
                        FileInputStream fileStream = new FileInputStream(traceFile);
                        nReadBytes += fileStream.read(tmpByteArray);
                        fileStream.close();

                        // Add the two buffers together
                        CombinedBuffer = new byte[m_rotationFilesBuffer.length + tmpByteArray.length];
                        // Rotation files are appended after what is already there, giving primary,
                        // then _9, _8, down to _0.
                        System.arraycopy(m_rotationFilesBuffer, 0, CombinedBuffer, 0, m_rotationFilesBuffer.length);
                        System.arraycopy(tmpByteArray, 0, CombinedBuffer, m_rotationFilesBuffer.length, tmpByteArray.length);

                        // Send back result to main buffer
                        m_rotationFilesBuffer = CombinedBuffer;
                    }
                }
            }

            // Some data was read
            if(nReadBytes > 0)
            {
                // Convert to string
                strMedia5foneTracesContent = new String(m_rotationFilesBuffer, 0, nReadBytes);
            }
            else
            {
                // Empty when no file exists or every file is empty.
                strMedia5foneTracesContent = "";
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Errors come back as the result string, so callers cannot tell error text from trace
            // content.
            strMedia5foneTracesContent = e.toString();
        }
        catch(OutOfMemoryError e)
        {
            e.printStackTrace();
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It is
            // returned as text the same way.
            strMedia5foneTracesContent = e.toString();
        }

        return strMedia5foneTracesContent;
    }
}
