package briveren.devices.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Provides a AndroidCoreManager to be used by native AndroidWebRTC layers.
 * <p>
 * Provides access to Java interface public to Android SDK, can serve as a
 * bridge for application layer needs into the WebRTC native layer.
 * <p>
 * Subscribes to the accelerometer and magnetic field sensors, analyzes
 * their readings and relays device orientation changes up into the native layers.
 */
public class AndroidCoreManager implements  SensorEventListener {

    // Const for loggin
    private final boolean ms_LOG_LEVEL_VERBOSE = true;
    private final boolean ms_LOG_LEVEL_EXTRA_VERBOSE = false;

    // Harness for the class,
    long m_nativeInstance = 0;
    Context m_appContext = null;

    // Last orientation reported to the native layer
    private int m_deviceOrientation = 0;

    // Sensor state keepers
    float[] m_afGravity = null;
    float[] m_afGeoMagnetic = null;

    /*****************************************************************************
     **
     ** Constructor
     **
     ******************************************************************************/
    public AndroidCoreManager() {

    }

    /*****************************************************************************
     *****
     **
     ** Constructor
     **
     ******************************************************************************/
    public AndroidCoreManager(Context context, long instanceRef) {

        // Save the objects/pointers provided by the calling entity via parameters
        if (context == null) {
            Log.e("M5T", "AndroidCoreManager::AndroidCoreManager- App context pointer is null.");
        }
        // The context is stored even when null. StartOrientationListener then returns -1, and
        // StopOrientationListener does nothing.
        m_appContext = context;

        if (instanceRef == 0) {
            Log.e("M5T", "AndroidCoreManager::AndroidCoreManager- Instance pointer is null.");

        }
        // A zero handle is only logged. It is still passed to every native callback.
        m_nativeInstance = instanceRef;


    }

    /*****************************************************************************
     *****
     **
     ** StartOrientationListener
     **
     ******************************************************************************/
    public int StartOrientationListener() {

        // 0 on success, -1 on failure
        int retVal = 0;

        // Validate references
        // If not set, then can't send events to event manager, cannot track orientation
        if (m_appContext == null) {
            Log.e("M5T", "AndroidCoreManager::AndroidCoreManager- application context is null, device orientation detection is inactive");
            // -1 is returned only for a missing context; every other path returns 0.
            retVal = -1;
        } else { // Context is setup

            // Get syste sensor service
            SensorManager sensorManager = (SensorManager) m_appContext.getSystemService(Context.SENSOR_SERVICE);

            // Setup access the sensors that we are interested in
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor geomagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            // Make the class the sensor event listener
            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
            // The same listener serves both sensors, and onSensorChanged tells the readings apart
            // by sensor type.
            sensorManager.registerListener(this, geomagnetic,
                    SensorManager.SENSOR_DELAY_NORMAL);

            Log.i("M5T-SensorEvent", "AndroidCoreManager::AndroidCoreManager()- Registered for sensor events");

        }

        // return result
        return retVal;

    }

    /*****************************************************************************
     *****
     **
     ** StopOrientationListener
     **
     ******************************************************************************/
    public void StopOrientationListener() {
        if (m_appContext != null) {
            SensorManager sensorManager = (SensorManager) m_appContext.getSystemService(Context.SENSOR_SERVICE);
            // Removes this listener from every sensor it was registered with, so both streams
            // stop.
            sensorManager.unregisterListener(this);
        }

    }

    /*****************************************************************************
     *****
     **
     ** onAccuracyChanged
     **
     ******************************************************************************/
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /*****************************************************************************
     *****
     **
     ** onSensorChanged
     **
     ******************************************************************************/
    // Just grav mag orientation code
    @Override
    public void onSensorChanged(SensorEvent event) {
        // event contains data for one sensor (depends on what sensors you are registered with)
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Keep a copy so that later events cannot overwrite the stored reading.
            m_afGravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            m_afGeoMagnetic = event.values.clone();
        }

        // A rotation matrix needs both readings. Until each sensor has delivered one since the
        // last calculation, nothing is computed and the reported orientation stays as it was.
        if ((m_afGravity != null) && (m_afGeoMagnetic != null)) {
            // Data currently stored in global vars

            // Setup arrays - sized by the API
            float[] R1 = new float[9];
            // The remap writes into a separate array because its output must not be the same array
            // as its input.
            float[] R2 = new float[9];
            // Required by getRotationMatrix; the inclination matrix it receives is not read
            // afterwards.
            float[] I = new float[9];
            float[] orientation = new float[3];


            // Caculate geo mag regardless of rotation
            // only changed with device is moved(translate and rotate) inn globe
            SensorManager.getRotationMatrix(R1, I, m_afGravity, m_afGeoMagnetic);

            // Remap so that our new X falls on NEGATIVE previous X
            // and our new Y falls on previous Z
            SensorManager.remapCoordinateSystem(R1, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_Z, R2);
            // Calculate Orientation
            // Cool - returns azimuth , pitch, roll in that order
            SensorManager.getOrientation(R2, orientation);


            // Wait for a fresh pair of readings before the next calculation
            m_afGravity = null;
            m_afGeoMagnetic = null;

            // The int casts truncate toward zero, so -44.9 degrees becomes -44 and counts as
            // inside the (-45, 45) pitch band.
            int pitch = (int) Math.toDegrees(orientation[1]);
            // Roll arrives as signed degrees, so negative values are shifted into [0, 360) below.
            int roll = (int) Math.toDegrees(orientation[2]);
            // Only act when the pitch is not between 45 and 135 degrees either way
            if (((pitch < -135) || (pitch > -45 && pitch < 45) || (pitch > 135))) {  // 45 degree angle

                // Calculate device orientation
                // positive roll [0,180] toward landscape
                // negative roll [0, -180] back to landscape
                // the negative offsets to begin
                int newOrientation = 0;

                // positive means toward landscape
                if (roll < 0)
                    roll += 360;

                // Roll is now in [0, 360). Above 45 up to 315 picks 90, 180 or 270; 45 or less, or
                // above 315, gives 0. For example, a roll of -100 becomes 260, which gives 270.
                if ((roll > 45 && roll <= 315)) {    // Falls in the ranges to act up
                    if (roll > 45 && roll <= 135) {
                        newOrientation = 90;
                    } else if (roll > 135 && roll <= 225) {
                        newOrientation = 180;
                    } else if (roll > 225 && roll <= 315) {
                        newOrientation = 270;
                    }
                } // End to act on at all
                else {
                    // Near-flat roll maps back to 0, so returning from a tilt is reported as a
                    // change.
                    newOrientation = 0;
                }

                // Was there a change to orientation from before
                if (m_deviceOrientation != newOrientation) {
                    // Current orientation
                    m_deviceOrientation = newOrientation;
                    // Fire new code up into JNI - event manager
                    EvDeviceOrientationJni(m_nativeInstance, newOrientation);

                    Log.i("M5T", "VideoCaptureAndroid::onSensorChanged. Current: " + m_deviceOrientation + "New: " + newOrientation);

                } // End orientation changed
            }


        } // End both grav mag useful


    } // End

    /*****************************************************************************
     *****
     **
     ** EvDeviceOrientation - native callback
     **
     ******************************************************************************/
    // Native routine called into
    private static native void EvDeviceOrientationJni(long nativeInstance, int orientation);


} // End class
