/*
 * Stand-in for com.commonsware.cwac.merge.MergeAdapter (the cwac-merge library, which no package
 * registry serves). Written from the project's callers, with only what they use: a ListAdapter
 * made of parts, each an adapter or a single view, shown one after another in the order they were
 * added. A part can be switched off with setActive, which hides its rows without removing it.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    /** One part: an adapter, or a single view shown as one row that is not selectable. */
    private static class Piece {
        final ListAdapter m_adapter;
        final View m_view;
        boolean m_bActive = true;

        Piece(ListAdapter adapter, View view) {
            m_adapter = adapter;
            m_view = view;
        }

        int getCount() {
            if (!m_bActive)
                return 0;
            return (m_adapter != null) ? m_adapter.getCount() : 1;
        }
    }

    private final List<Piece> m_lstPieces = new ArrayList<Piece>();
    private final List<DataSetObserver> m_lstObservers = new ArrayList<DataSetObserver>();

    public MergeAdapter() {
    }

    public void addAdapter(ListAdapter adapter) {
        m_lstPieces.add(new Piece(adapter, null));
        // Observers already registered also hear of the new part's changes.
        for (DataSetObserver observer : m_lstObservers)
            adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        m_lstPieces.add(new Piece(null, view));
        notifyDataSetChanged();
    }

    /** Shows or hides the part holding this view; a view not added is ignored. */
    public void setActive(View view, boolean bActive) {
        for (Piece piece : m_lstPieces) {
            if (piece.m_view == view)
                piece.m_bActive = bActive;
        }
        notifyDataSetChanged();
    }

    /** Shows or hides the part made of this adapter; an adapter not added is ignored. */
    public void setActive(ListAdapter adapter, boolean bActive) {
        for (Piece piece : m_lstPieces) {
            if (piece.m_adapter == adapter)
                piece.m_bActive = bActive;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int nCount = 0;
        for (Piece piece : m_lstPieces)
            nCount += piece.getCount();
        return nCount;
    }

    /** A view part's item is the view itself. */
    @Override
    public Object getItem(int nPosition) {
        for (Piece piece : m_lstPieces) {
            int nSize = piece.getCount();
            if (nPosition < nSize)
                return (piece.m_adapter != null) ? piece.m_adapter.getItem(nPosition) : piece.m_view;
            nPosition -= nSize;
        }
        return null;
    }

    @Override
    public long getItemId(int nPosition) {
        for (Piece piece : m_lstPieces) {
            int nSize = piece.getCount();
            if (nPosition < nSize)
                return (piece.m_adapter != null) ? piece.m_adapter.getItemId(nPosition) : nPosition;
            nPosition -= nSize;
        }
        return -1;
    }

    @Override
    public View getView(int nPosition, View convertView, ViewGroup parent) {
        for (Piece piece : m_lstPieces) {
            int nSize = piece.getCount();
            if (nPosition < nSize)
                return (piece.m_adapter != null) ? piece.m_adapter.getView(nPosition, convertView, parent) : piece.m_view;
            nPosition -= nSize;
        }
        return null;
    }

    /** Each adapter part keeps its own view types, numbered after those of the parts before it. */
    @Override
    public int getViewTypeCount() {
        int nTotal = 1;
        for (Piece piece : m_lstPieces) {
            if (piece.m_adapter != null)
                nTotal += piece.m_adapter.getViewTypeCount();
        }
        return nTotal;
    }

    /** A view part is never recycled into another row. */
    @Override
    public int getItemViewType(int nPosition) {
        int nTypeOffset = 0;
        for (Piece piece : m_lstPieces) {
            int nSize = piece.getCount();
            if (nPosition < nSize) {
                if (piece.m_adapter == null)
                    return IGNORE_ITEM_VIEW_TYPE;
                int nType = piece.m_adapter.getItemViewType(nPosition);
                return (nType < 0) ? nType : nTypeOffset + nType;
            }
            nPosition -= nSize;
            if (piece.m_adapter != null)
                nTypeOffset += piece.m_adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /** View parts are headers: not selectable. */
    @Override
    public boolean areAllItemsEnabled() {
        for (Piece piece : m_lstPieces) {
            if (piece.m_adapter == null || !piece.m_adapter.areAllItemsEnabled())
                return false;
        }
        return true;
    }

    @Override
    public boolean isEnabled(int nPosition) {
        for (Piece piece : m_lstPieces) {
            int nSize = piece.getCount();
            if (nPosition < nSize)
                return (piece.m_adapter != null) && piece.m_adapter.isEnabled(nPosition);
            nPosition -= nSize;
        }
        return false;
    }

    /** The observer hears of this adapter's changes and of each adapter part's own. */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        m_lstObservers.add(observer);
        for (Piece piece : m_lstPieces) {
            if (piece.m_adapter != null)
                piece.m_adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        m_lstObservers.remove(observer);
        for (Piece piece : m_lstPieces) {
            if (piece.m_adapter != null)
                piece.m_adapter.unregisterDataSetObserver(observer);
        }
    }
}
