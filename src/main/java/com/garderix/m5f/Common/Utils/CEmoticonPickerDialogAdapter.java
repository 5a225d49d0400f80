/*
 * Feeds the emoticon grid from the list returned by EmoticonsParser.GetIcons, whose entries are
 * used as drawable resource ids. Count, item and image are read from that list on each call, and
 * recycled cells keep their ImageView in a tag holder so it isn't looked up again.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garderix.m5f.Common.R;

public class CEmoticonPickerDialogAdapter extends BaseAdapter
{

    private LayoutInflater m_layoutInflater;

    public CEmoticonPickerDialogAdapter(Context ctx)
    {
        m_layoutInflater = LayoutInflater.from(ctx);
    }

    public int getCount()
    {
        return EmoticonsParser.GetIcons().size();
    }

    public Integer getItem(int nPosition)
    {
        return (Integer) EmoticonsParser.GetIcons().get(nPosition);
    }

    public long getItemId(int nPosition)
    {
        // Every position reports id 0, so ids can't tell cells apart; the dialog works from the
        // position instead.
        return 0;
    }

    public View getView(int nPosition, View convertView, ViewGroup parent)
    {
        EmoticonHolder                iconHolder;

        // New cells are inflated and get a holder as their tag; recycled cells reuse the holder
        // stored there.
        if (convertView == null)
        {
            convertView = m_layoutInflater.inflate(R.layout.cfragchat_emoticons_item, null);
            iconHolder = new EmoticonHolder();
            iconHolder.mIcon = (ImageView) convertView.findViewById(R.id.cfragchat_emoticons_item_img);
            convertView.setTag(iconHolder);
        } else
        {
            iconHolder = (EmoticonHolder) convertView.getTag();
        }

        iconHolder.mIcon.setImageResource((Integer) EmoticonsParser.GetIcons().get(nPosition));

        return convertView;
    }

    private class EmoticonHolder
    {
        ImageView mIcon;
    }
}
