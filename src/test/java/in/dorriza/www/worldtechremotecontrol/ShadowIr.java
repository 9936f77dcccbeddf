package in.dorriza.www.worldtechremotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The IR emitter under Robolectric, which has none: it records what the screens send. */
@Implements(ConsumerIrManager.class)
public class ShadowIr {
    public boolean emitter = true;
    public int sent;
    public int frequency;
    public int[] pattern;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return emitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        sent++;
        frequency = carrierFrequency;
        this.pattern = pattern;
    }
}
