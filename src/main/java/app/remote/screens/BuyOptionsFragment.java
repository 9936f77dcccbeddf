/*
 * Builds the buy-options dialog: it inflates the shared layout and gives each of its three buttons
 * a listener that starts one purchase screen from the hosting activity. A click does not dismiss
 * the dialog, so the buttons can be pressed one after another.
 */
package app.remote.screens;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.dorriza.www.worldtechremotecontrol.R;
import in.dorriza.www.worldtechremotecontrol.buyftabox;
import in.dorriza.www.worldtechremotecontrol.buyremote;
import in.dorriza.www.worldtechremotecontrol.buyshop;

/**
 * Shown instead of sending, on a phone with no IR emitter: the buy options, each button opening
 * its purchase screen.
 */
public class BuyOptionsFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_options_common, container, false);
        opens(view.findViewById(R.id.buy_remote), buyremote.class);
        opens(view.findViewById(R.id.buy_ft), buyftabox.class);
        opens(view.findViewById(R.id.buy_shop), buyshop.class);
        return view;
    }

    private void opens(View button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the host activity, so the start is recorded on that activity.
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
