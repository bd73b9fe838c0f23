/*
 * Single screen of the package: on creation it only inflates the main layout.
 */
package com.obmenix.whiteglass;

import android.app.Activity;
import android.os.Bundle;

public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
