// Replacement of the AutoLayout library's activity (not served by any registry): a plain AppCompatActivity, as this app uses it.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
