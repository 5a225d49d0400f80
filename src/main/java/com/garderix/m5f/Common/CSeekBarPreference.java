package com.garderix.m5f.Common;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialog preference with a slider for minValue..maxValue. A SeekBar always starts at 0, so the
 * range is shifted by the minimum.
 */
public class CSeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener
{
    // Namespaces to read attributes
    private static final String ms_strPREFERENCE_NS = "http://schemas.android.com/apk/res/com.garderix.m5f.Common";
    private static final String ms_strANDROID_NS = "http://schemas.android.com/apk/res/android";

    // Attribute names
    private static final String ms_strATTR_MAX_VALUE = "maxValue";
    /**
     * minValue and maxValue come from the app namespace, while defaultValue comes from the android
     * namespace.
     */
    private static final String ms_strATTR_MIN_VALUE = "minValue";
    private static final String ms_strATTR_DEFAULT_VALUE = "defaultValue";

    // Default values for defaults
    private static final int ms_nDEFAULT_MAX_VALUE = 10;
    private static final int ms_nDEFAULT_MIN_VALUE = 0;
    private static final int ms_nDEFAULT_CURRENT_VALUE = 0;

    // Real defaults
    private final int m_nMinValue; // --> Not using sharedPreferences
    private final int m_nMaxValue; // --> Not using sharedPreferences
    private final int m_nDefaultValue; // --> Not using sharedPreferences

    // Current value
    private int m_nCurrentValue;
    private int m_nInitialValue; // For cancelation purposes

    // Allows accessing system services, ... etc.
    private Context mContext;

    // Widgets layout
    private SeekBar mSeekBar;
    private TextView mValueTextView;

    // Constructor
    public CSeekBarPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Read parameters from attributes
        m_nMinValue = attrs.getAttributeIntValue(ms_strPREFERENCE_NS,
                ms_strATTR_MIN_VALUE, ms_nDEFAULT_MIN_VALUE);

        m_nMaxValue = attrs.getAttributeIntValue(ms_strPREFERENCE_NS,
                ms_strATTR_MAX_VALUE, ms_nDEFAULT_MAX_VALUE);

        // The default value is not clamped to the range here. Only setCurrentValue clamps.
        m_nDefaultValue = attrs.getAttributeIntValue(ms_strANDROID_NS,
                ms_strATTR_DEFAULT_VALUE, ms_nDEFAULT_CURRENT_VALUE);

        // Init current and initial value
        m_nCurrentValue = m_nDefaultValue;
        m_nInitialValue = m_nCurrentValue;

        mContext = context;
    }

    // Opens custom dialog and prepare main layout
    @Override
    protected View onCreateDialogView()
    {
        // Inflate the xml form (replacement for setContentView() in an Activity)
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cdialogslider, null);

        // Get the seekBar from the layout and configure it
        mSeekBar = (SeekBar)view.findViewById(R.id.seek_bar);
        // With min 5, max 15 and current 8, the bar has max 10 and progress 3.
        mSeekBar.setMax(m_nMaxValue - m_nMinValue);
        mSeekBar.setProgress(m_nCurrentValue - m_nMinValue);
        mSeekBar.setOnSeekBarChangeListener(this);

        // Get the TextView values
        mValueTextView = (TextView)view.findViewById(R.id.current_value);
        mValueTextView.setText(Integer.toString(m_nCurrentValue));

        return view;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult)
    {
        // On cancel, the value goes back to the one captured when the value was last committed or
        // set.
        super.onDialogClosed(positiveResult);

        // Save value when Ok button pressed
        if(!positiveResult)
            m_nCurrentValue = m_nInitialValue;
        else
        {
            // On OK, the value becomes the new baseline for later cancels, and notifyChanged
            // refreshes the summary.
            m_nInitialValue = m_nCurrentValue;
            notifyChanged();
        }
    }

    @Override
    public CharSequence getSummary()
    {
        // Summary displayed on settings preference screen
        String strSummaryDisplayed;
        // The minimum shows as the "default" label instead of a number.
        if(m_nCurrentValue == m_nMinValue)
            strSummaryDisplayed = mContext.getString(R.string.SettingsVolumeDefault);
        else
            strSummaryDisplayed = String.format("%1$d", m_nCurrentValue);

        return strSummaryDisplayed;
    }

    // ****************************** Implementation OnSeekBarChangeListener methods *****************************
    /**
     * Called when the seek bar progress is changed
     * @param seek
     *        The SeekBar whose progress has changed
     * @param value
     *        The current progress level of the seek bar
     * @param fromTouch
     *        True if the progress was changed by the user
     */
    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch)
    {
        // Update values
        m_nCurrentValue = m_nMinValue + value;
        // Assumes the dialog view exists; the listener is registered only in onCreateDialogView.
        mValueTextView.setText(Integer.toString(m_nCurrentValue));
    }

    /**
     * Notification that the user has started a touch gesture
     * @param seek
     *        The SeekBar in which the touch gesture has begun
     */
    @Override
    public void onStartTrackingTouch(SeekBar seek)
    {
    }

    /**
     * Notification that the user has finished a touch gesture
     * @param seek
     *        The SeekBar in which the touch gesture has ended
     */
    @Override
    public void onStopTrackingTouch(SeekBar seek)
    {
    }

    /**
     * Sets the current value related to the slider
     * @param nValue
     *        New current value
     */
    public void setCurrentValue(int nValue)
    {
        // An out-of-range value falls back to the minimum. With range 0..10, setting 12 gives 0.
        if(nValue >= m_nMinValue && nValue <= m_nMaxValue)
            m_nCurrentValue = nValue;
        else m_nCurrentValue = m_nMinValue;

        // Also resets the cancel baseline, so a later cancel returns to this value.
        m_nInitialValue = m_nCurrentValue;
    }

    /**
     * Gets the current value related to the slider
     * @return
     *        The current value
     */
    public int getCurrentValue()
    {
        // This is held in memory only. This class does not persist it.
        return m_nCurrentValue;
    }
}
