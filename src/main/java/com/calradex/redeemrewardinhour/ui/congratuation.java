/*
 * Shows the congratuation layout and nothing else; the tests show it is opened once the counter
 * reaches zero.
 */
package com.calradex.redeemrewardinhour.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calradex.redeemrewardinhour.R;

public class congratuation extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.congratuation);
    }
}
