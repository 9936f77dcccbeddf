/*
 * Replaces ConsumerIrManager in the Robolectric tests. Its constructor fails while the static
 * service flag is false, hasIrEmitter answers the per-instance emitter field, and transmit only
 * records the call.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.ServiceManager.ServiceNotFoundException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The IR emitter under Robolectric, which has none: it records what the screens send. */
@Implements(ConsumerIrManager.class)
public class ShadowIr {
    // False for a phone without the IR service: getSystemService then answers null.
    static boolean service = true;
    /**
     * Tests set this false after a screen opens, to act as a phone without an emitter.
     */
    public boolean emitter = true;
    public int sent;
    public int frequency;
    public int[] pattern;

    @Implementation
    protected void __constructor__(Context context) throws ServiceNotFoundException {
        if (!service) {
            throw new ServiceNotFoundException(Context.CONSUMER_IR_SERVICE);
        }
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return emitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        // sent counts every call; frequency and pattern keep only the last one.
        sent++;
        frequency = carrierFrequency;
        this.pattern = pattern;
    }
}
