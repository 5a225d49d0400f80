/*
 * Exception for file-transfer failures that carries an EType category next to the usual message
 * and cause, so callers can branch on GetType() instead of parsing the message.
 */
package com.garderix.m5f.Rcs.Exception;

import com.garderix.m5f.Common.Exception.CSfoneException;

@SuppressWarnings("WeakerAccess")
public class CFileTransferException extends CSfoneException {

    private static final long serialVersionUID = 6358013504501498970L;

    public enum EType {
        eUNKNOWN,
        eOUT_OF_MEMORY,
        eFILE_ACCESS,
        eFILE_TYPE_NOT_SUPPORTED
    }

    /**
     * Fixed at construction; the constructors that take an EType store it as given, so it can be
     * null.
     */
    private final EType m_eType;

    public CFileTransferException(final EType eType) {
        super();
        m_eType = eType;
    }

    public CFileTransferException(final EType eType, final String strMessage) {
        super(strMessage);
        m_eType = eType;
    }

    public CFileTransferException(final EType eType, final Throwable ex) {
        super(ex);
        m_eType = eType;
    }

    public CFileTransferException(final EType eType, final String strMessage, final Throwable ex) {
        super(strMessage, ex);
        m_eType = eType;
    }

    /**
     * Without a category, the type falls back to eUNKNOWN.
     */
    public CFileTransferException() {
        super();
        m_eType = EType.eUNKNOWN;
    }

    public EType GetType() {
        return m_eType;
    }
}
