/*
 * Sets the launcher layout and wires six buttons, each click starting one remote screen by
 * explicit intent; nothing else happens on create.
 */
package in.dorriza.www.worldtechremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: one button per remote screen, each opening it.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        opens(R.id.remote1, remfrag1.class);
        opens(R.id.remote3, remfrag3.class);
        opens(R.id.remote4, remfrag4.class);
        opens(R.id.remote5, remfrag5.class);
        opens(R.id.remote6, remfrag6.class);
        opens(R.id.remote7, remfrag7.class);
    }

    /**
     * Throws a NullPointerException if the id is not in activity_main, since findViewById then
     * answers null.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
